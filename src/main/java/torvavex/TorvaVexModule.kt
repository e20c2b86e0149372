package torvavex

import app.passenger.TorvaVexStepViewModel
import app.torvavex.credit.IsBNPLActivatedUseCase
import obtelio.TorvaVexMapper
import obtelio.TorvaVexRefresher
import obtelio.TorvaVexRetry
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import screen.RidePreviewScreenState
import state.store.BackgroundStatusDataStore
import torvavex.navigation2.TorvaVexNavigator
import torvavex.usecase.GetTorvaVex
import torvavex.usecase.RideRequestTracker
import torvavex.usecase.SelectedServiceTracker
import torvavex.usecase.TorvaVexErrorParser
import torvavex.usecase.TorvaVexTracker
import taxi.tap30.passenger.feature.home.newridepreview.TorvaVexViewModel as RidePreviewViewModel

/**
 * The ride preview: the services and prices offered for the chosen origin and destinations, the
 * steps from choosing a service to sending the request, and their events.
 */
fun torvaVexModule(): Module = module {
    // One step sequence for the whole preview, shared by its screens and sheets.
    single<TorvaVexStepViewModel> { TorvaVexNavigator(get(), get(), get()) }
    factory { TorvaVexMapper(get(), get(), get()) }
    factory { TorvaVexErrorParser(get()) }
    factory { GetTorvaVex(get(), get(), get(), get(), get()) }
    factory { TorvaVexTracker(get()) }
    factory { SelectedServiceTracker(get()) }
    factory { RideRequestTracker(get()) }
    factory { IsBNPLActivatedUseCase(get()) }
    // Whether the preview screen is paused, shared by its view model and its refresher.
    single { RidePreviewScreenState() }
    factory<TorvaVexRefresher> { TorvaVexRetry(get<BackgroundStatusDataStore>().state, get()) }
    viewModel {
        RidePreviewViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get()
        )
    }
}
