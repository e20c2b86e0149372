/*
 * Boolean flag for the measurement key measurement.ga.ga_app_id, with default false, read fresh
 * through zzc() on each isEnabled call.
 */
package app.core;

import com.google.android.gms.internal.measurement.h2_2;
import com.google.android.gms.internal.measurement.i2_2;

public final class GaAppIdFlag
  implements BooleanFlagSupplier
{
  public static final h2_2<Boolean> GA_APP_ID_FLAG = new i2_2(PhenotypeUri.buildUri("com.google.android.gms.measurement")).zza("measurement.ga.ga_app_id", false);
  
  @Override
  public final boolean isEnabled()
  {
    return GA_APP_ID_FLAG.zzc().booleanValue();
  }
  
  /**
   * Reports support unconditionally, whatever the flag holds.
   */
  @Override
  public final boolean isSupported()
  {
    return true;
  }
}
