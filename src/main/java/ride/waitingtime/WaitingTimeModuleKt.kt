/*
 * Builds a Koin module that supplies WaitingTimeViewModel and the UpdateRideWaitingTime it depends
 * on; because UpdateRideWaitingTime is a factory, each resolution creates a new instance from
 * RideService and GetRideStatus.
 */
package ride.waitingtime

import app.ride.observers.RideSource
import dispatcher.CoroutineDispatcherProvider
import app.api.ThrowableErrorParser
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import app.remote.RideService
import app.pricing2.GetRideStatus
import app.pricing2.UpdateRideWaitingTime

public fun waitingTimeModule(): Module =
    module {
        viewModel<WaitingTimeViewModel> {
            // The two null arguments to each get are the qualifier and parameters, so the
            // unqualified definition of each type is resolved.
            WaitingTimeViewModel(
                updateRideWaitingTime = get<UpdateRideWaitingTime>(null, null),
                errorParser = get<ThrowableErrorParser>(null, null),
                getRideUseCase = get<RideSource>(null, null),
                coroutineDispatcherProvider = get<CoroutineDispatcherProvider>(null, null)
            )
        }

        factory<UpdateRideWaitingTime> {
            UpdateRideWaitingTime(rideRepository = get<RideService>(null, null), getRideStatus = get<GetRideStatus>(null, null))
        }
    }
