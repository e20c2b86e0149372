/*
 * Binds RidePollingRxScheduler<Ride> to one shared RidePollingSchedulerRx, which is built with the
 * Context that Koin resolves.
 */
package app.di6

import org.koin.dsl.module
import scheduler.RidePollingRxScheduler
import taxi.tap30.passenger.domain.entity.Ride
import ride.service2.RidePollingSchedulerRx

internal val schedulersModule = module {

    single<RidePollingRxScheduler<Ride>> { RidePollingSchedulerRx(context = get()) }
}
