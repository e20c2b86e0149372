/*
 * Resolves Retrofit from the scope and calls create with LocationApi's class, which yields a
 * runtime proxy implementing that interface.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import taxi.tap30.api.LocationApi

object LocationApiServiceDefinition : Function2<Scope, ParametersHolder, LocationApi> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): LocationApi = scope.get<Retrofit>().create(LocationApi::class.java)
}
