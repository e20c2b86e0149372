/*
 * Static access to two debug booleans from one shared FlagState. Each static query calls
 * INSTANCE.get(), which reads the provider again on every call.
 */
package app.core;

import com.google.android.gms.internal.measurement.q2_2;

public final class DebugFlags
  implements Provider
{
  /**
   * The instance the static queries read, backed by a FlagStateImpl through the no-argument
   * constructor.
   */
  public static DebugFlags INSTANCE = new DebugFlags();
  public final Provider<FlagState> provider;
  
  public DebugFlags(Provider<FlagState> delegate)
  {
    provider = q2_2.zza(delegate);
  }
  
  public static boolean isEnabled()
  {
    return ((FlagState)INSTANCE.get()).isEnabled();
  }
  
  public static boolean isOverridden()
  {
    return ((FlagState)INSTANCE.get()).isOverridden();
  }
  
  @Override
  public final Object get()
  {
    return (FlagState)provider.get();
  }
  
  public DebugFlags()
  {
    this(q2_2.zza(new FlagStateImpl()));
  }
}
