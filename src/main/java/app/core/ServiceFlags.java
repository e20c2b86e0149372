/*
 * Keeps one static ServiceFlags whose provider comes from a ServiceFlagsFactory wrapped by
 * q2_2.zza; the static accessors fetch current values from it and read one field each.
 */
package app.core;

import com.google.android.gms.internal.measurement.q2_2;

public final class ServiceFlags implements Provider {

    /**
     * Not final: accessors use whichever holder is assigned at call time.
     */
    public static ServiceFlags instance = new ServiceFlags();

    public final Provider<ServiceFlagValues> provider;

    public ServiceFlags(Provider<ServiceFlagValues> provider) {
        this.provider = q2_2.zza(provider);
    }

    public static boolean isEnabled() {
        return ((ServiceFlagValues) instance.get()).isEnabled();
    }

    public static long getLongFlag() {
        return ((ServiceFlagValues) instance.get()).getLongFlag();
    }

    public ServiceFlags() {
        this(q2_2.zza(new ServiceFlagsFactory()));
    }

    @Override
    public final Object get() {
        return this.provider.get();
    }
}
