/*
 * Adapts a Flow into a Reactive Streams Publisher: each subscribe call builds a fresh
 * ContextInjectingSubscription over the same source and context and passes it to the subscriber's
 * onSubscribe.
 */
package app.injection;

import coroutinecontext.AdventureListItem;

import java.util.Objects;

import kotlinx.coroutines.flow.Flow;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class ContextInjectingPublisher<T> implements Publisher<T> {

   public final Flow<T> source;
   public final AdventureListItem context;

   public ContextInjectingPublisher(Flow<? extends T> source, AdventureListItem context) {
      this.source = (Flow<T>) source;
      this.context = context;
   }

   @Override
   public void subscribe(Subscriber<? super T> subscriber) {
      // A null subscriber fails here with NullPointerException before any subscription is built.
      Objects.requireNonNull(subscriber);
      subscriber.onSubscribe(new ContextInjectingSubscription<T>(this.source, subscriber, this.context));
   }
}
