/*
 * Exposes GetCredit as a single-result coroutine use case that takes no input, running it through
 * the given executor and post-execution thread.
 */
package app.credit2

import app.common.PostExecutionThread
import app.common.UseCaseExecutor
import app.coroutine.CoroutineSingleUseCase
import taxi.tap30.passenger.domain.entity.CreditData

class GetCreditUseCase(
    useCaseExecutor: UseCaseExecutor,
    postExecutionThread: PostExecutionThread,
    private val getCredit: GetCredit
) : CoroutineSingleUseCase<CreditData, Unit>(useCaseExecutor, postExecutionThread){

    /**
     * Params are Unit, so every call fetches and stores credit the same way.
     */
    override suspend fun coroutine(params: Unit): CreditData {
        return getCredit.execute()
    }
}
