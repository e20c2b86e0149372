/*
 * Resolves Retrofit from the scope and has it create a proxy that implements NewsApi; the
 * parameters are not read.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import taxi.tap30.api.NewsApi

object NewsApiDefinition : Function2<Scope, ParametersHolder, NewsApi> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): NewsApi = scope.get<Retrofit>().create(NewsApi::class.java)
}
