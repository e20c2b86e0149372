/*
 * Mutable holder for an int color and its reverse value, reached through public fields or the
 * getter and setter pairs.
 */
package graphics.attributes;

import graphics.Attributes;

public class ColorAttributes implements Attributes {
   public int color;
   public int colorReverse;

   public int getColor() {
      return this.color;
   }

   public void setColor(int value) {
      this.color = value;
   }

   public int getColorReverse() {
      return this.colorReverse;
   }

   public void setColorReverse(int value) {
      this.colorReverse = value;
   }
}
