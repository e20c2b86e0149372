/*
 * A read-only Map whose entries, keys and values are returned as ImmutableSet and
 * ImmutableCollection types.
 */
package collections.immutable;

import java.util.Map;

import markers.ReadOnlyMarker;

public interface ImmutableMap<K, V> extends Map<K, V>, ReadOnlyMarker {
    ImmutableSet<Entry<K, V>> getEntries();

    ImmutableSet<K> getKeys();

    ImmutableCollection<V> getValues();
}
