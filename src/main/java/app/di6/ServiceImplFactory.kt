package app.di6

import org.koin.dsl.module
import app.ride.tip.RouteConfig
import app.ride.tip.TipRepositoryImpl

val intoRoute = module {

    // Bound to RouteConfig, so lookups by the concrete type will fail.
    single<RouteConfig> { TipRepositoryImpl(tipApi = get()) }
}
