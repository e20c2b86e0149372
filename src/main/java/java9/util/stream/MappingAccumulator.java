/*
 * BiConsumer that stores a mapping Function and a downstream accumulator and, for each element,
 * passes both with the container and the element to Collectors.accumulateMapped; the container is
 * passed on as an Object, with no cast made here.
 */
package java9.util.stream;

import java9.util.function.BiConsumer;


public final class MappingAccumulator implements java9.util.function.BiConsumer {
    public final java9.util.function.Function mapper;
    public final java9.util.function.BiConsumer downstreamAccumulator;
    public MappingAccumulator(java9.util.function.Function mapper, java9.util.function.BiConsumer downstreamAccumulator) {
        this.mapper = mapper;
        this.downstreamAccumulator = downstreamAccumulator;
    }

    @Override
    public final void accept(Object container, Object element) {
        Collectors.accumulateMapped(this.mapper, this.downstreamAccumulator, container, element);
    }

    @Override
    public BiConsumer andThen(BiConsumer consumer) {
        return java9.util.function.BiConsumer.super.andThen(consumer);
    }
}
