package app.di6

import org.koin.dsl.module
import polling.RidePollingScheduler
import ride.service2.RidePollingSchedulerRx

internal val schedulersModule = module {

    // One scheduler per app; it keeps the context it receives.
    single<RidePollingScheduler> { RidePollingSchedulerRx(context = get()) }
}
