/*
 * BiFunction that holds one Function and, on apply, hands it with both arguments to
 * Collectors.applyMapping, returning that call's result unchanged; andThen keeps the interface
 * default.
 */
package java9.util.stream;

import java9.util.function.BiFunction;
import java9.util.function.Function;


public final class MappingBiFunction implements java9.util.function.BiFunction {
    public final java9.util.function.Function function;
    public MappingBiFunction(java9.util.function.Function function) {
        this.function = function;
    }

    @Override
    public BiFunction andThen(Function after) {
        return java9.util.function.BiFunction.super.andThen(after);
    }

    @Override
    public final Object apply(Object first, Object second) {
        return Collectors.applyMapping(this.function, first, second);
    }
}
