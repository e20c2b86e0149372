/*
 * Static access to four consent booleans from one shared ConsentFlagSet. Each static query goes
 * through INSTANCE.get(), which asks the provider again, so nothing is cached here beyond what the
 * provider keeps.
 */
package app.core;

import com.google.android.gms.internal.measurement.q2_2;

public final class ConsentFlags
  implements Provider
{
  /**
   * The shared instance every static query reads, built with the no-argument constructor and so
   * backed by a ConsentFlagSetImpl.
   */
  public static ConsentFlags INSTANCE = new ConsentFlags();
  public final Provider<ConsentFlagSet> provider;
  
  public ConsentFlags(Provider<ConsentFlagSet> delegate)
  {
    provider = q2_2.zza(delegate);
  }
  
  public static boolean isFirstEnabled()
  {
    return ((ConsentFlagSet)INSTANCE.get()).isFirstEnabled();
  }
  
  public static boolean isSecondEnabled()
  {
    return ((ConsentFlagSet)INSTANCE.get()).isSecondEnabled();
  }
  
  public static boolean isThirdEnabled()
  {
    return ((ConsentFlagSet)INSTANCE.get()).isThirdEnabled();
  }
  
  public static boolean isFourthEnabled()
  {
    return ((ConsentFlagSet)INSTANCE.get()).isFourthEnabled();
  }
  
  @Override
  public final Object get()
  {
    return (ConsentFlagSet)provider.get();
  }
  
  public ConsentFlags()
  {
    // The default ConsentFlagSetImpl goes through q2_2.zza here and again in the delegate
    // constructor.
    this(q2_2.zza(new ConsentFlagSetImpl()));
  }
}
