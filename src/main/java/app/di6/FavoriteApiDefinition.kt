/*
 * Supplies the favorite API as a Retrofit-generated implementation, so its base URL and converters
 * come from the scope's Retrofit instance.
 */
package app.di6

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import retrofit2.Retrofit
import taxi.tap30.api.FavoriteApi

val FavoriteApiDefinition: (Scope, ParametersHolder) -> FavoriteApi = { scope, _ ->
    scope.get<Retrofit>().create(FavoriteApi::class.java)
}
