/*
 * Iterator over the entries of a v2_2 that yields, for each index the HashIterator visits, the
 * element at that index of the table's c array.
 */
package app.core;

import com.google.android.gms.internal.measurement.v2_2;

public final class KeyIterator
  extends HashIterator
{
  public final v2_2 table;
  
  public KeyIterator(v2_2 map)
  {
    super(map);
    table = map;
  }
  
  @Override
  public final Object valueAt(int index)
  {
    return table.c[index];
  }
}
