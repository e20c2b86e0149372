/*
 * Mutable holder for an int, a long and an object value, together with a fixed g4_2 registry.
 */
package app.core;

import java.util.Objects;

public final class Registers
{
  public int intValue;
  public long longValue;
  public Object objectValue;
  public final com.google.android.gms.internal.measurement.g4_2 extensionRegistry;
  
  public Registers()
  {
    // Without an argument, the registry comes from g4_2.zza().
    extensionRegistry = com.google.android.gms.internal.measurement.g4_2.zza();
  }
  
  public Registers(com.google.android.gms.internal.measurement.g4_2 registry)
  {
    // A null registry throws NullPointerException here instead of being stored.
    Objects.requireNonNull(registry);
    extensionRegistry = registry;
  }
}
