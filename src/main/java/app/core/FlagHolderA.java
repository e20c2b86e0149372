/*
 * Exposes two boolean flags from a DualFlags value. Both static accessors call
 * DEFAULT_INSTANCE.get(), which calls the wrapped provider's get() and casts the result to
 * DualFlags. The no-argument constructor builds that provider around a new DualFlagsSupplier.
 */
package app.core;

public final class FlagHolderA implements ValueProvider {
    /**
     * Static but not final, so replacing it changes what both accessors read.
     */
    public static FlagHolderA DEFAULT_INSTANCE = new FlagHolderA();
    public final ValueProvider<DualFlags> provider;

    public FlagHolderA(ValueProvider<DualFlags> provider) {
        this.provider = com.google.android.gms.internal.measurement.q2_2.zza(provider);
    }

    @Override
    public final Object get() {
        return (DualFlags) this.provider.get();
    }

    public static boolean isFirstEnabled() {
        return ((DualFlags) DEFAULT_INSTANCE.get()).firstFlag();
    }

    public static boolean isSecondEnabled() {
        return ((DualFlags) DEFAULT_INSTANCE.get()).secondFlag();
    }

    public FlagHolderA() {
        this(com.google.android.gms.internal.measurement.q2_2.zza(new DualFlagsSupplier()));
    }
}
