/*
 * Shared Consumer whose accept passes each element to the static
 * StreamSpliterators.SliceSpliterator.OfRef.consume; it has no fields, so one INSTANCE can be
 * reused.
 */
package java9.util.stream;

import java9.util.function.Consumer;


public final class RefSliceConsumer implements java9.util.function.Consumer {
    public static final RefSliceConsumer INSTANCE = new RefSliceConsumer();

    @Override
    public final void accept(Object element) {
        StreamSpliterators.SliceSpliterator.OfRef.consume(element);
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return java9.util.function.Consumer.super.andThen(consumer);
    }
}
