/*
 * Shared BinaryOperator that casts both operands to OptionalBox and returns
 * Collectors.combineOptionalBoxes of left and right; other operand types throw ClassCastException.
 */
package java9.util.stream;

import java9.util.function.BiFunction;
import java9.util.function.Function;


public final class OptionalBoxCombiner implements java9.util.function.BinaryOperator {
    public static final OptionalBoxCombiner INSTANCE = new OptionalBoxCombiner();

    @Override
    public BiFunction andThen(Function function) {
        return java9.util.function.BinaryOperator.super.andThen(function);
    }

    @Override
    public final Object apply(Object left, Object right) {
        return Collectors.combineOptionalBoxes((OptionalBox) left, (OptionalBox) right);
    }
}
