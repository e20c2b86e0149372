/*
 * Shared Predicate that casts its argument to java9.util.OptionalLong and tests isPresent, so it
 * is true for a filled holder and false for an empty one. A non-OptionalLong argument throws
 * ClassCastException and null throws NullPointerException.
 */
package java9.util.stream;

import java9.util.OptionalLong;
import java9.util.function.Predicate;


public final class OptionalLongPresentPredicate implements java9.util.function.Predicate {
    public static final OptionalLongPresentPredicate INSTANCE = new OptionalLongPresentPredicate();

    @Override
    public Predicate and(Predicate predicate) {
        return java9.util.function.Predicate.super.and(predicate);
    }

    @Override
    public Predicate negate() {
        return java9.util.function.Predicate.super.negate();
    }

    @Override
    public Predicate or(Predicate predicate) {
        return java9.util.function.Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object optional) {
        return ((OptionalLong) optional).isPresent();
    }
}
