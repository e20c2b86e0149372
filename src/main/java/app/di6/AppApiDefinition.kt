/*
 * Resolves Retrofit from the Koin scope and has it create an implementation of the AppApi
 * interface.
 */
package app.di6

import org.koin.core.scope.Scope
import retrofit2.Retrofit
import taxi.tap30.api.AppApi

val AppApiDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, AppApi> =
    { scope, _ -> scope.get<Retrofit>().create(AppApi::class.java) }
