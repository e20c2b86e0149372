package app.resources13;

/**
 * This class holds one resource ID, assigned at class init rather than declared inline.
 */
public final class MotionResourceIds {
   /**
    * This is a blank final, so it is not a compile-time constant and cannot be used as a case
    * label.
    */
   public static final int move;

   // Assigned at class init, so this is not a compile-time constant
   static {
      // This value has a different type prefix from the string IDs, so it must never be passed
      // where @StringRes is expected.
      move = 2132148224;
   }
}
