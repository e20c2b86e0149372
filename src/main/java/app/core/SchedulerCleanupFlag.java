/*
 * Boolean flag for the measurement key measurement.scheduler.task_thread.cleanup_on_exit, with
 * default false, read through zzc() on each isEnabled call.
 */
package app.core;

import com.google.android.gms.internal.measurement.h2_2;
import com.google.android.gms.internal.measurement.i2_2;

public final class SchedulerCleanupFlag
  implements SchedulerFlag
{
  public static final h2_2<Boolean> CLEANUP_ON_EXIT = new i2_2(PhenotypeUri.buildUri("com.google.android.gms.measurement")).zza("measurement.scheduler.task_thread.cleanup_on_exit", false);
  
  @Override
  public final boolean isEnabled()
  {
    return CLEANUP_ON_EXIT.zzc().booleanValue();
  }
}
