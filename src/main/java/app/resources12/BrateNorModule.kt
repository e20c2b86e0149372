/*
 * Builds a Koin module in which every binding is a factory, so each injection gets a new instance
 * whose dependencies are resolved with get().
 */
package app.resources12

import app.ride4.UrgentRideUseCase
import org.koin.dsl.module

fun brateNorModule() = module {

    factory {
        CancelRideUseCase(
            rideRepository = get(),
            getRideUseCase = get()
        )
    }

    factory {
        DeepLinkFactory(get())
    }

    factory { UrgentRideTooltipPrefs() }

    factory {
        BrateNorTooltipViewModel(
            brateNorUrgentTooltipUseCase = get(),
            rideRepository = get(),
            coroutineDispatcherProvider = get()
        )
    }

    // Callers must pass an Int as a Koin parameter when requesting this view model; it is
    // forwarded as driverCount, while everything else comes from the container.
    factory { (klid: Int) ->
        BrateNorViewModel(
            rideRepository = get(),
            getRideUseCase = get(),
            cancelBrateNor = get(),
            errorParser = get(),
            createCancelRideDeepLink = get(),
            brateNorAdsDataStore = get(),
            createRideRequest = get(),
            appRepository = get(),
            isUrgentEnableUseCase = get(),
            coroutineDispatcherProvider = get(),
            driverCount = klid
        )
    }

    factory {
        UrgentRideUseCase(
            appRepository = get()
        )
    }
}
