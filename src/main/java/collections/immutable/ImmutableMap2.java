/*
 * Extends ImmutableMap with put, putAll, remove and clear methods that each return an
 * ImmutableMap2. Its builder is a mutable Map marked with MutableMapMarker, and build turns it
 * back into an ImmutableMap2.
 */
package collections.immutable;

import java.util.Map;

import markers.MutableMapMarker;

public interface ImmutableMap2<K, V> extends ImmutableMap<K, V> {
    ImmutableMapBuilder<K, V> builder();

    ImmutableMap2<K, V> persistentClear();

    @Override
    ImmutableSet<Entry<K, V>> getEntries();

    @Override
    ImmutableSet<K> getKeys();

    @Override
    ImmutableCollection<V> getValues();

    ImmutableMap2<K, V> persistentPut(K k, V v);

    ImmutableMap2<K, V> persistentPutAll(Map<? extends K, ? extends V> map);

    ImmutableMap2<K, V> persistentRemove(K k);

    ImmutableMap2<K, V> persistentRemove(K k, V v);

    public interface ImmutableMapBuilder<K, V> extends Map<K, V>, MutableMapMarker {
        ImmutableMap2<K, V> build();
    }
}
