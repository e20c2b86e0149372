/*
 * Adds an int height to the start and end values of RectAttributes.
 */
package graphics.attributes;

public class RectHeightAttributes extends RectAttributes {
   public int height;

   public int getHeight() {
      return this.height;
   }

   public void setHeight(int value) {
      this.height = value;
   }
}
