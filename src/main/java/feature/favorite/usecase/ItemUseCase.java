/*
 * Declares a coroutine-style execute that takes an item and completes with a T.
 */
package feature.favorite.usecase;

import kotlin.coroutines.Continuation;

public interface ItemUseCase<T> {
    Object execute(final T item, final Continuation<? super T> $completion);
}
