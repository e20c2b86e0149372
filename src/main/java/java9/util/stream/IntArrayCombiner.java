/*
 * Shared BinaryOperator that casts both operands to int[] and returns Collectors.combineIntArrays
 * of them; any other operand type throws ClassCastException.
 */
package java9.util.stream;

import java9.util.function.BiFunction;
import java9.util.function.Function;


public final class IntArrayCombiner implements java9.util.function.BinaryOperator {
    public static final IntArrayCombiner INSTANCE = new IntArrayCombiner();

    @Override
    public BiFunction andThen(Function function) {
        return java9.util.function.BinaryOperator.super.andThen(function);
    }

    @Override
    public final Object apply(Object left, Object right) {
        return Collectors.combineIntArrays((int[]) left, (int[]) right);
    }
}
