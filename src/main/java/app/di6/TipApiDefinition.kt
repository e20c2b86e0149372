/*
 * Creates the TipApi interface from the Retrofit instance held in the scope.
 */
package app.di6

import app.ride.tip.TipApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit

val TipApiDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, TipApi> =
    { scope, _ -> scope.get<Retrofit>().create(TipApi::class.java) }
