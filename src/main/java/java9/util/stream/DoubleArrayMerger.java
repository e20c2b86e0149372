/*
 * Shared BinaryOperator that casts both operands to double[] and returns
 * Collectors.mergeDoubleArrays of them; any other operand type throws ClassCastException.
 */
package java9.util.stream;

import java9.util.function.BiFunction;
import java9.util.function.Function;


public final class DoubleArrayMerger implements java9.util.function.BinaryOperator {
    public static final DoubleArrayMerger INSTANCE = new DoubleArrayMerger();

    @Override
    public BiFunction andThen(Function function) {
        return java9.util.function.BinaryOperator.super.andThen(function);
    }

    @Override
    public final Object apply(Object left, Object right) {
        return Collectors.mergeDoubleArrays((double[]) left, (double[]) right);
    }
}
