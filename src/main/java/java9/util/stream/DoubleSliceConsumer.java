/*
 * Shared DoubleConsumer whose accept passes each value to the static
 * StreamSpliterators.SliceSpliterator.OfDouble.consume; it has no fields, so one INSTANCE serves
 * all callers.
 */
package java9.util.stream;

import java9.util.function.DoubleConsumer;


public final class DoubleSliceConsumer implements java9.util.function.DoubleConsumer {
    public static final DoubleSliceConsumer INSTANCE = new DoubleSliceConsumer();

    @Override
    public final void accept(double value) {
        StreamSpliterators.SliceSpliterator.OfDouble.consume(value);
    }

    @Override
    public DoubleConsumer andThen(DoubleConsumer consumer) {
        return java9.util.function.DoubleConsumer.super.andThen(consumer);
    }
}
