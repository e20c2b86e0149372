package java9.util.stream;

import java9.util.function.BiFunction;
import java9.util.function.Function;

import java9.util.function.BiFunctions;

/**
 * Stateless operator that merges two long[] values through Collectors.mergeLongArrays, with left
 * first.
 */
public final class LongArrayMergeOperator implements java9.util.function.BinaryOperator {
    public static final LongArrayMergeOperator INSTANCE = new LongArrayMergeOperator();

    @Override
    public BiFunction andThen(Function function) {
        return BiFunctions.andThen(this, function);
    }

    @Override
    public final Object apply(Object left, Object right) {
        return Collectors.mergeLongArrays((long[]) left, (long[]) right);
    }
}
