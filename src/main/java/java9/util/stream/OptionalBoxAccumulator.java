/*
 * Shared BiConsumer that casts its first argument to OptionalBox and calls that box's accept with
 * the second, so each element goes through the box's own logic.
 */
package java9.util.stream;

import java9.util.function.BiConsumer;


public final class OptionalBoxAccumulator implements java9.util.function.BiConsumer {
    public static final OptionalBoxAccumulator INSTANCE = new OptionalBoxAccumulator();

    @Override
    public final void accept(Object box, Object element) {
        ((OptionalBox) box).accept(element);
    }

    @Override
    public BiConsumer andThen(BiConsumer consumer) {
        return java9.util.function.BiConsumer.super.andThen(consumer);
    }
}
