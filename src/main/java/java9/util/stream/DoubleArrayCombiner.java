package java9.util.stream;

import java9.util.function.BiFunction;
import java9.util.function.Function;

import java9.util.function.BiFunctions;

/**
 * Stateless combiner for two double[] partial results; the two arrays are passed to
 * Collectors.combineDoubleArrays with left first.
 */
public final class DoubleArrayCombiner implements java9.util.function.BinaryOperator {
    public static final DoubleArrayCombiner INSTANCE = new DoubleArrayCombiner();

    @Override
    public BiFunction andThen(Function function) {
        return BiFunctions.andThen(this, function);
    }

    @Override
    public final Object apply(Object left, Object right) {
        return Collectors.combineDoubleArrays((double[]) left, (double[]) right);
    }
}
