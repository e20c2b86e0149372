/*
 * Orders two y3_2 values byte by byte, comparing each pair as ints after passing it through
 * y3_2.a. The first pair that differs decides the result.
 */
package app.core;

import com.google.android.gms.internal.measurement.y3_2;
import java.util.Comparator;

public final class SequenceComparator
  implements Comparator
{
  @Override
  public final int compare(Object first, Object second)
  {
    y3_2 firstBytes = (y3_2)first;
    y3_2 secondBytes = (y3_2)second;
    ByteIterator2 firstIterator = (ByteIterator2)firstBytes.iterator();
    ByteIterator2 secondIterator = (ByteIterator2)secondBytes.iterator();
    while ((firstIterator.hasNext()) && (secondIterator.hasNext()))
    {
      int result = Integer.compare(y3_2.a(firstIterator.nextByte()), y3_2.a(secondIterator.nextByte()));
      if (result != 0) {
        return result;
      }
    }
    // If every shared position ties, the result falls back to comparing the two zza() values.
    return Integer.compare(firstBytes.zza(), secondBytes.zza());
  }
}
