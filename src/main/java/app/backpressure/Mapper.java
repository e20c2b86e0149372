package app.backpressure;

import io.reactivex.Observable;

/**
 * Receives the wrapped Observable rather than a bare T.
 */
public interface Mapper<T, R> {
    R apply(Observable<T> t);
}
