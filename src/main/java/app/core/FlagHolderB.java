/*
 * Exposes one long value from a FrameType. getThresholdValue calls DEFAULT_INSTANCE.get(), which
 * calls the wrapped provider's get() and casts the result to FrameType. The no-argument
 * constructor builds that provider around a new ReportFrame.
 */
package app.core;

public final class FlagHolderB implements ValueProvider {
    public static FlagHolderB DEFAULT_INSTANCE = new FlagHolderB();
    public final ValueProvider<FrameType> provider;

    public FlagHolderB(ValueProvider<FrameType> provider) {
        this.provider = com.google.android.gms.internal.measurement.q2_2.zza(provider);
    }

    @Override
    public final Object get() {
        return (FrameType) this.provider.get();
    }

    public static long getThresholdValue() {
        return ((FrameType) DEFAULT_INSTANCE.get()).getValue();
    }

    public FlagHolderB() {
        this(com.google.android.gms.internal.measurement.q2_2.zza(new ReportFrame()));
    }
}
