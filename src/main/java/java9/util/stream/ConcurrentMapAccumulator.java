/*
 * Accumulator for grouping into a ConcurrentMap: it stores a key function, a value supplier and a
 * value accumulator, and each accept casts the container to ConcurrentMap and passes all three
 * with the element to Collectors.accumulateConcurrentGroup. The fields are final and set once by
 * the constructor, so one instance applies the same grouping to every call.
 */
package java9.util.stream;

import java.util.concurrent.ConcurrentMap;

import java9.util.function.BiConsumer;


public final class ConcurrentMapAccumulator implements java9.util.function.BiConsumer {
    public final java9.util.function.Function keyFunction;
    public final java9.util.function.Supplier valueSupplier;
    public final java9.util.function.BiConsumer valueAccumulator;

    public ConcurrentMapAccumulator(java9.util.function.Function keyFunction, java9.util.function.Supplier valueSupplier,
            java9.util.function.BiConsumer valueAccumulator) {
        this.keyFunction = keyFunction;
        this.valueSupplier = valueSupplier;
        this.valueAccumulator = valueAccumulator;
    }

    @Override
    public final void accept(Object map, Object element) {
        Collectors.accumulateConcurrentGroup(this.keyFunction, this.valueSupplier, this.valueAccumulator, (ConcurrentMap) map, element);
    }

    @Override
    public BiConsumer andThen(BiConsumer consumer) {
        return java9.util.function.BiConsumer.super.andThen(consumer);
    }
}
