/*
 * Wraps a DualBooleanFlag supplier through q2_2.zza and exposes it both as a Provider and through
 * static isEnabled and isForced accessors. Each accessor reads the public, non-final instance
 * field at call time, so replacing instance changes what later calls return. The no-argument
 * constructor starts from DefaultDualFlags.
 */
package app.core;

import com.google.android.gms.internal.measurement.q2_2;

public final class LazyDualFlagProvider implements Provider {
   public static LazyDualFlagProvider instance = new LazyDualFlagProvider();
   public final Provider<DualBooleanFlag> supplier;

   public LazyDualFlagProvider(Provider<DualBooleanFlag> supplier) {
      this.supplier = q2_2.zza(supplier);
   }

   public static boolean isEnabled() {
      return ((DualBooleanFlag)instance.get()).isEnabled();
   }

   public static boolean isForced() {
      return ((DualBooleanFlag)instance.get()).isForced();
   }

   @Override
   public final Object get() {
      return this.supplier.get();
   }

   public LazyDualFlagProvider() {
      this(q2_2.zza(new DefaultDualFlags()));
   }
}
