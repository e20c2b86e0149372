/*
 * Decides whether a flag name is enabled. If the BuildInfo allows all flags, every name passes;
 * otherwise the answer comes from the object held in FlagNameRegistry.names.
 */
package app.core;

public final class FlagEvaluator {
    public final boolean enabled;

    public FlagEvaluator(BuildInfo buildInfo) {
        com.google.android.gms.internal.measurement.n2_2.zza(buildInfo, "BuildInfo must be non-null");
        this.enabled = !buildInfo.allowsAllFlags();
    }

    public final boolean isFlagEnabled(String flagName) {
        com.google.android.gms.internal.measurement.n2_2.zza(flagName, "flagName must not be null");
        // When all flags are allowed, any name passes here, including one the registry does not
        // hold.
        if (!this.enabled) {
            return true;
        }
        return ((com.google.android.gms.internal.measurement.g3_2<String, String>) FlagNameRegistry.names.get()).zza(flagName);
    }
}
