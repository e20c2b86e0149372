/*
 * A read-only collection whose add, remove, retain and clear methods each return an ImmutableList.
 * Its builder is a mutable Collection carrying MutableCollectionMarker, and build turns it back
 * into an ImmutableList.
 */
package collections.immutable;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

import markers.MutableCollectionMarker;

public interface ImmutableList<E> extends ImmutableCollection<E> {
    ImmutableList<E> persistentAdd(E e);

    ImmutableList<E> persistentAddAll(Collection<? extends E> collection);

    ImmutableListBuilder<E> builder();
    ImmutableList<E> persistentClear();

    ImmutableList<E> persistentRemove(E e);

    ImmutableList<E> persistentRemoveAll(Collection<? extends E> collection);

    /**
     * This overload takes a predicate instead of a collection and returns an ImmutableList, so it
     * can sit beside Collection.removeAll, which takes a Collection and returns a boolean.
     */
    ImmutableList<E> removeAll(Function1<? super E, Boolean> predicate);

    ImmutableList<E> persistentRetainAll(Collection<? extends E> collection);

    public interface ImmutableListBuilder<E> extends Collection<E>, MutableCollectionMarker {
        ImmutableList<E> build();
    }
}
