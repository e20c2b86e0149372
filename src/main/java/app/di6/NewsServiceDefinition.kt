/*
 * Returns a NewsRepositoryImp as the NewsService, with its one constructor argument resolved from
 * the Koin scope by type.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.remote.NewsService
import app.passenger.data.NewsRepositoryImp

object NewsServiceDefinition : Function2<Scope, ParametersHolder, NewsService> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): NewsService = NewsRepositoryImp(scope.get())
}
