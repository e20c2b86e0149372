/*
 * Steps through the bytes of a y3_2 from index 0 up to a limit taken once from zza() at
 * construction, returning each byte through d().
 */
package app.core;

import com.google.android.gms.internal.measurement.y3_2;
import java.util.NoSuchElementException;

public final class ByteIterator
  extends AbstractByteIterator
{
  public final y3_2 bytes;
  public int position = 0;
  public final int limit;
  
  public ByteIterator(y3_2 source)
  {
    bytes = source;
    limit = source.zza();
  }
  
  @Override
  public final boolean hasNext()
  {
    return position < limit;
  }
  
  @Override
  public final byte nextByte()
  {
    // The byte at the old position is returned after position moves one past it, so position only
    // ever grows and a call at the limit throws.
    int current = position;
    if (current < limit)
    {
      position = (current + 1);
      return bytes.d(current);
    }
    throw new NoSuchElementException();
  }
}
