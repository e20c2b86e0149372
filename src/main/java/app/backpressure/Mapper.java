package app.backpressure;

import app.backpressure.b0_2;

/**
 * Receives the wrapped b0_2 value rather than a bare T.
 */
public interface Mapper<T, R> {
    R apply(b0_2<T> t);
}
