/*
 * Shared BinaryOperator that casts both operands to long[] and returns
 * Collectors.combineLongArrays of them; any other operand type throws ClassCastException.
 */
package java9.util.stream;

import java9.util.function.BiFunction;
import java9.util.function.Function;


public final class LongArrayCombiner implements java9.util.function.BinaryOperator {
    public static final LongArrayCombiner INSTANCE = new LongArrayCombiner();

    @Override
    public BiFunction andThen(Function function) {
        return java9.util.function.BinaryOperator.super.andThen(function);
    }

    @Override
    public final Object apply(Object left, Object right) {
        return Collectors.combineLongArrays((long[]) left, (long[]) right);
    }
}
