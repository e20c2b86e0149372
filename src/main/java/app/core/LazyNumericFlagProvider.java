/*
 * Gives static access to the values of a NumericFlags object: a boolean, a double, two longs and a
 * string. Each static accessor reads the shared instance field and calls get, which forwards to
 * the supplier wrapped by q2_2.zza. It then casts the result and reads one value. Separate
 * accessor calls therefore make separate get calls rather than sharing one snapshot. The
 * no-argument constructor, used for the static instance, starts from DefaultNumericFlags.
 */
package app.core;

import com.google.android.gms.internal.measurement.q2_2;

public final class LazyNumericFlagProvider implements Provider {
    public static LazyNumericFlagProvider instance = new LazyNumericFlagProvider();
    public final Provider<NumericFlags> supplier;

    public LazyNumericFlagProvider(Provider<NumericFlags> provider) {
        this.supplier = q2_2.zza(provider);
    }

    public static boolean isEnabled() {
        return ((NumericFlags) instance.get()).isEnabled();
    }

    public static double getDoubleValue() {
        return ((NumericFlags) instance.get()).getDoubleValue();
    }

    public static long getFirstLongValue() {
        return ((NumericFlags) instance.get()).getFirstLongValue();
    }

    public static long getSecondLongValue() {
        return ((NumericFlags) instance.get()).getSecondLongValue();
    }

    public static String getStringValue() {
        return ((NumericFlags) instance.get()).getStringValue();
    }

    @Override // app.core.Provider
    public final Object get() {
        return this.supplier.get();
    }

    public LazyNumericFlagProvider() {
        this(q2_2.zza(new DefaultNumericFlags()));
    }
}
