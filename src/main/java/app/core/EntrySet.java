/*
 * A set of map entries backed by a SmartMap, so changes through either one show in the other.
 * Membership is decided by looking up the key in the map and comparing values.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class EntrySet
  extends AbstractSet
{
  public final SmartMap map;
  
  public EntrySet(SmartMap map)
  {
    this.map = map;
  }
  
  @Override
  public boolean add(Object object)
  {
    // Non-entries fail this cast with ClassCastException, and put then needs the key to be
    // Comparable.
    Map.Entry entry = (Map.Entry)object;
    // An entry already present with an equal value returns false and leaves the map unchanged.
    if (!contains(entry))
    {
      map.put((Comparable)entry.getKey(), entry.getValue());
      return true;
    }
    return false;
  }
  
  @Override
  public void clear()
  {
    map.clear();
  }
  
  @Override
  public boolean contains(Object object)
  {
    Map.Entry entry = (Map.Entry)object;
    // An entry whose value is null counts as contained whenever map.get yields null for its key.
    Object current = map.get(entry.getKey());
    Object value = entry.getValue();
    return (current == value) || ((current != null) && (current.equals(value)));
  }
  
  @Override
  public Iterator iterator()
  {
    return new EntryIterator2(map);
  }
  
  @Override
  public boolean remove(Object object)
  {
    Map.Entry entry = (Map.Entry)object;
    // The key is removed only when its current value matches, so an entry with the same key but
    // another value returns false.
    if (contains(entry))
    {
      map.remove(entry.getKey());
      return true;
    }
    return false;
  }
  
  @Override
  public int size()
  {
    return map.size();
  }
}
