/*
 * Wraps a FlagValues9 supplier through q2_2.zza and exposes it both as a Provider and as a static
 * isEnabled check. Each check reads the public instance field and asks its supplier again. The
 * no-argument constructor starts from DefaultFlagSupplier9.
 */
package app.core;

import com.google.android.gms.internal.measurement.q2_2;

public final class LazyToggleFlag implements Provider {
    public static LazyToggleFlag instance = new LazyToggleFlag();
    public final Provider<FlagValues9> supplier;

    public LazyToggleFlag(Provider<FlagValues9> provider) {
        this.supplier = q2_2.zza(provider);
    }

    public static boolean isEnabled() {
        return ((FlagValues9) instance.get()).isEnabled();
    }

    @Override // app.core.Provider
    public final Object get() {
        return this.supplier.get();
    }

    public LazyToggleFlag() {
        this(q2_2.zza(new DefaultFlagSupplier9()));
    }
}
