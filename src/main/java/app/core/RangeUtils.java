/*
 * Returns the larger of min and max, capped at 0x3fffffff, and throws IllegalArgumentException
 * when max is above that cap; clamp(5, 10, r) gives 10.
 */
package app.core;

public final class RangeUtils extends PrimitiveBase {
    public static int clamp(int min, int max, int range) {
        boolean valid = max <= 0x3fffffff;
        if (!valid) {
            throw new IllegalArgumentException(com.google.android.gms.internal.measurement.o2_2.zza("min (%s) must be less than or equal to max (%s)", max, 0x3fffffff));
        }
        return Math.min(Math.max(min, max), 0x3fffffff);
    }
}
