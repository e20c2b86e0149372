/*
 * Mutable holder for int start and end values, through public fields or the getter and setter
 * pairs.
 */
package graphics.attributes;

import graphics.Attributes;

public class RectAttributes implements Attributes {
   public int rectStart;
   public int rectEnd;

   public int getRectStart() {
      return this.rectStart;
   }

   public void setRectStart(int value) {
      this.rectStart = value;
   }

   public int getRectEnd() {
      return this.rectEnd;
   }

   public void setRectEnd(int value) {
      this.rectEnd = value;
   }
}
