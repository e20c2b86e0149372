/*
 * BiConsumer for collecting into a Map: it keeps a key mapper, a value mapper and a merge
 * function, and each accept casts the container to Map and passes all three with the element to
 * Collectors.accumulateMapEntry. All three are final and fixed at construction, so one instance
 * applies the same rules to every element.
 */
package java9.util.stream;

import java.util.Map;

import java9.util.function.BiConsumer;


public final class MapAccumulator implements java9.util.function.BiConsumer {
    public final java9.util.function.Function keyMapper;
    public final java9.util.function.Function valueMapper;
    public final java9.util.function.BinaryOperator mergeFunction;
    public MapAccumulator(java9.util.function.Function keyMapper, java9.util.function.Function valueMapper, java9.util.function.BinaryOperator mergeFunction) {
        this.keyMapper = keyMapper;
        this.valueMapper = valueMapper;
        this.mergeFunction = mergeFunction;
    }

    @Override
    public final void accept(Object map, Object element) {
        Collectors.accumulateMapEntry(this.keyMapper, this.valueMapper, this.mergeFunction, (Map) map, element);
    }

    @Override
    public BiConsumer andThen(BiConsumer consumer) {
        return java9.util.function.BiConsumer.super.andThen(consumer);
    }
}
