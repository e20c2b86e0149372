package app.di6

import app.ride.tip.TipApi
import app.scope.Scope
import retrofit2.Retrofit

/**
 * Like the other API bindings, this requires a Retrofit instance in scope.
 */
val TipApiDefinition: Function2<Scope, gp.a_2, TipApi> =
    { scope, _ -> scope.get<Retrofit>().create(TipApi::class.java) }
