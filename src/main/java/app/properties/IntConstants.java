/*
 * Holds the range and storage size of a 32-bit int as constants, with a singleton INSTANCE.
 */
package app.properties;

public final class IntConstants {
   /**
    * These match Integer.MIN_VALUE and Integer.MAX_VALUE, and SIZE_BYTES times 8 gives SIZE_BITS.
    */
   public static final int MIN_VALUE = -2147483648;
   public static final int MAX_VALUE = 2147483647;
   public static final int SIZE_BYTES = 4;
   public static final int SIZE_BITS = 32;
   public static final IntConstants INSTANCE = new IntConstants();

   public static void getSIZE_BYTES$annotations() {
   }

   public static void getSIZE_BITS$annotations() {
   }
}
