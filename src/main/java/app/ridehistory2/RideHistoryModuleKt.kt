/*
 * Wires the ride history feature into Koin. Both use cases read through one shared
 * RideHistoryRepository, which is backed by the remote RideApi. The view models, mapper and
 * fetcher are built fresh on every lookup. The details view model also needs a RideId that the
 * caller supplies at injection time.
 */
package app.ridehistory2

import app.ridehistory.RideHistoryMapper
import app.queries.RideQuery
import app.ride.observers.RideSource
import app.api.ThrowableErrorParser
import dispatcher.CoroutineDispatcherProvider
import app.torvavex.TorvaVexConfigDataStore
import app.pricing2.RideReceiptUseCase
import app.remote.RideService
import ride.DriverPictureFetcher
import retrofit2.Retrofit
import okhttp3.HttpUrl
import org.koin.android.ext.koin.androidContext
import taxi.tap30.api.RideApi
import taxi.tap30.passenger.domain.entity.RideId

fun rideHistoryModule(): org.koin.core.module.Module = org.koin.dsl.module {
    factory<GetRideHistoryUseCase> { GetRideHistoryUseCase(get<RideHistoryRepository>()) }
    factory<GetRideHistoryDetailsUseCase> { GetRideHistoryDetailsUseCase(get<RideHistoryRepository>(), get<TorvaVexConfigDataStore>()) }

    factory<RideHistoryMapper> { RideHistoryMapper(androidContext(), get<HttpUrl>()) }

    // A fresh RideApi is created from Retrofit on every lookup, since this is a factory and not a
    // single.
    factory<RideApi> { get<Retrofit>().create(RideApi::class.java) }

    // As a single, the repository captures the RideApi it is given on first resolution, so later
    // factory-made RideApi instances never reach it.
    single<RideHistoryRepository> {
        RemoteRideHistoryRepository(get<RideApi>())
    }
    factory<DriverPictureFetcher> { DriverPictureFetcher(get<RideService>()) }

    // The list view model takes no runtime parameters; everything comes from the graph.
    factory<RideHistoryViewModel> { RideHistoryViewModel(get<GetRideHistoryUseCase>(), get<RideQuery>(), get<ThrowableErrorParser>(), get<RideSource>(), get<CoroutineDispatcherProvider>()) }
    // The caller must pass the RideId as an injection parameter, for example with
    // parametersOf(rideId), because it is destructured from the parameters rather than resolved
    // from the graph.
    factory<RideHistoryDetailsViewModel> { (rideId: RideId) ->
        RideHistoryDetailsViewModel(get<GetRideHistoryDetailsUseCase>(), get<RideReceiptUseCase>(), get<CoroutineDispatcherProvider>(), get<ThrowableErrorParser>(), rideId)
    }
}
