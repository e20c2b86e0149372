package app.pricing3

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repository.SurgeRepository
import repository.PriceChangeRepositoryImpl
import retrofit2.Retrofit
import surge.SurgeDataStore
import surge.SurgePricingRepositoryImpl

fun surgeModule() = module {

    // Single instance, so all users share one SurgeDataStore.
    single<SurgeDataStore> {
        SurgePricingRepositoryImpl()
    }

    // Factory, so each injection gets a fresh repository over a PriceChangeApi.
    factory<SurgeRepository> {
        PriceChangeRepositoryImpl(get<PriceChangeApi>())
    }

    // Needs a Retrofit binding from another module.
    factory<PriceChangeApi> { get<Retrofit>().create(PriceChangeApi::class.java) }

    viewModel {
        SurgeInfoViewModel(get())
    }

    viewModel {
        SurgePriceChangeViewModel(surgeRepository = get(),coroutineDispatcherProvider = get(),errorParser = get())
    }
}
