/*
 * Supplies the PD referral use case, built only on the referral store resolved from the scope.
 */
package app.di6

import app.datastore.PDReferralStore
import org.koin.core.scope.Scope
import app.security.checks.SetPdReferralUseCase
import org.koin.core.parameter.ParametersHolder

val SetPdReferralUseCaseDefinition :(Scope,ParametersHolder) -> SetPdReferralUseCase = { scope, _ ->
    SetPdReferralUseCase(scope.get<PDReferralStore>())
}
