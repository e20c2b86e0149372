package java9.util.stream;

import java9.util.function.LongConsumer;

import java9.util.function.LongConsumers;

/**
 * Stateless consumer that hands each long to SliceSpliterator.OfLong.consume, so one shared
 * INSTANCE serves every caller.
 */
public final class LongSliceConsumer implements java9.util.function.LongConsumer {
    public static final LongSliceConsumer INSTANCE = new LongSliceConsumer();

    @Override
    public final void accept(long value) {
        StreamSpliterators.SliceSpliterator.OfLong.consume(value);
    }

    @Override
    public LongConsumer andThen(LongConsumer consumer) {
        return LongConsumers.andThen(this, consumer);
    }
}
