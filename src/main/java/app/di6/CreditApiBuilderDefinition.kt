package app.di6

import app.scope.Scope
import retrofit2.Retrofit
import taxi.tap30.api.CreditApi

/**
 * Creates the credit API through the Retrofit instance registered in scope.
 */
val CreditApiBuilderDefinition: Function2<Scope, gp.a_2, CreditApi> =
    { scope, _ -> scope.get<Retrofit>().create(CreditApi::class.java) }
