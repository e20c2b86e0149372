package app.common

import io.reactivex.rxjava3.core.Single

/**
 * A use case that answers once: interact builds the Single for one input; the executor and the
 * post-execution thread are the schedulers its work and its result run on.
 */
abstract class SingleUseCase<Output : Any, Input : Any>(
    protected val useCaseExecutor: UseCaseExecutor,
    protected val postExecutionThread: PostExecutionThread,
) {
    abstract fun interact(input: Input): Single<Output>
}
