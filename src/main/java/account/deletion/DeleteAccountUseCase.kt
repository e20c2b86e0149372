/*
 * Wraps account deletion in a completable coroutine use case that takes no parameters.
 */
package account.deletion

import app.account.AccountManager2
import app.common.PostExecutionThread
import app.common.UseCaseExecutor
import app.coroutine.CoroutineCompletableUseCase

class DeleteAccountUseCase(
    useCaseExecutor: UseCaseExecutor,
    postExecutionThread: PostExecutionThread,
    val accountManager: AccountManager2
) : CoroutineCompletableUseCase<Unit>(
    useCaseExecutor, postExecutionThread
) {

    /**
     * Returns only after the manager's deleteAccount finishes; any exception it throws propagates
     * to the caller.
     */
    override suspend fun coroutine(params: Unit) {
        return accountManager.deleteAccount()
    }
}
