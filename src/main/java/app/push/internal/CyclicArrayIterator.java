/*
 * Iterates a CircularQueue's elements in order, starting at its head. It reads the owner's head,
 * count and backing array on every call instead of copying them. remove is not supported.
 */
package app.push.internal;

import java.util.Iterator;

public final class CyclicArrayIterator implements Iterator {
    public CircularQueue owner;
    public int position;

    public CyclicArrayIterator(final CircularQueue owner) {
        this.owner = owner;
        this.position = 0;
    }

    @Override
    public final boolean hasNext() {
        return position < CircularQueue.getCount(owner);
    }

    @Override
    public final Object next() {
        // Wraps past the end of the backing array. With head 6 and length 8, positions 0 to 3 read
        // slots 6, 7, 0 and 1.
        int index = (CircularQueue.getHead(owner) + position) % CircularQueue.getElements(owner).length;

        Object out = CircularQueue.getElements(owner)[index];
        position++;

        return out;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
