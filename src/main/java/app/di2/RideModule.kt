package app.di2

import app.map.MapService
import app.pricing2.GetRideStatusV22
import app.pricing2.LinePriceDialogStore
import app.pricing2.PrefLinePriceDialogStore
import app.pricing2.SafetyPreferences
import app.pricing2.TripTimeStore
import callevel.CalleVelDialogState
import callevel.CalleVelDialogStore
import org.koin.dsl.module
import taxi.tap30.passenger.feature.ride.GallaRoShowUpViewModel
import taxi.tap30.passenger.feature.ride.RideViewModel

fun createRideModule() = module {
    // Registered as single so every consumer shares one MapService instance across the app scope.
    single {
        MapService(get(), get())
    }

    factory {
        SafetyPreferences()
    }

    factory {
        LineInfoMapper(get())
    }

    // Bound to the CalleVelDialogState interface; consumers asking for the concrete store
    // type will not resolve.
    factory<CalleVelDialogState> {
        CalleVelDialogStore(get())
    }

    // Bound to the LinePriceDialogStore interface so RideViewModel receives the pref-backed
    // implementation.
    factory<LinePriceDialogStore> {
        PrefLinePriceDialogStore(get())
    }

    // Single so trip timing recorded by one ride screen is seen by the next, rather than reset per
    // injection.
    single {
        TripTimeStore(get())
    }

    // Factory gives each injection site a fresh view model; every named argument must have a
    // matching definition in a loaded module or resolution fails at creation time.
    factory {
        RideViewModel(
            rideService = get(),
            appConfigService = get(),
            rideSource = get(),
            tripHistory = get(),
            torvaVexConfigResolver = get(),
            hintsStore = get(),
            safetyPreferences = get(),
            rideVibrator = get(),
            anonymousCallTutorialGate = get(),
            profileProvider = get(),
            rideFareRepository = get(),
            ridePoolTutorialDataStore = get(),
            calleVelDialogState = get(),
            mapService = get(),
            linePriceDialogStore = get(),
            tripTimeStore = get(),
            dispatcherProvider = get()
        )
    }

    factory {
        GallaRoMapViewModel(
            rideExtraInfoSource = get(),
            appConfigService = get(),
            torvaVexConfigResolver = get(),
            rideSource = get(),
            dispatcherProvider = get()
        )
    }

    factory {
        GallaRoShowUpViewModel(
            showUpTimeNotificationsQuery = get(),
            rideSource = get(),
            rideExtraInfoSource = get(),
            calleVelDialogState = get(),
            showUpStore = get(),
            showUpSource = get(),
            timeAssistant = get(),
            coroutineDispatcherProvider = get()
        )
    }

    factory {
        GetRideStatusV22(
            rideStatusFetcher = get(),
            rideQuery = get(),
            rideExtraInfoSetter = get(),
            tippingStore = get(),
            appConfigService = get(),
            rideFareRepository = get(),
            rideReceiptUseCase = get(),
            ratingShownDataStore = get(),
            rideSetter = get(),
            rideSource = get()
        )
    }
}
