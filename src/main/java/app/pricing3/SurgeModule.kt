package app.pricing3

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repository.SurgeRepository as PriceChangeRepository
import repository.PriceChangeRepositoryImpl
import retrofit2.Retrofit
import surge.SurgeDataStore as SurgePricingRepository
import surge.SurgePricingRepositoryImpl
import app.pricing3.PriceChangeApi as SurgeApi

fun surgeModule() = module {

    // Single instance, so all users share one SurgePricingRepository.
    single<SurgePricingRepository> {
        SurgePricingRepositoryImpl()
    }

    // Factory, so each injection gets a fresh repository over a SurgeApi.
    factory<PriceChangeRepository> {
        PriceChangeRepositoryImpl(get<SurgeApi>())
    }

    // Needs a Retrofit binding from another module.
    factory<SurgeApi> { get<Retrofit>().create(SurgeApi::class.java) }

    viewModel {
        SurgeInfoViewModel(get())
    }

    viewModel {
        SurgePriceChangeViewModel(surgeRepository = get(),coroutineDispatcherProvider = get(),errorParser = get())
    }
}
