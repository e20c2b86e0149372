/*
 * Resolves Retrofit from the scope and has it create a proxy implementing RideRequestApi; the
 * parameters holder passed in goes unused.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import riderequest.RideRequestApi

object RideRequestApiDefinition : Function2<Scope, ParametersHolder, RideRequestApi> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): RideRequestApi = scope.get<Retrofit>().create(RideRequestApi::class.java)
}
