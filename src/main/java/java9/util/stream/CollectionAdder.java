/*
 * Shared BiConsumer that casts its first argument to java.util.Collection and adds the second to
 * it, so duplicates and nulls follow that collection's own add rules.
 */
package java9.util.stream;

import java.util.Collection;

import java9.util.function.BiConsumer;


public final class CollectionAdder implements java9.util.function.BiConsumer {
    public static final CollectionAdder INSTANCE = new CollectionAdder();

    @Override
    public final void accept(Object collection, Object element) {
        ((Collection) collection).add(element);
    }

    @Override
    public BiConsumer andThen(BiConsumer consumer) {
        return java9.util.function.BiConsumer.super.andThen(consumer);
    }
}
