package torvavex

import app.passenger.TorvaVexStepViewModel
import app.torvavex.credit.GetTorvaVexCreditAvailability
import app.torvavex.credit.IsBNPLActivatedUseCase
import app.torvavex.credit.TorvaVexViewModelFactory
import obtelio.TorvaVexMapper
import obtelio.RemoteTorvaVexRepository
import obtelio.TorvaVexRefresher
import obtelio.TorvaVexRepository
import obtelio.TorvaVexRetry
import obtelio.TorvaVexViewModel
import org.koin.android.ext.koin.androidContext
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
import taxi.tap30.passenger.feature.home.newridepreview.usecase.CancelTorvaVexWorker.CancelTorvaVexScheduler

/**
 * The ride preview: the services and prices offered for the chosen origin and destinations, the
 * steps from choosing a service to sending the request, and their events.
 */
fun torvaVexModule(): Module = module {
    // One step sequence for the whole preview, shared by its screens and sheets.
    single<TorvaVexStepViewModel> { TorvaVexNavigator(get(), get(), get()) }
    // The ride preview from the server: fetched for a request, cancelled by its token.
    single<TorvaVexRepository> { RemoteTorvaVexRepository(get()) }
    factory { TorvaVexMapper(get(), get(), get()) }
    factory { TorvaVexErrorParser(get()) }
    factory { GetTorvaVex(get(), get(), get(), get(), get()) }
    factory { TorvaVexTracker(get()) }
    factory { SelectedServiceTracker(get()) }
    factory { RideRequestTracker(get()) }
    factory { IsBNPLActivatedUseCase(get()) }
    factory { GetTorvaVexCreditAvailability(get(), get()) }
    // The credit the preview shows, and the sheet's expanded state and categories its screens share.
    viewModel { TorvaVexViewModelFactory(get(), get()) }
    viewModel { TorvaVexViewModel(get()) }
    // Whether the preview screen is paused, shared by its view model and its refresher.
    single { RidePreviewScreenState() }
    factory<TorvaVexRefresher> { TorvaVexRetry(get<BackgroundStatusDataStore>().state, get()) }
    // Cancels a preview's token in the background once its screen closes.
    factory { CancelTorvaVexScheduler(androidContext()) }
    viewModel {
        RidePreviewViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get()
        )
    }
}
