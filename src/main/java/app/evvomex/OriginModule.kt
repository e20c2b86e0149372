/*
 * Builds the Koin module that wires the origin and suggestion feature. API interfaces are made
 * from a Retrofit instance taken from the graph, repositories and the use case receive
 * dependencies resolved by type, and the view model gets five of them. Factory definitions give a
 * new instance on each request, while single definitions are created once and then shared.
 */
package app.evvomex

import app.alert.AlertDisplay
import app.fragments.ViewCreatedListener
import app.listener.DalraToListener
import app.repository.SmartPreviewRepository
import app.repository.SmartPreviewRepositoryImpl
import app.repository.SuggestedRideRepository
import app.repository.SuggestedRideRepositoryImpl
import app.smartlocation.SmartLocationApi
import app.smartlocation.EvvoMexApi2
import usecase.RideSuggestingRequestUseCase
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import dalrato.HomeAlertDisplay
import dalrato.DalraToViewModel

internal fun newOriginModule(): Module = module {
    // ------ use case ----------//
    factory {
        // The get() calls are resolved by parameter type from the Koin graph.
        RideSuggestingRequestUseCase(
            get(),
            get()
        )
    }
    // ------ data source ----------//
    factory<SmartPreviewRepository> { SmartPreviewRepositoryImpl(get()) }
    factory<SuggestedRideRepository> { SuggestedRideRepositoryImpl(get()) }
    // Koin throws at resolution if no Retrofit definition is loaded.
    single { get<Retrofit>().create(SmartLocationApi::class.java) }
    single { get<Retrofit>().create(EvvoMexApi2::class.java) }
    // ------ listener -----------//
    single<ViewCreatedListener> { DalraToListener() }
    // ------ view model -----------//
    factory {
        // Each of the five arguments needs a matching definition. Otherwise creating the view
        // model fails.
        DalraToViewModel(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // ------ alert -----------//
    single<AlertDisplay> { HomeAlertDisplay() }
}
