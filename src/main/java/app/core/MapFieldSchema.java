/*
 * Operations for map-valued fields: entry size, merging, a Map view, making and testing
 * immutability, creating and copying a field, and entry metadata. Each field is passed as a plain
 * Object, so implementations cast it to their own type.
 */
package app.core;

import java.util.Map;

public abstract interface MapFieldSchema
{
  public abstract int getSerializedSize(int number, Object key, Object value);
  
  public abstract Object mergeFrom(Object destination, Object source);
  
  public abstract Map<?, ?> forMapData(Object mapField);
  
  public abstract Map<?, ?> toImmutable(Object mapField);
  
  public abstract boolean isImmutable(Object mapField);
  
  public abstract Object newMapField(Object mapDefaultEntry);
  
  public abstract Object mutableCopy(Object mapField);
  
  public abstract MapEntryMetadata<?, ?> forMapMetadata(Object mapDefaultEntry);
}
