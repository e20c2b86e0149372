/*
 * Declares one generic operation taking a Publisher and an AdventureListItem and returning a
 * same-typed Publisher.
 */
package app.injection;

import coroutinecontext.AdventureListItem;

import org.reactivestreams.Publisher;

public interface ContextInjector {

   <T> Publisher<T> injectCoroutineContext(Publisher<T> publisher, AdventureListItem context);
}
