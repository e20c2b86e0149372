/*
 * Builds the Koin dependency graph for requesting a ride: map containers tied to a fragment,
 * nearby and suggestion view models, the navigator, the repositories and the Retrofit API
 * interfaces. A factory entry gives a fresh object on every request, while a single entry is built
 * once on first request and then shared. Each get() looks up another binding by the type the
 * constructor parameter expects, so that binding must be declared here or in another loaded
 * module. Entries with lambda parameters take runtime values that callers pass with parametersOf,
 * and they read them by position.
 */
package galnoLio

import androidx.fragment.app.Fragment
import carLocation.CarLocationViewModel
import carLocation.MapNearbyLocationsViewModel
import com.zalrerex.cartographer.LatLng
import app.nearby.datastore.FavoriteLocationImpl
import app.nearby.datastore.FavoriteLocationStore
import app.ride.analytics.DestinationBottomSheetViewModel
import app.ride.analytics.RideStateHolderImpl
import app.ride.analytics.DirectRideRequestViewModel
import app.ride.analytics.RideStateHolder
import h50.NearbyEntranceController
import feedback.FeedbackSender
import feedback.FeedbackViewModel
import feedback.SendFeedbackUseCase
import feedback.SuggestionFeedbackRepositoryImpl
import ride.request.navigation.RideRequestNavigator
import app.nearby.NearbyDataSource
import app.nearby.api.AbstractNearbyViewModel
import nearbyimpl.NearbyApi
import nearbyimpl.NearbyDataSourceImpl
import org.koin.core.module.Module
import org.koin.dsl.module
import app.origin.GetOriginSuggestions
import app.origin.GetPickupSuggestions
import app.origin.OriginSuggestionViewModel
import app.origin.PickupSuggestionViewModel
import app.origin.UserLocationViewModel
import pickup.PickupViewState
import retrofit2.Retrofit
import riderequest.RideRequestApi
import app.di2.RideRequestRepository
import app.di2.CoroutineRideRequestRepository
import evvomex.EvvoMexFetcher
import evvomex.EvvoMexUseCase
import evvomex.EvvoMexUseCaseImpl
import app.navigation.FeatureToggleBase
import app.navigation.RideRequestStartDestination
import taxi.tap30.api.EvvoMexApi
import taxi.tap30.api.SuggestionFeedbackAPI
import taxi.tap30.passenger.RequestRideNavigator
import taxi.tap30.passenger.ride.request.destination.HomeBannerContainer
import taxi.tap30.passenger.ride.request.destination.HomeSafetyContainer
import taxi.tap30.passenger.ride.request.map.container.FavoriteMarkerMapContainer
import taxi.tap30.passenger.ride.request.map.container.MapNeighborhoodContainer
import taxi.tap30.passenger.ride.request.map.container.MapPinContainer
import taxi.tap30.passenger.ride.request.map.container.OriginSuggestionMapContainer
import taxi.tap30.passenger.ride.request.map.container.PickupSuggestionMapContainer
import taxi.tap30.passenger.ride.request.map.container.SmoothCarMarkerContainer

/**
 * Returns a new Module on every call, so the caller should load its result into Koin once.
 */
