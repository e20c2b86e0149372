/*
 * Shared Consumer whose accept passes each element to the static
 * StreamSpliterators.SliceSpliterator.OfRef.consumeSecond; it has no fields, so the single
 * INSTANCE can be reused.
 */
package java9.util.stream;

import java9.util.function.Consumer;


public final class RefSliceSecondConsumer implements java9.util.function.Consumer {
    public static final RefSliceSecondConsumer INSTANCE = new RefSliceSecondConsumer();

    @Override
    public final void accept(Object element) {
        StreamSpliterators.SliceSpliterator.OfRef.consumeSecond(element);
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return java9.util.function.Consumer.super.andThen(consumer);
    }
}
