/*
 * Holds one shared iterator and one shared iterable, each created once at class load, and hands
 * them out through static accessors.
 */
package app.core;

import java.util.Iterator;

public final class EmptyIterators {
    public static final Iterator<Object> EMPTY_ITERATOR = new EmptyIterator();
    public static final Iterable<Object> EMPTY_ITERABLE = new EmptyIterable();

    /**
     * Returns the same shared instance for every T through an unchecked cast, so no object is
     * created per call.
     */
    public static <T> Iterable<T> getEmptyIterable() {
        return (Iterable<T>) EMPTY_ITERABLE;
    }

    public static Iterator getEmptyIterator() {
        return EMPTY_ITERATOR;
    }
}
