/*
 * Read-only iterator over the strings of a StringHolder; it takes the holder's iterator when it is
 * constructed.
 */
package app.ads;

import java.util.Iterator;

public final class StringIterator implements Iterator {

    public final StringHolder holder;
    public Iterator<String> iterator;

    public StringIterator(StringHolder heldValue) {
        holder = heldValue;
        iterator = StringHolder.getStrings(heldValue).iterator();
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final Object next() {
        return iterator.next();
    }

    @Override
    public final void remove() {
        // Removal is refused, so iterating can never change the holder's strings.
        throw new UnsupportedOperationException();
    }
}
