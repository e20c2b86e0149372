/*
 * Supplies the Koin definition that makes a Retrofit implementation of SearchApi from the Retrofit
 * in scope.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import taxi.tap30.api.SearchApi

object SearchApiDefinition : Function2<Scope, ParametersHolder, SearchApi> {
    /**
     * Retrofit.create returns a proxy implementing the SearchApi interface, using the base
     * configuration of that Retrofit.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): SearchApi = scope.get<Retrofit>().create(SearchApi::class.java)
}
