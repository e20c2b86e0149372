/*
 * Keeps one static holder whose provider comes from a ToggleFlagsFactory wrapped by q2_2.zza,
 * created at class load; each static accessor fetches the current values and reads one switch.
 */
package app.core;

import com.google.android.gms.internal.measurement.q2_2;

public final class ToggleFlagsHolder implements Provider
{
    /**
     * Not final: accessors use whichever holder is assigned at call time.
     */
    public static ToggleFlagsHolder instance;

    public final Provider<ToggleFlags> provider;

    public ToggleFlagsHolder(final Provider<ToggleFlags> provider) {
        this.provider = q2_2.zza(provider);
    }

    public static boolean isEnabledA() {
        return ((ToggleFlags) instance.get()).isEnabledA();
    }

    public static boolean isEnabledB() {
        return ((ToggleFlags) instance.get()).isEnabledB();
    }

    public ToggleFlagsHolder() {
        this(q2_2.zza(new ToggleFlagsFactory()));
    }

    @Override
    public final Object get() {
        return this.provider.get();
    }

    static {
        ToggleFlagsHolder.instance = new ToggleFlagsHolder();
    }
}
