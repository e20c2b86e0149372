/*
 * Single-shot use case that reports whether the repository has a profile, run through the executor
 * and post-execution thread handed to the base class.
 */
package app.user2

import app.coroutine.CoroutineSingleUseCase
import app.common.PostExecutionThread
import app.common.UseCaseExecutor
import app.passenger.UserRepository

class HasProfileUseCase constructor(
    useCaseExecutor: UseCaseExecutor,
    postExecutionThread: PostExecutionThread,
    val repository: UserRepository
) : CoroutineSingleUseCase<Boolean, Unit>(useCaseExecutor, postExecutionThread) {
    override suspend fun coroutine(input: Unit): Boolean {
        return repository.hasProfile()
    }
}
