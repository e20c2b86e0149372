/*
 * Wraps an iterator over map entries: an entry whose value is a LazyValue is handed out as a new
 * LazyValueEntry, and any other entry is handed out unchanged; hasNext and remove pass straight
 * through.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator<K> implements Iterator {
    public Iterator<Map.Entry<K, Object>> entries;

    public EntryIterator(Iterator<Map.Entry<K, Object>> entries) {
        this.entries = entries;
    }

    @Override
    public final boolean hasNext() {
        return this.entries.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry<K, Object> entry = this.entries.next();
        return entry.getValue() instanceof LazyValue ? new LazyValueEntry<>(entry, null) : entry;
    }

    @Override
    public final void remove() {
        this.entries.remove();
    }
}
