/*
 * Asks the scope's Retrofit instance to generate an InitialApi implementation from the interface;
 * the parameters holder is not used.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import taxi.tap30.api.InitialApi

object InitialApiDefinition : Function2<Scope, ParametersHolder, InitialApi> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): InitialApi = scope.get<Retrofit>().create(InitialApi::class.java)
}
