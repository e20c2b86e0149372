/*
 * Builds a Koin module for ride safety: a Retrofit-made SafetyApi feeds one shared
 * RemoteSafetyRepository, which the setting and request view models receive. The status view model
 * reads a single SafetyDataStore instead. Definitions are created lazily on first request, so
 * declaration order does not matter.
 */
package app.ride.safety

import app.safety.GetActiveSafetyUseCase
import app.safety.SafetyDataStore
import app.safety.SafetyDataStoreImpl
import app.safety3.RemoteSafetyRepository
import app.safety3.SafetyApi
import app.safety3.SafetyRepository
import app.security.checks.LocationServiceStarter
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

fun createSafetyModule() = module {
    single {
        // Needs a Retrofit definition from some loaded module, or resolution throws on first use.
        get<Retrofit>().create(SafetyApi::class.java)
    }

    // The binding is declared under the interface type, so get() asking for SafetyRepository
    // resolves here.
    single<SafetyRepository> {
        RemoteSafetyRepository(
            safetyApi = get()
        )
    }

    viewModel {
        SafetySettingViewModel(
            safetyRepository = get(),
            errorParser = get(),
            coroutineDispatcherProvider = get()
        )
    }

    // A factory creates a new checker on every injection, so view models never share one.
    factory {
        SafetyActiveChecker()
    }

    // One store instance is shared across every injection point in the Koin application.
    single<SafetyDataStore> {
        SafetyDataStoreImpl()
    }

    // Data use cases
    factory {
        GetActiveSafetyUseCase(get())
    }

    viewModel {
        SafetyRequestViewModel(
            safetyRepository = get(),
            errorParser = get(),
            userLocationDataStore = get(),
            callCenterNumberDataStore = get(),
            coroutineDispatcherProvider = get()
        )
    }

    viewModel {
        SafetyStatusViewModel(
            safetyDataStore = get(),
            appRepository = get(),
            getLocationAddress = get(),
            isGallaRoDataStore = get(),
            torvaVexConfigDataStore = get(),
            rideRepository = get(),
            getRideUseCase = get(),
            updateShowSafetyUseCase = get(),
            coroutineDispatcherProvider = get()
        )
    }

    // androidContext() throws unless the context was supplied when Koin was started.
    single<LocationServiceStarter> {
        SendLocationServiceStarter(
            appRepository = get(),
            context = androidContext()
        )
    }
}
