/*
 * Registers the pre-book Koin bindings and the mappers from domain pre-books to datastore records.
 * The API and PreBookService are app-wide singletons, while use cases and view models are built
 * fresh per request. GetPrebook calls toDataStorePrebookModel on each fetched pre-book before
 * handing the list to SetPrebookDataStore.
 */
package app.prebook

import app.datastore.PrebookStore
import app.remote.PreBookService
import app.prebook2.CancelPreBookUseCase
import app.prebook2.GetPrebookNotifyRemainingTime
import app.prebook2.SubmitPreBookUseCase
import app.navigation3.PrebookReminderViewModel
import app.passenger.data.PreBookingRepositoryImp
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import taxi.tap30.api.PrebookApi
import taxi.tap30.passenger.datastore.EstimatedPrice
import taxi.tap30.passenger.datastore.Place
import taxi.tap30.passenger.datastore.Prebook
import taxi.tap30.passenger.domain.entity.PreBook

fun createPreBookModule(): Module = module {
    // Needs a Retrofit binding registered elsewhere, or Koin fails when resolving it.
    single<PrebookApi> { get<Retrofit>().create(PrebookApi::class.java) }
    // Bound under the interface type, so consumers such as GetPrebook resolve PreBookService, not
    // the implementation class.
    single<PreBookService> { PreBookingRepositoryImp(get()) }
    factory { SetPrebookDataStore(get<PrebookStore>()) }
    factory { SubmitPreBookUseCase(get(), get()) }
    factory { CancelPreBookUseCase(get(), get()) }
    // The explicit type argument resolves the second parameter from the SetPrebookDataStore
    // factory above.
    factory { GetPrebook(get(), get<SetPrebookDataStore>()) }

    factory {
        // Arguments are resolved by inferred parameter type, and the seventh is pinned to
        // GetPrebook.
        PreBookViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get<GetPrebook>(),
            get()
        )
    }

    // GetPrebookNotifyRemainingTime is a factory, so each reminder view model receives a fresh state object rather
    // than a shared one.
    factory { GetPrebookNotifyRemainingTime() }

    factory {
        PrebookReminderViewModel(
            getPrebookNotifyRemainingTime = get(),
            notificationDataStore = get(),
            coroutineDispatcherProvider = get(),
        )
    }
}

/**
 * Copies fields one to one, mapping origin and each destination, in order, through
 * toPlaceDataStoreModel.
 */
fun PreBook.toDataStorePrebookModel(): Prebook {
    return Prebook(
        id = id,
        origin = origin.toPlaceDataStoreModel(),
        destinations = destinations.map { it.toPlaceDataStoreModel() },
        reservedTime = reservedTime,
        estimatedPrice = estimatedPrice.toEstimatedPriceDataStoreModel(),
    )
}

fun taxi.tap30.passenger.domain.entity.EstimatedPrice.toEstimatedPriceDataStoreModel(): EstimatedPrice {
    return EstimatedPrice(
        minPrice = minPrice,
        maxPrice = maxPrice,
    )
}

fun taxi.tap30.passenger.domain.entity.Place.toPlaceDataStoreModel(): Place {
    return Place(
        shortAddress = shortAddress,
        address = address,
        location = location
    )
}
