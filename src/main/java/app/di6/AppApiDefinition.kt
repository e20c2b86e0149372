package app.di6

import app.scope.Scope
import retrofit2.Retrofit
import taxi.tap30.api.AppApi

/**
 * Needs a Retrofit instance in the scope; Retrofit generates the interface implementation.
 */
val AppApiDefinition: Function2<Scope, gp.a_2, AppApi> =
    { scope, _ -> scope.get<Retrofit>().create(AppApi::class.java) }
