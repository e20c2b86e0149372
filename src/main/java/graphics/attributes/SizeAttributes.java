/*
 * Mutable holder for int radius, width and height values; the fields are public and each has a
 * getter and setter.
 */
package graphics.attributes;

import graphics.Attributes;

public class SizeAttributes implements Attributes {
   public int radius;
   public int width;
   public int height;

   public int getRadius() {
      return this.radius;
   }

   public void setRadius(int value) {
      this.radius = value;
   }

   public int getWidth() {
      return this.width;
   }

   public void setWidth(int value) {
      this.width = value;
   }

   public int getHeight() {
      return this.height;
   }

   public void setHeight(int value) {
      this.height = value;
   }
}
