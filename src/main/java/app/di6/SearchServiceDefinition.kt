/*
 * Supplies the Koin definition that answers SearchService with a SearchRepositoryImp wrapping the
 * search API.
 */
package app.di6

import app.passenger.data.SearchRepositoryImp
import app.remote.SearchService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import taxi.tap30.api.SearchApi

object SearchServiceDefinition : (Scope, ParametersHolder) -> SearchService {

    /**
     * The api argument gets its type from the constructor, and SearchApiDefinition builds a
     * SearchApi for it.
     */
    override fun invoke(scope: Scope, param: ParametersHolder): SearchService =
            SearchRepositoryImp(
                    api = scope.get()
            )
}
