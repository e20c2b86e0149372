/*
 * Shared BiConsumer that casts its first argument to java.util.Set and adds the second; Set.add
 * ignores an element already present, so duplicates are dropped.
 */
package java9.util.stream;

import java.util.Set;

import java9.util.function.BiConsumer;


public final class SetAdder implements java9.util.function.BiConsumer {
    public static final SetAdder INSTANCE = new SetAdder();

    @Override
    public final void accept(Object set, Object element) {
        ((Set) set).add(element);
    }

    @Override
    public BiConsumer andThen(BiConsumer consumer) {
        return java9.util.function.BiConsumer.super.andThen(consumer);
    }
}
