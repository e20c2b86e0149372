/*
 * Declares a coroutine-style execute that takes one item and completes with Unit.
 */
package feature.favorite.usecase;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public interface ItemResultUseCase<T> {
    Object execute(final T item, final Continuation<? super Unit> $completion);
}
