/*
 * Declares a coroutine-style execute that takes a boolean and completes with a list of T.
 */
package feature.favorite.usecase;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface FlagListUseCase<T> {
    Object execute(final boolean flag, final Continuation<? super List<? extends T>> $completion);
}
