/*
 * Registers the search feature's dependencies with Koin. The repository and the Retrofit-made API
 * are singletons, while the use cases and view models are factories, so each injection builds a
 * new instance. SearchQueryUseCase is bound to SearchQueryCoroutineUseCase, which needs the
 * repository and SearchResultDistanceUpdateUseCase from this same module. SearchMapViewModel takes
 * three parameters by position, in the order Boolean, Boolean, Coordinates. They are passed on as
 * emitInitialLocation, useNewApi and cameraLocation.
 */
package app.resources13

import app.search.FavoriteLocationSearchUseCase
import app.search.GetDestinationInfoUseCase
import app.search.SearchQueryCoroutineUseCase
import app.search.SearchQueryUseCase
import app.search.SearchResultDistanceUpdateUseCase
import app.search.SearchSelectFeedbackEnqueuer
import retrofit2.Retrofit
import org.koin.dsl.module
import location.mapmove.CurrentLocationProviderViewModel
import location.mapmove.GetLocationAddressUseCase
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * Definitions are resolved lazily at injection time. Any get() dependency that no loaded module
 * declares, such as Retrofit or the location provider, fails only when first requested, not when
 * this module is built.
 */
fun createSearchModule() = module(moduleDeclaration = {
    single<SearchRepository> {
        // The implementation is created on first request and then shared by every consumer of
        // SearchRepository. Its one constructor argument is resolved by type.
        SearchRepositoryImpl(
            get()
        )
    }

    single<SearchApi2> { get<Retrofit>().create(SearchApi2::class.java) }

    factory<SearchQueryUseCase>(
        definition = {
            SearchQueryCoroutineUseCase(
                locationProvider = get(),
                searchRepository = get(),
                searchResultDistanceUpdateUseCase = get()
            )
        })

    factory<SearchResultDistanceUpdateUseCase>(
        definition = {
            SearchResultDistanceUpdateUseCase(
                userLocationDataStore = get()
            )
        })

    factory<GetLocationAddressUseCase>(
        definition = { GetDestinationInfoUseCase(locationRepository = get()) }
    )
    factory<SearchSelectFeedbackEnqueuer>(
        definition = { SearchSelectFeedbackEnqueuer(context = get()) }
    )

    factory<SearchMapViewModel>(definition = { (showFavorites: Boolean,
                                                 needToShowPreviewDestinationAfterDeliveryChecked: Boolean,
                                                 forceCurrentLocation: Coordinates) ->
        SearchMapViewModel(
            emitInitialLocation = showFavorites,
            useNewApi = needToShowPreviewDestinationAfterDeliveryChecked,
            cameraLocation = forceCurrentLocation,
            searchQueryCoroutineUseCase = get(),
            searchSelectFeedbackUseCase = get(),
            errorParser = get(),
            favoriteDataStore = get(),
            locationProvider = get(),
            filterFavoriteUseCase = get(),
            coroutineDispatcherProvider = get()
        )
    })

    factory<FavoriteLocationSearchUseCase>(definition = {
        FavoriteLocationSearchUseCase(
            favoriteDataStore = get()
        )
    })

    factory<CurrentLocationProviderViewModel>(definition = {
        CurrentLocationProviderViewModel(
            locationRepository = get(),
            getLocationAddress = get(),
            coroutineDispatcherProvider = get()
        )
    })

})
