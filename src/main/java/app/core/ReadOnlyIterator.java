/*
 * Base for iterators without removal: the final remove() always throws
 * UnsupportedOperationException, leaving subclasses to supply hasNext and next.
 */
package app.core;

import java.util.Iterator;

public abstract class ReadOnlyIterator<E> implements Iterator<E> {
    @Deprecated
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
