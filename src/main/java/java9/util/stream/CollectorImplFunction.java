/*
 * Shared Function whose apply returns whatever Collectors.CollectorImpl.passThrough gives for the
 * value; it has no fields, so the single INSTANCE can be reused by any caller.
 */
package java9.util.stream;

import java9.util.function.Function;


public final class CollectorImplFunction implements java9.util.function.Function {
    public static final CollectorImplFunction INSTANCE = new CollectorImplFunction();

    @Override
    public Function andThen(Function function) {
        return java9.util.function.Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object value) {
        return Collectors.CollectorImpl.passThrough(value);
    }

    @Override
    public Function compose(Function function) {
        return java9.util.function.Function.super.compose(function);
    }
}
