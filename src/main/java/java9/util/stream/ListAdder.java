/*
 * Shared BiConsumer that appends its second argument to its first, cast to java.util.List, so
 * elements keep the order of the calls.
 */
package java9.util.stream;

import java.util.List;

import java9.util.function.BiConsumer;


public final class ListAdder implements java9.util.function.BiConsumer {
    public static final ListAdder INSTANCE = new ListAdder();

    @Override
    public final void accept(Object list, Object element) {
        ((List) list).add(element);
    }

    @Override
    public BiConsumer andThen(BiConsumer consumer) {
        return java9.util.function.BiConsumer.super.andThen(consumer);
    }
}
