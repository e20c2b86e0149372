package app.di6

import app.scope.Scope
import retrofit2.Retrofit
import taxi.tap30.api.ReferralApi

/**
 * Fails at resolution time unless a Retrofit instance is registered in scope.
 */
val ReferralApiDefinition: Function2<Scope, gp.a_2, ReferralApi> =
    { scope, _ -> scope.get<Retrofit>().create(ReferralApi::class.java) }
