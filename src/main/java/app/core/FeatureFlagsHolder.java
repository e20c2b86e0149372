/*
 * Keeps one static holder whose provider comes from a FeatureFlagsFactory wrapped by q2_2.zza,
 * created when the class loads; each static accessor fetches the current values from it and reads
 * one switch.
 */
package app.core;

import com.google.android.gms.internal.measurement.q2_2;

public final class FeatureFlagsHolder implements Provider
{
    /**
     * Not final: accessors read whichever holder is assigned at call time.
     */
    public static FeatureFlagsHolder instance;

    public final Provider<FeatureFlagValues> provider;

    public FeatureFlagsHolder(final Provider<FeatureFlagValues> provider) {
        this.provider = q2_2.zza(provider);
    }

    public static boolean isEnabledA() {
        // The cast fails with ClassCastException if the provider yields anything else.
        return ((FeatureFlagValues) instance.get()).isEnabledA();
    }

    public static boolean isEnabledB() {
        return ((FeatureFlagValues) instance.get()).isEnabledB();
    }

    public static boolean isEnabledC() {
        return ((FeatureFlagValues) instance.get()).isEnabledC();
    }

    public static boolean isEnabledD() {
        return ((FeatureFlagValues) instance.get()).isEnabledD();
    }

    public FeatureFlagsHolder() {
        this(q2_2.zza(new FeatureFlagsFactory()));
    }

    @Override
    public final Object get() {
        return this.provider.get();
    }

    static {
        FeatureFlagsHolder.instance = new FeatureFlagsHolder();
    }
}
