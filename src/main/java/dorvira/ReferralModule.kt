/*
 * Registers referral Koin bindings: API, service and store as singletons, use cases as factories
 * built per injection, and a view model resolving its other dependencies from the container.
 */
package dorvira

import app.datastore.PDReferralStore
import app.referral.GetPassengerReferralInfoUseCase
import retrofit2.Retrofit
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import app.passenger.data.RemoteDorviRaRepository
import app.remote.ReferralService
import app.data.store.ReferralStore
import taxi.tap30.api.ReferralApi
import app.security.checks.SetPdReferralUseCase
import app.security.checks.SyncPassengerReferralUseCase

fun pdReferralModule(): Module = module {
    // Needs a Retrofit binding in the container; without one, resolving this fails.
    single<ReferralApi> { get<Retrofit>().create(ReferralApi::class.java) }
    single<ReferralService> { RemoteDorviRaRepository(get()) }
    single<PDReferralStore> { ReferralStore() }

    factory { SetPdReferralUseCase(get()) }
    // Anyone asking for GetPassengerReferralInfoUseCase receives a SyncPassengerReferralUseCase.
    factory<GetPassengerReferralInfoUseCase> { SyncPassengerReferralUseCase(get(), get()) }
    factory { ReferDriverUseCase(get()) }
    factory { GetReferredUsersUseCase(get()) }
    viewModel { DorviRaViewModel(get(), get(), get(), get(), androidContext().resources, get()) }
}
