/*
 * Declares a Koin module that wires the ride feature's preferences, timers, dialog stores, status
 * use case and view models. Every definition is a factory, so each resolution builds a fresh
 * instance and none of these objects is shared between consumers. Each get() is resolved by the
 * declared type of the parameter it fills, looked up in whatever modules are loaded with this one.
 * The module must be loaded into Koin before any of these types is injected.
 */
package app.di2

import app.cyrorio.CyroRioViewModel
import app.pricing2.GetRideStatusV22
import app.pricing2.LinePriceDialogStore
import app.pricing2.LinePriceDialogStoreImpl
import app.pricing2.LinePriceTimer
import maplabel.LabelManager
import app.pricing2.RideFinisher
import app.pricing2.SafetyPreferences
import callevel.CalleVelDialogState
import org.koin.dsl.module
import taxi.tap30.passenger.feature.ride.GallaRoShowUpViewModel
import taxi.tap30.passenger.feature.ride.RideViewModel

fun createRideModule() = module {
    factory {
        SafetyPreferences()
    }

    factory {
        RideFinisher(get())
    }

    factory {
        LineInfoMapper(get())
    }

    // Each consumer gets its own; the shown flags live in preferences, so they are shared anyway.
    factory<CalleVelDialogState> {
        CalleVelDialogState(get())
    }

    // The binding is registered under the interface type, so consumers must request
    // LinePriceDialogStore, not the Impl class, to be served by this definition.
    factory<LinePriceDialogStore> {
        LinePriceDialogStoreImpl(get())
    }

    // The line price countdown and the map label each run one ticker for the ride screen.
    factory {
        LinePriceTimer(get())
    }

    factory {
        // Both arguments are resolved by LabelManager's own parameter types, so their order
        // follows the constructor and not anything set here.
        LabelManager(get(), get())
    }

    // Named arguments leave the order free, but each get() still resolves by type, so a parameter
    // whose type has no definition in the loaded modules makes creation fail the first time this
    // view model is requested.
    factory {
        RideViewModel(
            rideRepository = get(),
            appRepository = get(),
            getRideUseCase = get(),
            notificationDataStore = get(),
            getRideConfig = get(),
            hintsDataStore = get(),
            getRideSafetyTutorial = get(),
            vibrateForRide = get(),
            shouldShowAnonymousDialog = get(),
            loadSavedUser = get(),
            updateRideDriverDeafness = get(),
            safetyDataStore = get(),
            calleVelDialogUseCase = get(),
            labelManager = get(),
            linePriceInfoUseCase = get(),
            lineFinalizationTimer = get(),
            coroutineDispatcherProvider = get()
        )
    }

    factory {
        GallaRoMapViewModel(
            getRideExtraInfoUseCase = get(),
            appRepository = get(),
            getRideConfig = get(),
            getRideUseCase = get(),
            coroutineDispatcherProvider = get()
        )
    }

    factory {
        GallaRoShowUpViewModel(
            notificationGallaRoDataStore = get(),
            getRideUseCase = get(),
            getRideExtraInfoUseCase = get(),
            calleVelDialogUseCase = get(),
            getShowUpFeedbackUseCase = get(),
            updateShowUpDismissStateUseCase = get(),
            timeAssistant = get(),
            dispatcherProvider = get()
        )
    }

    // The free ride section of the ride screen, following the passenger's referral.
    factory {
        CyroRioViewModel(get(), get())
    }

    // Built anew on each request, so no fetched status or cached state carries over between the
    // objects that inject it.
    factory {
        GetRideStatusV22(
            fetchRideUseCase = get(),
            isGallaRoDataStore = get(),
            setRideExtraInfoUseCase = get(),
            tipDataStore = get(),
            appRepository = get(),
            updateRideDriverDeafness = get(),
            getRideReceipt = get(),
            rateDataStore = get(),
            setRideUseCase = get(),
            getRideUseCase = get()
        )
    }
}
