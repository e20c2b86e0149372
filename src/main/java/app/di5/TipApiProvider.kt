/*
 * Koin definition that asks the scope's Retrofit instance to create a TipApi implementation.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import app.ride.tip.TipApi

internal object TipApiProvider : Function2<Scope, ParametersHolder, TipApi> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TipApi {
        val builder = scope.get<Retrofit>()
        // Retrofit.create returns a proxy implementing TipApi that uses this Retrofit's
        // configuration.
        return builder.create(TipApi::class.java)
    }
}
