/*
 * Walks a SmartMap's entries: first every entry of its overflow map, then the entry list from last
 * to first. index counts the list entries not yet returned and starts at the list size. The
 * overflow iterator is created on first use. remove always throws.
 */
package app.core;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SmartMapEntryIterator implements Iterator {
    public Iterator entryIterator;
    public final SmartMap map;
    public int index;

    public SmartMapEntryIterator(SmartMap smartMap, EntrySetFactory entrySetFactory) {
        this(smartMap);
    }

    public final Iterator getEntryIterator() {
        if (this.entryIterator == null) {
            this.entryIterator = SmartMap.getOverflowMap(this.map).entrySet().iterator();
        }
        return this.entryIterator;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        int i = this.index;
        // An index between 1 and the list size means list entries remain; any other value leaves
        // the answer to the overflow iterator.
        if (i <= 0 || i > SmartMap.getEntryList(this.map).size()) {
            return getEntryIterator().hasNext();
        }
        return true;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (getEntryIterator().hasNext()) {
            return (Map.Entry) getEntryIterator().next();
        }
        List listE = SmartMap.getEntryList(this.map);
        // Example: with 3 list entries and 2 overflow entries, the two overflow entries come
        // first, then list elements 2, 1 and 0.
        int i = this.index - 1;
        this.index = i;
        return (Map.Entry) listE.get(i);
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public SmartMapEntryIterator(SmartMap smartMap) {
        this.map = smartMap;
        this.index = SmartMap.getEntryList(smartMap).size();
    }
}
