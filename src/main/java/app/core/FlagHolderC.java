/*
 * Exposes two boolean flags from a PairedFlags value. Both static accessors call
 * DEFAULT_INSTANCE.get(), which calls the wrapped provider's get() and casts the result to
 * PairedFlags. The no-argument constructor builds that provider around a new PairedFlagsSupplier.
 */
package app.core;

public final class FlagHolderC implements ValueProvider {
    /**
     * Static but not final, so replacing it changes what both accessors read.
     */
    public static FlagHolderC DEFAULT_INSTANCE = new FlagHolderC();
    public final ValueProvider<PairedFlags> provider;

    public FlagHolderC(ValueProvider<PairedFlags> provider) {
        this.provider = com.google.android.gms.internal.measurement.q2_2.zza(provider);
    }

    @Override
    public final Object get() {
        return (PairedFlags) this.provider.get();
    }

    public static boolean isFirstEnabled(){
        return ((PairedFlags) DEFAULT_INSTANCE.get()).firstFlag();
    }

    public static boolean isSecondEnabled(){
        return ((PairedFlags) DEFAULT_INSTANCE.get()).secondFlag();
    }

    public FlagHolderC() {
        this(com.google.android.gms.internal.measurement.q2_2.zza(new PairedFlagsSupplier()));
    }
}
