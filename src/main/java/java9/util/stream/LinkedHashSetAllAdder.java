/*
 * Shared BiConsumer that merges the second LinkedHashSet into the first with addAll; elements
 * already in the target keep their place and new ones are appended in the source's iteration
 * order.
 */
package java9.util.stream;

import java.util.LinkedHashSet;

import java9.util.function.BiConsumer;


public final class LinkedHashSetAllAdder implements java9.util.function.BiConsumer {
    public static final LinkedHashSetAllAdder INSTANCE = new LinkedHashSetAllAdder();

    @Override
    public final void accept(Object target, Object source) {
        ((LinkedHashSet) target).addAll((LinkedHashSet) source);
    }

    @Override
    public BiConsumer andThen(BiConsumer consumer) {
        return java9.util.function.BiConsumer.super.andThen(consumer);
    }
}
