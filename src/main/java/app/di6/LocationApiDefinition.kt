package app.di6

import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import app.res.SmartLocationApi

/**
 * Fails if no Retrofit is bound; the interface proxy comes from it.
 */
object LocationApiDefinition : Function2<Scope, a_2, SmartLocationApi> {
    override operator fun invoke(scope: Scope, parameters: a_2): SmartLocationApi = scope.get<Retrofit>().create(SmartLocationApi::class.java)
}
