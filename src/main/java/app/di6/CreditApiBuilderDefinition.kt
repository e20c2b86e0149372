/*
 * Resolves Retrofit from the scope and creates the CreditApi interface from it; the definition's
 * parameters go unused.
 */
package app.di6

import org.koin.core.scope.Scope
import retrofit2.Retrofit
import taxi.tap30.api.CreditApi

val CreditApiBuilderDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, CreditApi> =
    { scope, _ -> scope.get<Retrofit>().create(CreditApi::class.java) }
