/*
 * Shared LongConsumer whose accept passes each value to the static
 * StreamSpliterators.SliceSpliterator.OfLong.consume; it has no fields, so one INSTANCE serves all
 * callers.
 */
package java9.util.stream;

import java9.util.function.LongConsumer;


public final class LongSliceConsumer implements java9.util.function.LongConsumer {
    public static final LongSliceConsumer INSTANCE = new LongSliceConsumer();

    @Override
    public final void accept(long value) {
        StreamSpliterators.SliceSpliterator.OfLong.consume(value);
    }

    @Override
    public LongConsumer andThen(LongConsumer consumer) {
        return java9.util.function.LongConsumer.super.andThen(consumer);
    }
}
