/*
 * Holds a source publisher, a mapper from each item to an inner publisher, a concurrency limit and
 * an error mode, and on subscription hands them to a subscriber built by
 * DestinationLoyaltyBannerBinding.subscribe.
 */
package app.rx2;

import androidx.arch.core.util.Function;
import reactive.Publisher;
import reactive.Subscriber;
import util.ErrorMode;

public final class FlatMapObservable<T, R> extends app.backpressure.Observable<R> {

    public final Publisher<T> source;

    public final Function<? super T, ? extends Publisher<? extends R>> mapper;

    public final int maxConcurrency;

    public final ErrorMode errorMode;

    public FlatMapObservable(Publisher<T> source, Function<? super T, ? extends Publisher<? extends R>> mapper, int maxConcurrency, ErrorMode errorMode) {
        this.source = source;
        this.mapper = mapper;
        this.maxConcurrency = maxConcurrency;
        this.errorMode = errorMode;
    }

    @Override
    public void subscribeActual(Subscriber<? super R> child) {
        // When this returns true the child is already connected, so the general subscriber is
        // never built and the source is not subscribed here.
        if (ScalarXMap.tryScalarXMapSubscribe(source, child, mapper)) {
            return;
        }

        source.subscribe(DestinationLoyaltyBannerBinding.subscribe(child, mapper, maxConcurrency, errorMode));
    }
}
