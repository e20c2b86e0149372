/*
 * Wires the favorite-locations feature into Koin: view models, use cases, a feedback scheduler and
 * a road-sticking listener. View models call use cases, and those use cases share the single
 * FavoriteDataStore and single FavoriteCache, so every screen works on the same favorites state.
 * Use cases are factories and keep no state of their own between requests. Two view models and the
 * road listener take runtime parameters that callers must supply when they request them.
 */
package app.resources2

import app.favorite.add.AddFavoriteViewModel
import app.favorite.args.FavoriteViewModel
import app.map.road.CameraRoadSticker
import app.map3.AbstractMapController
import app.nearby.core.StickToRoadListener
import app.navigation5.FavoriteFeedbackScheduler
import app.navigation5.FavoriteSuggestionFeedbackViewModel
import app.favorites2.FavoriteLocationsStore
import favorite.UpdateFavoriteViewModel
import favorite.delete.DeleteFavoriteViewModel
import feature.favorite.usecase.AddFavorite
import feature.favorite.usecase.ChangeFavorite
import feature.favorite.usecase.FlagListUseCase
import feature.favorite.usecase.GetFavorites
import feature.favorite.usecase.ItemResultUseCase
import feature.favorite.usecase.ItemUseCase
import feature.favorite.usecase.RemoveFavorite
import feature.favorite.usecase.UpdateFavorites
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import taxi.tap30.SmartLocation
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.feature.favorite.usecase.FavoriteCache
import datastore.FavoriteDataStore

/**
 * Koin resolves definitions lazily at get() time, so FavoriteCache can be declared below the use
 * cases that need it; a dependency with no binding fails only when it is first requested.
 */
fun favoriteModule(): Module = module {
    // The destination must be passed with parametersOf at injection; requesting this view model
    // without a Coordinates argument fails at resolution.
    viewModel { (destination: Coordinates) ->
        FavoriteSuggestionFeedbackViewModel(
            destination,
            get(),
            get(),
            get()
        )
    }

    viewModel {
        FavoriteViewModel(
            favoriteDataStore = get(),
            getFavorites = get(),
            addFavorite = get(),
            removeFavorite = get(),
            changeFavorite = get(),
            errorParser = get(),
            userDataStore = get(),
            coroutineDispatcherProvider = get())
    }

    // androidApplication() needs the Android context registered when Koin starts; each request
    // builds a new scheduler.
    factory {
        FavoriteFeedbackScheduler(
            androidApplication()
        )
    }

    // One store per container, which lets the add, remove and change use cases below act on the
    // same state.
    single<FavoriteDataStore> { FavoriteLocationsStore() }

    // Bound under the interface, so callers must ask for FlagListUseCase<SmartLocation>. Asking
    // for GetFavorites itself fails. Koin keys by class, not type argument, so a second
    // FlagListUseCase binding would collide.
    factory<FlagListUseCase<SmartLocation>> {
        GetFavorites(
            favoriteLocationRepository = get(),
            updateFavorites = get(),
            favoriteDataStore = get(),
            favoriteCache = get()
        )
    }
    factory<UpdateFavorites> {
        UpdateFavorites(
            favoriteDataStore = get(),
            favoriteCache = get()
        )
    }
    // Must be requested as ItemResultUseCase<Int>.
    factory<ItemResultUseCase<Int>> {
        RemoveFavorite(
            favoriteLocationRepository = get(),
            favoriteDataStore = get(),
            updateFavorites = get()
        )
    }
    factory<ItemUseCase<SmartLocation>> {
        AddFavorite(
            favoriteLocationRepository = get(),
            updateFavorites = get(),
            favoriteDataStore = get()
        )
    }
    factory<ChangeFavorite> {
        ChangeFavorite(
            favoriteLocationRepository = get(),
            getListUseCase = get()
        )
    }

    // One instance per container; its Gson comes from the container.
    single {
        FavoriteCache(gson = get())
    }

    // The favorite's id comes from parametersOf, so each view model is fixed to one favorite.
    viewModel { (id: Int) ->
        DeleteFavoriteViewModel(
            favoriteId = id,
            removeFavorite = get(),
            errorParser = get(),
            coroutineDispatcherProvider = get()
        )
    }
    viewModel {
        AddFavoriteViewModel(
            getFavorites = get(),
            addFavorite = get(),
            removeFavorite = get(),
            errorParser = get(),
            coroutineDispatcherProvider = get()
        )
    }
    viewModel {
        UpdateFavoriteViewModel(
            changeFavorite = get(),
            errorParser = get(),
            coroutineDispatcherProvider = get()
        )
    }
    // A new sticker for each request, tied to the map controller the caller passes; callers ask for
    // the listener type.
    factory<StickToRoadListener> { (mapController: AbstractMapController) -> CameraRoadSticker(mapController) }

}
