/*
 * Supplies the Koin definition that builds GetCredit from two dependencies resolved in the calling
 * scope.
 */
package app.di6

import app.credit2.GetCredit
import app.credit2.SetCreditDataUseCase
import app.remote.PaymentService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object GetCreditDefinition : (Scope, ParametersHolder) -> GetCredit {

    /**
     * Both arguments get their types from the GetCredit constructor parameters, so each needs a
     * matching binding.
     */
    override fun invoke(scope: Scope, param: ParametersHolder): GetCredit =
            GetCredit(
                    creditRepository = scope.get(),
                    setCreditDataStore = scope.get()
            )
}
