/*
 * Shared BinaryOperator that casts both operands to long[] and returns Collectors.mergeLongArrays
 * of them; any other operand type throws ClassCastException.
 */
package java9.util.stream;

import java9.util.function.BiFunction;
import java9.util.function.Function;


public final class LongArrayMergeOperator implements java9.util.function.BinaryOperator {
    public static final LongArrayMergeOperator INSTANCE = new LongArrayMergeOperator();

    @Override
    public BiFunction andThen(Function function) {
        return java9.util.function.BinaryOperator.super.andThen(function);
    }

    @Override
    public final Object apply(Object left, Object right) {
        return Collectors.mergeLongArrays((long[]) left, (long[]) right);
    }
}
