package app.di6

import app.datastore.PDReferralStore
import app.scope.Scope
import app.security.checks.SetPdReferralUseCase
import parameters.ParametersHolder

/**
 * Builds the use case from the resolved PDReferralStore alone; parameters unused.
 */
val SingleDepServiceDefinition :(Scope,ParametersHolder) -> SetPdReferralUseCase = {p0,p1 ->
    SetPdReferralUseCase(p0.get<PDReferralStore>())
}