fun rideRequestModule(): Module = module {
    // Binds the interface to the concrete start destination, so callers that ask for
    // FeatureToggleBase get a RideRequestStartDestination.
    factory<FeatureToggleBase> { RideRequestStartDestination(appConfigDataStore = get()) }
    // The Fragment cannot come from the graph, so callers must pass it, as in
    // parametersOf(fragment).
    factory { (fragment: Fragment) -> NearbyEntranceController(fragment) }

    factory { CarLocationViewModel(
            nearbyDataStore = get(),
            appConfigDataStore = get(),
            coroutineDispatcherProvider = get()
        )
    }

    // The fragment containers below are factories, so each screen gets its own container bound to
    // its own fragment instead of one held past that fragment's life.
    factory { (fragment: Fragment) ->
        SmoothCarMarkerContainer(fragment = fragment)
    }

    factory { (fragment: Fragment) ->
        MapNeighborhoodContainer(
            fragment = fragment)
    }

    factory { (fragment: Fragment) ->
        HomeBannerContainer(fragment = fragment)
    }

    factory { (fragment: Fragment) ->
        HomeSafetyContainer(fragment)
    }

    factory { (fragment: Fragment) ->
        FavoriteMarkerMapContainer(fragment)
    }

    factory { (fragment: Fragment) ->
        OriginSuggestionMapContainer(fragment)
    }

    // Parameters are read by position, so a caller must pass parametersOf(fragment,
    // pickupViewState); the other order fails when the first value is cast to Fragment.
    factory { (fragment: Fragment, pickupViewState: PickupViewState) ->
        MapPinContainer(fragment = fragment, pickupViewState = pickupViewState)
    }

    // Expects parametersOf(fragment, latLng) in this order.
    factory { (fragment: Fragment, latLng: LatLng) ->
        PickupSuggestionMapContainer(fragment, latLng)
    }
    // Being a factory, every injection of PickupViewState gets a separate instance, so two
    // consumers share state only if one is handed to the other, as with MapPinContainer above.
    factory {
        PickupViewState()
    }

    // One navigator is shared by every consumer of RequestRideNavigator for the life of the Koin
    // container.
    single<RequestRideNavigator> {
        RideRequestNavigator(deepLinkDataStore = get(), appRepository = get() )
    }

    single<RideRequestRepository> {
        CoroutineRideRequestRepository(rideRequestApi = get())
    }

    // A single, so every favorite-location consumer sees the same in-memory store.
    single<FavoriteLocationStore> {
        FavoriteLocationImpl()
    }
    // A factory, so each consumer gets its own data source, built from whatever bindings match
    // these parameter types.
    factory<NearbyDataSource> {
       NearbyDataSourceImpl(
            repositoryImpl = get(),
           favoriteLocationImpl = get(),
        )
    }
    // The Retrofit proxy is created once and reused, which needs a Retrofit binding elsewhere in
    // the graph.
    single { get<Retrofit>().create(NearbyApi::class.java) }

    // A factory, so Retrofit builds a new RideRequestApi proxy on each lookup, unlike the single
    // APIs in this module.
    factory<RideRequestApi> {
        get<Retrofit>().create(RideRequestApi::class.java)
    }

    // Asking for the abstract type and asking for the concrete type go through two separate
    // entries, so each gives a different instance with no state shared between them.
    factory<AbstractNearbyViewModel> {
        MapNearbyLocationsViewModel(
            searchMapNearby = get(),
            getLocationsDistance = get(),
            coroutineDispatcherProvider = get()
        )
    }

    factory<MapNearbyLocationsViewModel> {
        MapNearbyLocationsViewModel(
            searchMapNearby = get(),
            getLocationsDistance = get(),
            coroutineDispatcherProvider = get())
    }

    factory<UserLocationViewModel> {
        UserLocationViewModel(
            userLocationDataStore = get(),
            getRideUseCase = get(),
            coroutineDispatcherProvider = get(),
        )
    }

    factory<DestinationBottomSheetViewModel> {
        DestinationBottomSheetViewModel(
            getEvvoMexUseCase = get(),
            getFavorites = get(),
            errorParser = get(),
            dispatcherProvider = get()
        )
    }

    // Built once on first lookup, so it keeps its injected stores for the rest of the container's
    // life.
    single<EvvoMexFetcher> {
        EvvoMexFetcher(
            repository = get(),
            favoriteDataStore = get(),
            userLocationDataStore = get(),
        )
    }

    single<EvvoMexUseCase> {
        EvvoMexUseCaseImpl(
            evvoMexApi = get(),
        )
    }

    single<EvvoMexApi> {
        get<Retrofit>().create(EvvoMexApi::class.java)
    }

    // The string passed by the caller, as in parametersOf(text), becomes the view model's
    // missingInfoErrorString; it is not looked up in the graph.
    factory {(source: String)->
        DirectRideRequestViewModel(
            dispatcherProvider = get(),
            createRideRequest = get(),
            directRideRequestDataStore = get(),
            missingInfoErrorString = source
        )
    }

    // One shared holder, so ride state written by one consumer is seen by all the others.
    single<RideStateHolder> {
        RideStateHolderImpl()
    }

    factory { GetOriginSuggestions(userLocationDataStore = get(), smartLocationRepository = get()) }
    factory { GetPickupSuggestions(userLocationDataStore = get(), smartLocationRepository = get()) }

    factory {
        OriginSuggestionViewModel(
            getOriginSuggestions = get(),
            coroutineDispatcherProvider = get(),
        )
    }

    // The LatLng the caller passes becomes the view model's destination, as in
    // parametersOf(latLng).
    factory { (currentLocation: LatLng) ->
        PickupSuggestionViewModel(
            destination = currentLocation,
            getPickupSuggestions = get(),
            coroutineDispatcherProvider = get(),
        )
    }

    // feedback
    factory {
        // A new view model on each request, each using the same shared SendFeedbackUseCase defined
        // below.
        FeedbackViewModel(
            sendFeedback = get(),
            coroutineDispatcherProvider = get()
        )
    }

    single {
        SendFeedbackUseCase(
            feedbackRepository = get()
        )
    }

    single<FeedbackSender> {
        SuggestionFeedbackRepositoryImpl(
            api = get()
        )
    }

    // Creates the feedback API proxy once from the shared Retrofit instance.
    single {
        get<Retrofit>().create(SuggestionFeedbackAPI::class.java)
    }
}
