/*
 * A FieldInfo whose three methods all throw NoSuchMethodError, so any call on an instance fails.
 */
package app.core;

import com.google.android.gms.internal.measurement.q4_2;

public final class UnsupportedDescriptor
  implements FieldInfo
{
  @Override
  public final int getCount()
  {
    throw new NoSuchMethodError();
  }
  
  @Override
  public final boolean isValid()
  {
    throw new NoSuchMethodError();
  }
  
  @Override
  public final q4_2 getError()
  {
    throw new NoSuchMethodError();
  }
}
