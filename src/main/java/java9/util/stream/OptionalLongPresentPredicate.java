package java9.util.stream;

import java9.util.OptionalLong;
import java9.util.function.Predicate;

import java9.util.function.Predicates;

/**
 * Stateless predicate shared through INSTANCE; test casts its argument, so anything other than an
 * OptionalLong throws ClassCastException and null throws NullPointerException.
 */
public final class OptionalLongPresentPredicate implements java9.util.function.Predicate {
    public static final OptionalLongPresentPredicate INSTANCE = new OptionalLongPresentPredicate();

    @Override
    public Predicate and(Predicate predicate) {
        return Predicates.and(this, predicate);
    }

    @Override
    public Predicate negate() {
        return Predicates.negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return Predicates.or(this, predicate);
    }

    @Override
    public final boolean test(Object optional) {
        return ((OptionalLong) optional).isPresent();
    }
}
