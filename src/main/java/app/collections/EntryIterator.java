/*
 * Walks a shared buffer of interleaved keys and values, returning each consecutive pair as a map
 * entry.
 */
package app.collections;

import java.util.Map;

import app.common.Assertions;

public final class EntryIterator<K, V> extends BufferIterator<K, V, Map.Entry<? extends K, ? extends V>> {

    // Keys and values are interleaved in the buffer.
    @Override
    public Map.Entry<K, V> next() {
        Assertions.assert_(this.hasNextKey());
        // Moves the index forward two places before reading. From index 4, the entry is built from
        // buffer[4] as key and buffer[5] as value, leaving the index at 6.
        this.setIndex(this.getIndex() + 2);
        return new KeyValueEntry(this.getBuffer()[this.getIndex() - 2], this.getBuffer()[this.getIndex() - 1]);
    }
}
