/*
 * Shared IntConsumer whose accept passes each value to the static
 * StreamSpliterators.SliceSpliterator.OfInt.consume; it has no fields, so one INSTANCE serves all
 * callers.
 */
package java9.util.stream;

import java9.util.function.IntConsumer;


public final class IntSliceConsumer implements java9.util.function.IntConsumer {
    public static final IntSliceConsumer INSTANCE = new IntSliceConsumer();

    @Override
    public final void accept(int value) {
        StreamSpliterators.SliceSpliterator.OfInt.consume(value);
    }

    @Override
    public IntConsumer andThen(IntConsumer consumer) {
        return java9.util.function.IntConsumer.super.andThen(consumer);
    }
}
