/*
 * Shared BinaryOperator that casts both operands to long[] and returns Collectors.joinLongArrays
 * of them; any other operand type throws ClassCastException.
 */
package java9.util.stream;

import java9.util.function.BiFunction;
import java9.util.function.Function;


public final class LongArrayJoiner implements java9.util.function.BinaryOperator {
    public static final LongArrayJoiner INSTANCE = new LongArrayJoiner();

    @Override
    public BiFunction andThen(Function function) {
        return java9.util.function.BinaryOperator.super.andThen(function);
    }

    @Override
    public final Object apply(Object left, Object right) {
        return Collectors.joinLongArrays((long[]) left, (long[]) right);
    }
}
