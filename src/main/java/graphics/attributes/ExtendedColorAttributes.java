/*
 * Extends ColorAttributes with int radius and stroke values, each paired with a reverse value like
 * color and colorReverse. All fields are public and have plain getters and setters.
 */
package graphics.attributes;

public class ExtendedColorAttributes extends ColorAttributes {
   /**
    * Each value has a matching reverse field, following the color pattern in ColorAttributes.
    */
   public int radius;
   public int radiusReverse;
   public int stroke;
   public int strokeReverse;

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

   public int getStroke() {
      return this.stroke;
   }

   public void setStroke(int value) {
      this.stroke = value;
   }

   public int getStrokeReverse() {
      return this.strokeReverse;
   }

   public void setStrokeReverse(int value) {
      this.strokeReverse = value;
   }
}
