/*
 * Lets subclasses write a CompletableUseCase as one suspending coroutine function, which interact
 * wraps as a Completable.
 */
package app.coroutine

import app.common.CompletableUseCase
import app.common.PostExecutionThread
import app.common.UseCaseExecutor
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable

abstract class CoroutineCompletableUseCase<Input : Any>(
    useCaseExecutor: UseCaseExecutor,
    postExecutionThread: PostExecutionThread,
) : CompletableUseCase<Input>(useCaseExecutor, postExecutionThread) {

    /**
     * The Completable is cold, so each subscription runs coroutine again, and a thrown exception
     * reaches subscribers as onError.
     */
    override fun interact(input: Input): Completable = rxCompletable { coroutine(input) }

    abstract suspend fun coroutine(input: Input)

}
