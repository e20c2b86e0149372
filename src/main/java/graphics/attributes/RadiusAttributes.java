/*
 * Extends ColorAttributes with an int radius and its reverse value; the fields are public with
 * getters and setters.
 */
package graphics.attributes;

public class RadiusAttributes extends ColorAttributes {
   public int radius;
   public int radiusReverse;

   public int getRadius() {
      return this.radius;
   }

   public void setRadius(int value) {
      this.radius = value;
   }

   public int getRadiusReverse() {
      return this.radiusReverse;
   }

   public void setRadiusReverse(int value) {
      this.radiusReverse = value;
   }
}
