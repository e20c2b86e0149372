/*
 * Shared Function that casts its argument to long[] and returns Collectors.convertLongArray of it;
 * a non-long[] argument throws ClassCastException, and andThen and compose keep the interface
 * defaults.
 */
package java9.util.stream;

import java9.util.function.Function;


public final class LongArrayConverter implements java9.util.function.Function {
    public static final LongArrayConverter INSTANCE = new LongArrayConverter();

    @Override
    public Function andThen(Function function) {
        return java9.util.function.Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object container) {
        return Collectors.convertLongArray((long[]) container);
    }

    @Override
    public Function compose(Function function) {
        return java9.util.function.Function.super.compose(function);
    }
}
