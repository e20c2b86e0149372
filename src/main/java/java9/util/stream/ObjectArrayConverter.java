/*
 * Shared Function that casts its argument to Object[] and returns Collectors.convertObjectArray of
 * it; a non-array argument throws ClassCastException, and andThen and compose keep the interface
 * defaults.
 */
package java9.util.stream;

import java9.util.function.Function;


public final class ObjectArrayConverter implements java9.util.function.Function {
    public static final ObjectArrayConverter INSTANCE = new ObjectArrayConverter();

    @Override
    public Function andThen(Function function) {
        return java9.util.function.Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object container) {
        return Collectors.convertObjectArray((Object[]) container);
    }

    @Override
    public Function compose(Function function) {
        return java9.util.function.Function.super.compose(function);
    }
}
