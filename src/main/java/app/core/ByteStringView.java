/*
 * Adapts a y3_2 to ByteReader, passing size and byteAt straight to its zza() and zza(index) calls.
 */
package app.core;

import com.google.android.gms.internal.measurement.y3_2;

public final class ByteStringView
  implements ByteReader
{
  public final y3_2 byteString;
  
  public ByteStringView(y3_2 source)
  {
    byteString = source;
  }
  
  @Override
  public final int size()
  {
    return byteString.zza();
  }
  
  @Override
  public final byte byteAt(int index)
  {
    return byteString.zza(index);
  }
}
