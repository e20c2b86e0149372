/*
 * Adapts a two-argument accumulator into a one-argument Consumer by fixing the container. Each
 * accept passes the stored accumulator, the stored target and the element to
 * ReferencePipeline.accumulateInto, and andThen keeps the interface default.
 */
package java9.util.stream;

import java9.util.function.Consumer;


public final class BoundAccumulatorConsumer implements java9.util.function.Consumer {
    public final java9.util.function.BiConsumer accumulator;
    public final Object target;
    public BoundAccumulatorConsumer(java9.util.function.BiConsumer accumulator, Object target) {
        this.accumulator = accumulator;
        this.target = target;
    }

    @Override
    public final void accept(Object element) {
        ReferencePipeline.accumulateInto(this.accumulator, this.target, element);
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return java9.util.function.Consumer.super.andThen(consumer);
    }
}
