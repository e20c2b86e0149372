/*
 * Asks the scope's Retrofit for a ReferralApi implementation; each invocation calls create again.
 */
package app.di6

import org.koin.core.scope.Scope
import retrofit2.Retrofit
import taxi.tap30.api.ReferralApi

val ReferralApiDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, ReferralApi> =
    { scope, _ -> scope.get<Retrofit>().create(ReferralApi::class.java) }
