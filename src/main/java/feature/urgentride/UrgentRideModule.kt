/*
 * Builds the Koin module that wires the urgent-ride feature, from the HTTP API and repository
 * through the submit use case and logger to the view model. Most bindings are factories, so each
 * lookup creates a new object. The info store is the one singleton, so its saved ride info is
 * shared by everyone who asks for it.
 */
package feature.urgentride

import app.passenger.data.UrgentRideRepositoryImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.remote.UrgentRideRepository
import retrofit2.Retrofit
import ride.SubmitUrgentRideUseCase
import taxi.tap30.api.UrgentRideApi

fun createUrgentRideModule() = module {

    // Needs a Retrofit instance that can be resolved from the Koin graph.
    factory<UrgentRideApi> {
        get<Retrofit>().create(UrgentRideApi::class.java)
    }

    factory<UrgentRideRepository> {
        UrgentRideRepositoryImpl(get())
    }

    factory {
        SubmitUrgentRideUseCase(
            rideRepository = get(),
            getRideStatusV22 = get()
        )
    }

    factory {
        UrgentRideLogger(get())
    }

    viewModel<UrgentRideViewModel> {
        UrgentRideViewModel(
            urgentRideRepository = get(),
            getRideUseCase = get(),
            makeSubmitUrgentRide = get(),
            errorParser = get(),
            urgentRideDataStore = get(),
            urgentRideConfirmEventLoggerUseCase = get(),
            coroutineDispatcherProvider = get()
        )
    }

    // Uses single rather than factory so that what one consumer stores is seen by all the others.
    single<UrgentRideInfoProvider> { UrgentRideInfoStore() }
}
