/*
 * Registers with Koin a factory for the cancellation confirmation logger and a view model binding
 * for the ride cancellation reason screen, resolving each constructor argument from the container
 * through get().
 */
package app.cancelride

import app.pricing2.CancelRideConfirmationLogger
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

internal fun createRideCancellationModule(): Module {
    return module {

        // A new logger is built each time one is requested, and the view model below receives it
        // through get().
        factory { CancelRideConfirmationLogger(
            getUserIdUseCase = get(),
        ) }

        viewModel {
            RideCancellationReasonViewModel(
                rideRepository = get(),
                getRideUseCase = get(),
                flurryAgent = get(),
                errorParser = get(),
                updateRideDriverDeafness = get(),
                isGallaRoDataStore = get(),
                cancelRideConfirmEventLoggerUserCase = get(),
            )
        }
    }
}
