/*
 * BiConsumer that holds a ToLongFunction and, for each element, passes it with the container cast
 * to long[] and the element to Collectors.accumulateMappedLong; a container that is not a long[]
 * makes the cast throw.
 */
package java9.util.stream;

import java9.util.function.BiConsumer;


public final class LongArrayAccumulator implements java9.util.function.BiConsumer {
    public final java9.util.function.ToLongFunction mapper;
    public LongArrayAccumulator(java9.util.function.ToLongFunction mapper) {
        this.mapper = mapper;
    }

    @Override
    public final void accept(Object container, Object element) {
        Collectors.accumulateMappedLong(this.mapper, (long[]) container, element);
    }

    @Override
    public BiConsumer andThen(BiConsumer consumer) {
        return java9.util.function.BiConsumer.super.andThen(consumer);
    }
}
