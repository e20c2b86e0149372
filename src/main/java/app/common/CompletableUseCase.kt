package app.common

import io.reactivex.rxjava3.core.Completable

/**
 * A use case that only completes or fails: interact builds the Completable for one input; the
 * executor and the post-execution thread are the schedulers its work and its result run on.
 */
abstract class CompletableUseCase<Input : Any>(
    protected val useCaseExecutor: UseCaseExecutor,
    protected val postExecutionThread: PostExecutionThread,
) {
    abstract fun interact(input: Input): Completable
}
