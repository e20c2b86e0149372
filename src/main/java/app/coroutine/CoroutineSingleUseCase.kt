/*
 * Lets subclasses write a SingleUseCase as one suspending function whose return value interact
 * emits as a Single.
 */
package app.coroutine

import app.common.PostExecutionThread
import app.common.SingleUseCase
import app.common.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

abstract class CoroutineSingleUseCase<Output : Any, Input : Any>(
    useCaseExecutor: UseCaseExecutor,
    postExecutionThread: PostExecutionThread,
) : SingleUseCase<Output, Input>(useCaseExecutor, postExecutionThread) {

    /**
     * Each subscription runs coroutine again; its returned value becomes the success item, and a
     * throw becomes onError.
     */
    override fun interact(input: Input): Single<Output> = rxSingle { coroutine(input) }

    abstract suspend fun coroutine(input: Input): Output
}
