package app.di6

import org.koin.dsl.module
import app.ride.tip.TipRepository
import app.ride.tip.TipRepositoryImpl

val intoRoute = module {

    // Bound to TipRepository, so lookups by the concrete type will fail.
    single<TipRepository> { TipRepositoryImpl(tipApi = get()) }
}
