/*
 * LongConsumer that passes each long value to the wrapped Sink's accept(long), so a sink can be
 * fed by code that expects a LongConsumer.
 */
package java9.util.stream;

import java9.util.function.LongConsumer;


public final class SinkLongConsumer implements java9.util.function.LongConsumer {
    public final Sink sink;
    public SinkLongConsumer(Sink sink) {
        this.sink = sink;
    }

    @Override
    public final void accept(long value) {
        this.sink.accept(value);
    }

    @Override
    public LongConsumer andThen(LongConsumer consumer) {
        return java9.util.function.LongConsumer.super.andThen(consumer);
    }
}
