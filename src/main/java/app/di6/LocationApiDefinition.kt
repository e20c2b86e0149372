/*
 * Generates a SmartLocationApi implementation through the Retrofit instance found in the scope, so
 * its calls share that Retrofit's configuration.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import app.res.SmartLocationApi

object LocationApiDefinition : Function2<Scope, ParametersHolder, SmartLocationApi> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): SmartLocationApi = scope.get<Retrofit>().create(SmartLocationApi::class.java)
}
