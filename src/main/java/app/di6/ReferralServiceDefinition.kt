/*
 * Supplies the referral service as a remote repository over the referral API. The scope resolves
 * the API, and parameters are ignored.
 */
package app.di6

import app.passenger.data.RemoteDorviRaRepository
import app.remote.ReferralService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import taxi.tap30.api.ReferralApi

val ReferralServiceDefinition: (Scope, ParametersHolder) -> ReferralService = { scope, _ ->
    (RemoteDorviRaRepository(scope.get<ReferralApi>()))
}
