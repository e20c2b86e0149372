/*
 * Wraps a BooleanFlagSet supplier through q2_2.zza and exposes it both as a Provider and, through
 * the static instance, as a static isEnabled check. The no-argument constructor starts from
 * DefaultBooleanFlags, and every isEnabled call asks the supplier again through get.
 */
package app.core;

import com.google.android.gms.internal.measurement.q2_2;

public final class LazyBooleanFlag implements Provider {
   public static LazyBooleanFlag instance = new LazyBooleanFlag();
   public final Provider<BooleanFlagSet> supplier;

   public LazyBooleanFlag(Provider<BooleanFlagSet> supplier) {
      this.supplier = q2_2.zza(supplier);
   }

   public static boolean isEnabled() {
      return ((BooleanFlagSet)instance.get()).isEnabled();
   }

   @Override
   public final Object get() {
      return this.supplier.get();
   }

   public LazyBooleanFlag() {
      this(q2_2.zza(new DefaultBooleanFlags()));
   }
}
