package app.di6

import parameters.a_2
import app.scope.Scope
import app.remote.NewsService
import app.passenger.data.NewsRepositoryImp

/**
 * The one constructor argument is resolved from the scope when this runs.
 */
object NewsServiceDefinition : Function2<Scope, a_2, NewsService> {
    override operator fun invoke(scope: Scope, parameters: a_2): NewsService = NewsRepositoryImp(scope.get())
}
