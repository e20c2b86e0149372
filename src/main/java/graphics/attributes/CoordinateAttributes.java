/*
 * Mutable holder for an int coordinate and its reverse value, through public fields or the getter
 * and setter pairs.
 */
package graphics.attributes;

import graphics.Attributes;

public class CoordinateAttributes implements Attributes {
   public int coordinate;
   public int coordinateReverse;

   public int getCoordinate() {
      return this.coordinate;
   }

   public void setCoordinate(int value) {
      this.coordinate = value;
   }

   public int getCoordinateReverse() {
      return this.coordinateReverse;
   }

   public void setCoordinateReverse(int value) {
      this.coordinateReverse = value;
   }
}
