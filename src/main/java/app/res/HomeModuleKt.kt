/*
 * Declares the Koin module that wires the home screen's view models, use cases, repositories,
 * Retrofit services and fragment-bound helpers. Every get() is resolved by type when its binding
 * is first requested, so the order of bindings in the block doesn't matter, but each requested
 * type must be bound in some loaded module. Single bindings are shared by the whole container,
 * factory bindings build a new object per request, and viewModel bindings live as long as the
 * owner's ViewModelStore. Bindings whose lambdas take parameters need callers to supply them
 * through parametersOf.
 */
package app.res

import navigator.HomeNavigator
import alert.InAppAlertReader
import alert.InAppAlertWriter
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import announcement.AnnouncementRepository
import announcement.home.AnnouncementRepositoryImp
import announcement.home.AnnouncementViewModel
import announcement.home.GetAnnouncement
import app.home.alert.InAppAlertRepositoryImpl
import app.home.prebook.PrebookedRideBrateNorViewModel
import app.map2.MapDataStore
import app.map2.MapMovementStore
import app.nearby.core.StickToRoadListener
import bnpl.BnplBlockerReminder
import h50.NearbyEntranceController
import link.Link
import tripplan.TripPlanStore
import app.torvavex.GetTorvaVexUseCase
import app.torvavex.TorvaVexDestinationResolver
import home.favoritesuggestion.ConsumeFavoriteSuggestion
import home.favoritesuggestion.FavoriteSuggestionViewModel
import home.search.feedback.HomeSearchFeedbackViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import map.CoroutineMapMovementManager
import mapmovement.MapMovementManager
import nearby.container.NearbyContainer
import com.zalrerex.cartographer.CameraPosition
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import origin.OriginCars
import origin.OriginCarsApi
import origin.OriginCarsRepository
import origin.RemoteOriginCarsRepository
import retrofit2.Retrofit
import torvavex.TorvaVexViewModel
import torvavex.request.RideRequestViewModel
import torvavex.usecase.RideRequestTracker
import taxi.tap30.api.LocationApi
import taxi.tap30.passenger.feature.home.CountdownViewModel
import taxi.tap30.passenger.feature.home.HomeViewModel
import taxi.tap30.passenger.feature.home.favoritesuggestion.FavoriteSuggestionContainer
import taxi.tap30.passenger.feature.home.map.HomeMapState

/**
 * Each call builds a new Module, and it works only when loaded with the modules that bind Retrofit
 * and the other types fetched here.
 */
fun homeModule() =
    module {
        viewModel { OriginSelectViewModel(get()) }
        // Only the MapDataStore type is bound, so asking Koin for MapMovementStore by its own type
        // finds nothing, and all MapDataStore users share one instance.
        single<MapDataStore> { MapMovementStore() }
        // Ten positional get() calls plus the Application in fourth place are each resolved by the
        // declared parameter type, so the list must keep the constructor's order and arity.
        viewModel { HomeViewModel(
            get(),
            get(),
            get(),
            androidApplication(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )}

        viewModel { HomeMapState(get(), get()) }
        viewModel { AppViewModel(get(), get(), get(), get()) }
        // HomeViewModel's pay-later reminder (its last constructor argument).
        factory { BnplBlockerReminder(get(), get()) }
        factory { HomeNavigator() }
        factory { GetTorvaVexUseCase(get()) }
        factory { GetAnnouncement(get(), get(), get(), get(), get()) }

        factory { OriginCars(get(), get()) }
        // Bound only as the interface, and its API argument comes from the OriginCarsApi single
        // below.
        single<OriginCarsRepository> { RemoteOriginCarsRepository(originCarsAPI = get()) }

        // Retrofit creates the service proxy once, and the single keeps it, so every repository
        // reuses the same instance.
        single {
            get<Retrofit>().create(OriginCarsApi::class.java)
        }

        single {
            get<Retrofit>().create(SmartLocationApi::class.java)
        }

        single {
            get<Retrofit>().create(LocationApi::class.java)
        }

        single {
            get<Retrofit>().create(AnnouncementApi::class.java)
        }
        single {
            ConsumeFavoriteSuggestion(
                sharedActivityRepository = get()
            )
        }
        viewModel {
            FavoriteSuggestionViewModel(
                get(),
                get()
            )
        }

        // Callers pass the fragment through parametersOf(fragment), and each request builds a new
        // container tied to that fragment.
        factory { (fragment: Fragment) ->
            FavoriteSuggestionContainer(fragment)
        }

        single<AnnouncementRepository> { AnnouncementRepositoryImp(announcementApi = get()) }

        factory { TorvaVexDestinationResolver(get(),get()) }

        viewModel { TorvaVexViewModel(get()) }
        viewModel { AnnouncementViewModel(getAnnouncement = get(), get()) }

        // Reader and writer both resolve to the single repository instance.
        single<InAppAlertReader> { get<InAppAlertRepositoryImpl>() }
        single<InAppAlertWriter> { get<InAppAlertRepositoryImpl>() }
        // This is the concrete instance that both interface bindings above look up. Singles are
        // created lazily on first request, so declaring it after them is fine.
        single { InAppAlertRepositoryImpl() }


        viewModel {
            PrebookedRideBrateNorViewModel(
                preBookingRepository = get(),
                rideRepository = get(),
                getRideUseCase = get()
            )
        }

        viewModel {
            HomeSearchFeedbackViewModel(
                searchRepository = get()
            )
        }

      // Factory scope gives every consumer its own tracker rather than a shared one.
      factory {
            RideRequestTracker(
                get(),
            )
        }
        viewModel {
            RideRequestViewModel(
                get(),
                get(),
                get(),
                get(),
            )
        }

        // Each request gets a new manager, handed Dispatchers.IO as its first argument.
        factory<MapMovementManager> { CoroutineMapMovementManager(Dispatchers.IO, get()) }
        viewModel { CountdownViewModel(get()) }
        // parametersOf must pass the fragment first and the camera flow second, since the lambda
        // destructures them by position and casts each to the declared type.
        factory { (fragment: Fragment, cameraIdledFlow: Flow<CameraPosition>) ->
            NearbyContainer(
                fragment = fragment,
                cameraIdledFlow = cameraIdledFlow
            )
        }
        factory { (fragment: Fragment) ->
            NearbyEntranceController(
                fragment = fragment
            )
        }
        // The home map's stick-to-road listener (map state and the pin's hints) and the nearby
        // part that hands it each nearby answer.
        factory { (homeMapState: HomeMapState, hints: List<LiveData<*>>) -> TripPlanStore(homeMapState, hints) }
        // The listener is supplied by the caller, so one Link is built around whichever listener
        // each request passes.
        factory { (stickToRoadListener: StickToRoadListener) -> Link(stickToRoadListener) }
    }
