/*
 * Static access to two experiment booleans from one shared ToggleFlagValues. isEnabled reads
 * isEnabledA and isOverridden reads isEnabledB, each through a fresh INSTANCE.get().
 */
package app.core;

import com.google.android.gms.internal.measurement.q2_2;

public final class ExperimentFlags
  implements Provider
{
  /**
   * The instance the static queries read, backed by a ToggleFlagValuesImpl.
   */
  public static ExperimentFlags INSTANCE = new ExperimentFlags();
  public final Provider<ToggleFlagValues> provider;
  
  public ExperimentFlags(Provider<ToggleFlagValues> delegate)
  {
    provider = q2_2.zza(delegate);
  }
  
  public static boolean isEnabled()
  {
    return ((ToggleFlagValues)INSTANCE.get()).isEnabledA();
  }
  
  public static boolean isOverridden()
  {
    return ((ToggleFlagValues)INSTANCE.get()).isEnabledB();
  }
  
  @Override
  public final Object get()
  {
    return (ToggleFlagValues)provider.get();
  }
  
  public ExperimentFlags()
  {
    this(q2_2.zza(new ToggleFlagValuesImpl()));
  }
}
