/*
 * Supplies a Koin definition, written as a lambda value, that creates UserApi through Retrofit.
 */
package app.di6

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import retrofit2.Retrofit
import taxi.tap30.api.UserApi

val UserApiDefinition: (Scope, ParametersHolder) -> UserApi = { scope, _ ->
    scope.get<Retrofit>().create(UserApi::class.java)
}
