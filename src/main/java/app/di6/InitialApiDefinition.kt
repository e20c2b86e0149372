package app.di6

import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import taxi.tap30.api.InitialApi

/**
 * Needs Retrofit in the scope; InitialApi is created as its proxy.
 */
object InitialApiDefinition : Function2<Scope, a_2, InitialApi> {
    override operator fun invoke(scope: Scope, parameters: a_2): InitialApi = scope.get<Retrofit>().create(InitialApi::class.java)
}
