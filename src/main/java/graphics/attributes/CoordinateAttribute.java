/*
 * Mutable holder for a single int coordinate, with a getter and setter.
 */
package graphics.attributes;

import graphics.Attributes;

public class CoordinateAttribute implements Attributes {
   public int coordinate;

   public int getCoordinate() {
      return this.coordinate;
   }

   public void setCoordinate(int value) {
      this.coordinate = value;
   }
}
