/*
 * Shared Function that casts its argument to long[] and returns Collectors.finishLongArray of it;
 * a non-long[] argument throws ClassCastException, and andThen and compose keep the interface
 * defaults.
 */
package java9.util.stream;

import java9.util.function.Function;


public final class LongArrayFinisher implements java9.util.function.Function {
    public static final LongArrayFinisher INSTANCE = new LongArrayFinisher();

    @Override
    public Function andThen(Function function) {
        return java9.util.function.Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object container) {
        return Collectors.finishLongArray((long[]) container);
    }

    @Override
    public Function compose(Function function) {
        return java9.util.function.Function.super.compose(function);
    }
}
