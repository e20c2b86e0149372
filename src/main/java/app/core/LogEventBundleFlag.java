/*
 * Boolean flag for the measurement key measurement.collection.log_event_and_bundle_v2, with
 * default true, read through zzc() on each isEnabled call.
 */
package app.core;

import com.google.android.gms.internal.measurement.h2_2;
import com.google.android.gms.internal.measurement.i2_2;

public final class LogEventBundleFlag
  implements BooleanFlag2
{
  public static final h2_2<Boolean> LOG_EVENT_AND_BUNDLE_V2 = new i2_2(PhenotypeUri.buildUri("com.google.android.gms.measurement")).zza("measurement.collection.log_event_and_bundle_v2", true);
  
  @Override
  public final boolean isEnabled()
  {
    return LOG_EVENT_AND_BUNDLE_V2.zzc().booleanValue();
  }
}
