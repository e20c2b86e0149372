/*
 * Exposes four boolean switches and a long threshold from a FeatureFlags value. Each static
 * accessor calls DEFAULT_INSTANCE.get(), which calls the wrapped provider's get() and casts the
 * result to FeatureFlags. The no-argument constructor builds that provider around a new
 * FeatureFlagsSupplier.
 */
package app.core;

public final class ConfigFlags implements ValueProvider {
    /**
     * The field is static but not final, so assigning another instance changes what every static
     * accessor below reads.
     */
    public static ConfigFlags DEFAULT_INSTANCE = new ConfigFlags();
    public final ValueProvider<FeatureFlags> provider;

    public ConfigFlags(ValueProvider<FeatureFlags> provider) {
        this.provider = com.google.android.gms.internal.measurement.q2_2.zza(provider);
    }

    @Override
    public final Object get() {
        return (FeatureFlags) this.provider.get();
    }

    public static boolean isFirstConfigEnabled(){
        return ((FeatureFlags) DEFAULT_INSTANCE.get()).isEnabled();
    }

    public static boolean isSecondConfigEnabled(){
        return ((FeatureFlags) DEFAULT_INSTANCE.get()).isVerbose();
    }

    public static boolean isThirdConfigEnabled(){
        return ((FeatureFlags) DEFAULT_INSTANCE.get()).isDebug();

    }

    public static boolean isFourthConfigEnabled(){
        return ((FeatureFlags) DEFAULT_INSTANCE.get()).isLoggingEnabled();

    }

    public static long getConfigThreshold(){
        return ((FeatureFlags) DEFAULT_INSTANCE.get()).getThreshold();
    }


    public ConfigFlags() {
        this(com.google.android.gms.internal.measurement.q2_2.zza(new FeatureFlagsSupplier()));
    }
}
