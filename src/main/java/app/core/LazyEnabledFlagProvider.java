/*
 * Wraps an EnabledCheck supplier through q2_2.zza and exposes it both as a Provider and as a
 * static isEnabled check. The check reads the public, non-final instance field on every call. The
 * no-argument constructor, which builds that instance, starts from DefaultEnabledFlags.
 */
package app.core;

import com.google.android.gms.internal.measurement.q2_2;

public final class LazyEnabledFlagProvider implements Provider {
    public static LazyEnabledFlagProvider instance = new LazyEnabledFlagProvider();
    public final Provider<EnabledCheck> supplier;

    public LazyEnabledFlagProvider(Provider<EnabledCheck> provider) {
        this.supplier = q2_2.zza(provider);
    }

    public static boolean isEnabled() {
        return ((EnabledCheck) instance.get()).isEnabled();
    }

    @Override // app.core.Provider
    public final Object get() {
        return this.supplier.get();
    }

    public LazyEnabledFlagProvider() {
        this(q2_2.zza(new DefaultEnabledFlags()));
    }
}
