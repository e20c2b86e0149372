package app.di6

import parameters.a_2
import app.scope.Scope
import retrofit2.Retrofit
import app.res.SmartLocationApi

/**
 * Fails if no Retrofit is bound; the interface proxy comes from it.
 */
object LocationApiDefinition : Function2<Scope, a_2, SmartLocationApi> {
    override operator fun invoke(scope: Scope, parameters: a_2): SmartLocationApi = scope.get<Retrofit>().create(SmartLocationApi::class.java)
}
