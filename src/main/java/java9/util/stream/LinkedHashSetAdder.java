/*
 * Shared BiConsumer that casts its first argument to LinkedHashSet and adds the second, so a
 * duplicate leaves the set and its insertion order unchanged.
 */
package java9.util.stream;

import java.util.LinkedHashSet;

import java9.util.function.BiConsumer;


public final class LinkedHashSetAdder implements java9.util.function.BiConsumer {
    public static final LinkedHashSetAdder INSTANCE = new LinkedHashSetAdder();

    @Override
    public final void accept(Object set, Object element) {
        ((LinkedHashSet) set).add(element);
    }

    @Override
    public BiConsumer andThen(BiConsumer consumer) {
        return java9.util.function.BiConsumer.super.andThen(consumer);
    }
}
