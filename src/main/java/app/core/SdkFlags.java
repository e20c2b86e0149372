/*
 * Static access to four booleans from one shared FeatureFlags3. The first to fourth queries map to
 * isEnabledA through isEnabledD, each through a fresh INSTANCE.get().
 */
package app.core;

import com.google.android.gms.internal.measurement.q2_2;

public final class SdkFlags
  implements Provider
{
  /**
   * The instance the static queries read, backed by a FeatureFlags3Impl through the no-argument
   * constructor.
   */
  public static SdkFlags INSTANCE = new SdkFlags();
  public final Provider<FeatureFlags3> provider;
  
  public SdkFlags(Provider<FeatureFlags3> delegate)
  {
    provider = q2_2.zza(delegate);
  }
  
  public static boolean isFirstEnabled()
  {
    return ((FeatureFlags3)INSTANCE.get()).isEnabledA();
  }
  
  public static boolean isSecondEnabled()
  {
    return ((FeatureFlags3)INSTANCE.get()).isEnabledB();
  }
  
  public static boolean isThirdEnabled()
  {
    return ((FeatureFlags3)INSTANCE.get()).isEnabledC();
  }
  
  public static boolean isFourthEnabled()
  {
    return ((FeatureFlags3)INSTANCE.get()).isEnabledD();
  }
  
  @Override
  public final Object get()
  {
    return (FeatureFlags3)provider.get();
  }
  
  public SdkFlags()
  {
    this(q2_2.zza(new FeatureFlags3Impl()));
  }
}
