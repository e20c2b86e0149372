/*
 * Lets the passenger pick or edit a ride destination by panning the map under a fixed pin, by
 * searching, or by taking a suggestion, and then passes the updated destination list on.
 * onViewCreated wires the map containers, the Compose search bar, the pin click and a deep-link
 * check. A pin tap and an accepted DraneRel result both end in addDestination, which replaces the
 * edited coordinate or appends a new one and then calls navigateToProperState. That method pops
 * this screen and opens origin selection when no origin is known, or the TorvaVex view otherwise.
 * pendingSelection is set by onResultProvided, read by updateMapPadding to place the camera, and
 * cleared in addDestination.
 */
package taxi.tap30.passenger.feature.home.destination

import analytics.log
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.asFlow
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import navigator.NavigationTarget
import appnavigation.SelectNewOriginScreenDirections
import com.zalrerex.cartographer.LatLng
import app.compose.extension.LaunchOnce
import app.compose.extension.viewModelState
import deeplink.DeepLinkManager
import app.ui.spacing.PassengerTheme
import app.selectdestination.PassengerNavDirections
import app.selectdestination.SelectNewDestinationScreenArgs
import app.favorite.args.FavoriteViewModel
import home.search.feedback.HomeSearchFeedbackViewModel
import app.res.OriginSelectViewModel
import home.R
import app.res.AnalyticsEvents.selectDestinationPinEvent
import app.res.toEntity
import app.res.toSmartLocationNto
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.ActionState.RedeemSuccess
import location.GPSUserLocationDataStore
import app.mapobject.CustomViewHolder
import app.map3.AbstractMapController
import app.map3.CameraUpdate
import app.map3.Padding
import pickup.PickupViewState
import map.addDestinationsMarker
import nearby.container.NearbyContainer
import link.Link
import tripplan.TripPlanStore
import app.nearby.api.SearchTextState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import origin.MarkerPool
import origin.RideNavActions
import riderequest.RideRequestDataStore
import app.resources13.SearchMapViewModel
import search.R as SearchR
import searchbar.DestinationSearchBarData
import app.favorite.SearchBoxState
import app.search2.PreselectedByUser
import app.search2.PreselectedFromSearch
import app.search2.SearchSelection
import h50.NearbyEntranceController
import app.nearby.entrance.MapSuggestionPriorityController
import taxi.tap30.SmartLocation
import taxi.tap30.SuggestedLocation
import taxi.tap30.core.framework.utils.base.fragment.FragmentLockState
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.DraneRelResult
import taxi.tap30.passenger.GetSearchRequest
import taxi.tap30.passenger.GetSearchResponse
import taxi.tap30.passenger.OriginScreenParams
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.SmartLocationNto
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.PoiItem
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.AbstractRequestRideScreen
import taxi.tap30.passenger.feature.home.HomeViewModel
import app.ui.binding.ScreenSelectDestinationNewBinding
import taxi.tap30.passenger.feature.home.favorite.FavoriteBottomSheetDialog
import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tap30.passenger.ride.request.map.container.FavoriteMarkerMapContainer
import taxi.tap30.passenger.ride.request.map.container.MapNeighborhoodContainer
import taxi.tap30.passenger.ride.request.map.container.MapPinContainer
import taxi.tap30.passenger.ride.request.map.container.OriginSuggestionMapContainer
import app.map5.PersianDigits
import app.map5.StatusBarStyler
import units.Units.dpToPx
import ui.click.setSafeOnClickListener

class SelectNewDestinationScreen : AbstractRequestRideScreen(HomeMapState.MapMode.SelectDestination),
    NavigationTarget {
    /**
     * params is nullable, yet onBackPressed, addDestination and the editing branch of
     * addDestinationTitle dereference it with !!, so those paths need it to be passed.
     */
    private val args: SelectNewDestinationScreenArgs by navArgs()

    /**
     * The pin's title LiveData from this container feeds both the pin view and the TripPlanStore
     * below.
     */
    private val mapTitleContainer: MapPinContainer by inject {
        parametersOf(this@SelectNewDestinationScreen, mapPinComponent)
    }

    private val rideDataStore: RideRequestDataStore by inject()

    private val entranceController: NearbyEntranceController by inject {
        parametersOf(this@SelectNewDestinationScreen)
    }

    private val originSuggestionContainer: OriginSuggestionMapContainer by inject {
        parametersOf(this@SelectNewDestinationScreen)
    }

    private val viewBinding by viewBound(ScreenSelectDestinationNewBinding::bind)

    /**
     * Combines the camera location, the first preselected suggestion's coordinates, the nearby
     * flow and the first non-preselected suggestion's coordinates; its entranceSuggestion turns
     * the entrance controller on in onViewCreated, where it is first used.
     */
    private val suggestionPriorityController by lazy {
        MapSuggestionPriorityController(
            mapState::currentLocation,
            originSuggestionContainer.originSuggestionFlow.map { findPreSelectedSuggestion(it)?.location?.toLatLng() },
            entranceController.nearByFlow,
            originSuggestionContainer.originSuggestionFlow.map { findNotPreSelectedSuggestion(it)?.location?.toLatLng() }
        )
    }

    /**
     * Only the bottom edge is padded, by 120 dp converted to pixels; applied once in
     * onViewCreated, while onResume applies currentMapPadding.
     */
    private val padding = Padding(0, 0, 0, dpToPx(120))

    private val mapPinComponent: PickupViewState by inject()

    private val originViewModel: OriginSelectViewModel by sharedViewModel()

    private val deepLinkManager: DeepLinkManager by inject()

    /**
     * The location passed here is the camera position when the view model is first resolved; later
     * searches pass the current camera position explicitly.
     */
    private val searchViewModel: SearchMapViewModel by inject {
        parametersOf(true, true, mapState.currentLocation().toLatLng())
    }

    /**
     * Emptied on every map move and when the view is destroyed.
     */
    private val circledPoiItems: MutableSet<PoiItem.CircledPoiItem> = mutableSetOf()

    override val showsNoInternetDialog: Boolean = true

    internal val favoriteViewModel: FavoriteViewModel by viewModel()

    internal val homeSearchFeedbackViewModel: HomeSearchFeedbackViewModel by viewModel()

    /**
     * The container receives the camera-idle LiveData as a flow.
     */
    private val nearbyContainer: NearbyContainer by inject {
        parametersOf(this@SelectNewDestinationScreen, mapState.cameraIdled.asFlow())
    }

    /**
     * Built from the map state and the pin title LiveData; nearbyController below wraps it and is
     * registered with nearbyContainer in onViewCreated.
     */
    private val nearbyComponent: TripPlanStore by inject {
        parametersOf(mapState, listOf(mapTitleContainer.titleLiveData()))
    }

    private val nearbyController: Link by inject {
        parametersOf(nearbyComponent)
    }

    override var drawerState: FragmentLockState = FragmentLockState.Locked

    /**
     * Computed once on first access, so later changes to the home state do not update it. Example:
     * editing the second of three destinations gives index 1 and the ordinal of 2; adding while
     * two destinations are active gives the ordinal of 3.
     */
    private val addDestinationTitle by lazy {
        if (isEditingDestination()) {
            val params = args.params!!
            if (params.destinations.size > 1) {
                val index = params.destinations.indexOfFirst { args.params!!.selectedCoordinates == it }
                getString(
                    R.string.edit_destination_button_title,
                    PersianDigits.getOrdinal(index + 1)
                )
            } else {
                getString(R.string.edit_single_destination_button_title)
            }
        } else {
            if (homeViewModel.currentState.hasActiveDestination()) {
                getString(
                    R.string.add_destination_button_title,
                    PersianDigits.getOrdinal(homeViewModel.currentState.destinations.size + 1)
                )
            } else {
                getString(R.string.select_destination_button_title)
            }
        }
    }

    private val locationDataStore: GPSUserLocationDataStore by inject()

    /**
     * Mutable so callers can replace it; the default collapses the search box and clears the
     * search text against the current camera position.
     */
    var composeBackPressed: () -> Unit = {
        homeViewModel.updateSearchBoxState(SearchBoxState.Collapsed)
        searchViewModel.onSearchTextChanged(
            searchText = "",
            mapState.currentLocation().toLatLng()
        )
    }

    init {
        MarkerPool()
    }

    private val speechRequestCode = 12875

    /**
     * Asks for free-form recognition with the locale and prompt taken from the search resources;
     * the recognized strings come back through onActivityResult.
     */
    private val speechRecognitionIntent by lazy {
        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE,
                getString(SearchR.string.speech_recognition_locale)
            )
            putExtra(
                RecognizerIntent.EXTRA_PROMPT,
                getString(SearchR.string.speech_recognition_prompt)
            )
        }
    }

    // Markers drawn for the ride's other destinations, detached when the view goes away
    private var destinationMarkers: MutableList<Pair<Coordinates, CustomViewHolder>> = ArrayList()

    private val neighborhoodContainer: MapNeighborhoodContainer by inject {
        parametersOf(this@SelectNewDestinationScreen)
    }

    private val favoriteMarkerContainer: FavoriteMarkerMapContainer by inject {
        parametersOf(this@SelectNewDestinationScreen)
    }

    /**
     * Set by onResultProvided for a search hit or a declined DraneRel suggestion, and consumed and
     * cleared in addDestination.
     */
    private var pendingSelection: SearchSelection? = null

    /**
     * Becomes true after the first updateMapPadding run.
     */
    private var pendingSelectionFlag = false

    override val layoutId: Int
        get() = R.layout.screen_select_destination_new

    /**
     * When the back stack cannot pop, the edit case first calls navigateToProperState. In both
     * cases the global origin-selection navigation runs afterwards with the current params. Always
     * returns true, so back is consumed here.
     */
    override fun onBackPressed(): Boolean {
        if (!findNavController().popBackStack()) {
            val newParams = OriginScreenParams(
                args.params!!.origin,
                args.params!!.destinations,
                args.params!!.waitingTime,
                args.params!!.hasReturn
            )
            if (args.isEdit) {
                navigateToProperState(
                    DestinationScreenParams(
                        origin = args.params!!.origin,
                        destinations = args.params!!.destinations,
                        waitingTime = args.params!!.waitingTime,
                        hasReturn = args.params!!.hasReturn
                    ), null
                )
            } else {
                originViewModel.onPageChanged(HomeViewModel.HomePage.OriginSelect)
            }
            findNavController().navigate(
                PassengerNavDirections.actionGlobalNewOriginSelectionView(
                    params = newParams
                )
            )
        }
        return true
    }

    override fun onViewInitialized(view: View) {
        super.onViewInitialized(view)
    }

    /**
     * Editing mode means the arguments name the destination being changed.
     */
    private fun isEditingDestination(): Boolean {
        return args.params?.selectedCoordinates != null
    }

    /**
     * Clearing the markers here means a re-created view starts with an empty destinationMarkers
     * list.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        homeViewModel.shownDraneRel()
        circledPoiItems.clear()
        removeDestinationMarkers()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeViewModel.subscribe { }
    }

    /**
     * The status bar is styled before super.onResume; the padding and camera step runs after it.
     */
    override fun onResume() {
        StatusBarStyler
            .zero(activity)
            .darkStatusBarTint()
            .translucent(true)
            .statusBarColor(android.R.color.transparent)
            .dawn()

        super.onResume()
        updateMapPadding()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setPadding(padding)

        entranceController
            .setEnableController(suggestionPriorityController.entranceSuggestion)
        // These containers observe the fragment lifecycle, while nearbyContainer below follows the
        // view lifecycle.
        lifecycle.addObserver(originSuggestionContainer)
        lifecycle.addObserver(neighborhoodContainer)
        lifecycle.addObserver(favoriteMarkerContainer)
        lifecycle.addObserver(neighborhoodContainer)

        viewLifecycleOwner.lifecycle.addObserver(nearbyContainer)
        // Gives haptic feedback on each notification from the nearby container.
        nearbyContainer.addObserver {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }
        nearbyContainer.addController(nearbyController)
        nearbyContainer.addController(entranceController)
        viewBinding.destinationComposableView.apply {
            // Disposes the composition together with the view tree, not the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Survives recreation; it stays false until the first camera-idle event, so until
                // then the bar shows the default hint with the placeholder state.
                var showAddress by rememberSaveable { mutableStateOf(false) }
                LaunchOnce {
                    mapState.cameraIdled.asFlow().first()
                    showAddress = true
                }
                val nearbyState = viewModelState(nearbyContainer)
                val defaultHint = stringResource(R.string.new_destination_default_hint)
                // A missing nearby address falls back to the default hint.
                val searchBarData = if (showAddress) {
                    DestinationSearchBarData(
                        nearbyState.value.address ?: defaultHint,
                        nearbyState.value.searchTextState
                    )
                } else {
                    DestinationSearchBarData(defaultHint, SearchTextState.PLACE_HOLDER)
                }
                PassengerTheme {
                    SelectNewDestinationContent(this@SelectNewDestinationScreen, searchBarData, showAddress)
                }
            }
        }
        // The destination being edited is left out of the home state. Example: destinations [A, B]
        // while editing B gives setDestinations([A]), while markers are still drawn from the full
        // list with B passed as selected.
        val destinations = args.params?.destinations.orEmpty().filterNot {
            it == args.params?.selectedCoordinates
        }

        // Detaches any markers left in destinationMarkers before new ones are added.
        removeDestinationMarkers()
        homeViewModel.setDestinations(destinations)

        destinationMarkers.addAll(
            addDestinationsMarker(
                requireContext(),
                args.params?.destinations.orEmpty(),
                args.params?.selectedCoordinates,
                mapState
            )
        )

        observeMapMoveChanges()

        // The pin's title follows the favorite container's nearby flow.
        mapTitleContainer.setTitleFlows(favoriteMarkerContainer.nearbyFlow())

        // The pin tracks the title LiveData and map move and touch events; a tap picks the
        // location under the pin and logs the analytics event.
        viewBinding.destinationPin.apply {
            attachTo(
                viewLifecycleOwner,
                mapTitleContainer.titleLiveData(),
                mapState.onMapMoved,
                mapState.mapTouchEvents
            )
            setSafeOnClickListener {
                selectDestination()

                selectDestinationPinEvent.log()
            }
        }
        // Null favorite data is treated as an empty list.
        favoriteViewModel.observe(viewLifecycleOwner) { state ->
            (state.favoriteLocations.data ?: listOf())
                .let(::applyOriginSuggestion)
        }
        // The DraneRel observer is only registered when no destinationId was passed and no
        // destination is active yet; on RedeemSuccess with a result it navigates, then marks it
        // shown.
        if (args.destinationId == null && !homeViewModel.currentState.hasActiveDestination()) {
            homeViewModel.draneRelLiveData.observe(viewLifecycleOwner) { value ->
                if (value is RedeemSuccess) {
                    value.result?.let {
                        navigateToDraneRel(it.toSmartLocationNto())
                        homeViewModel.shownDraneRel()
                    }
                }
            }
        }

        // owner is read before the map block, which runs when the map is available.
        val owner = viewLifecycleOwner
        mapState.applyOnMap {
            mapState.onMapMoved.observe(owner) {
                homeViewModel.updateSearchBoxState(SearchBoxState.Collapsed)
            }
        }

        // Only a RideLocationsSelected link with an origin and at least one destination is acted
        // on. It is marked handled before navigating, and its service key is wrapped when present.
        mapState.applyOnMap {
            deepLinkManager.currentDeepLink()?.let { deepLink ->
                if (deepLink is DeepLinkDefinition.RideLocationsSelected) {
                    if (deepLink.origin != null && deepLink.destinations.isNotEmpty()) {
                        deepLinkManager.deepLinkHandled(deepLink)

                        navigateToProperState(
                            DestinationScreenParams(
                                deepLink.origin!!.toLatLng(),
                                deepLink.destinations.map { dest -> dest.toLatLng() },
                                null,
                                null,
                                deepLink.waitingTime,
                                deepLink.hasReturn
                            ),
                            deepLink.serviceKeySelected?.let(::TorvaVexServiceKey)
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns at once when the fragment is not added, and does nothing when the arguments carry no
     * origin; the pin location is resolved in a coroutine, then navigation runs on the UI
     * dispatcher.
     */
    fun navigateToDraneRel(suggestionLocation: SmartLocationNto) {
        if (!isAdded) return

        args.params?.origin?.let { torvaVexOrigin ->
            launch {
                val destination = currentLocation().toLatLng()
                withContext(coroutineContexts.uiDispatcher()) {
                    navigate(
                        RideNavActions.actionDestinationSelectionViewToDraneRelView(
                            suggestionLocation,
                            torvaVexOrigin,
                            destination
                        )
                    )
                }
            }
        }
    }

    /**
     * Pops this screen first. The deep link's origin is the fallback and params.origin overrides
     * it. When params.origin is null the pending deep link is marked handled, yet its origin is
     * still used. Example: no params origin with deep-link origin X leads to TorvaVex with X; both
     * missing leads to origin selection.
     */
    private fun navigateToProperState(params: DestinationScreenParams, serviceKey: TorvaVexServiceKey?) {
        findNavController().popBackStack()

        val rideLocationsSelected =
            deepLinkManager.currentDeepLink() as? DeepLinkDefinition.RideLocationsSelected
        var torvaVexOrigin: Coordinates? = rideLocationsSelected?.origin?.toLatLng()

        val origin = params.origin
        if (origin == null) {
            rideLocationsSelected?.run {
                deepLinkManager.deepLinkHandled(this)
            }
        } else {
            torvaVexOrigin = origin
        }

        val destinations = params.destinations
        if (torvaVexOrigin == null) {
            findNavController().navigate(
                SelectNewOriginScreenDirections.actionOriginSelectionView(
                    false,
                    false,
                    OriginScreenParams(
                        params.origin,
                        destinations,
                        params.waitingTime,
                        params.hasReturn
                    )
                )
            )
        } else {
            // The destination list is stored in the home state before moving to the TorvaVex view.
            homeViewModel.setDestinations(destinations)

            findNavController().navigate(
                RideNavActions.actionToTorvaVexView(
                    TorvaVexRequestData(
                        torvaVexOrigin,
                        destinations,
                        serviceKey,
                        params.waitingTime,
                        params.hasReturn
                    )
                )
            )
        }
    }

    /**
     * Reads the pin coordinates inside a coroutine, then adds the destination on the UI
     * dispatcher.
     */
    fun selectDestination() {
        launch {
            val latLng = currentLocation()
            withContext(coroutineContexts.uiDispatcher()) {
                addDestination(latLng, false)
            }
        }
    }

    /**
     * Builds the new destination list, stores it, reports a pending search selection, and hands
     * off to navigateToProperState.
     */
    private fun addDestination(
        destination: LatLng,
        isCached: Boolean,
        serviceKey: TorvaVexServiceKey? = null
    ) {
        val newDestinations =
            args.params?.destinations.orEmpty()
                .toMutableList()
                .let { list ->
                    val defaultIndex = -1
                    // The let assigns and yields Unit, which is non-null, so the elvis add only
                    // runs when no index was found. Example: [A, B, C] editing B with the pin at D
                    // gives [A, D, C]; without selectedCoordinates the result is [A, B, C, D].
                    list.indexOfFirst { it == args.params?.selectedCoordinates }
                        .takeIf { it != defaultIndex }?.let { index ->
                            list[index] = destination.toLatLng()
                        } ?: list.add(destination.toLatLng())
                    list
                }

        homeViewModel.setDestinations(newDestinations)
        // The pending selection is cleared here; only a PreselectedFromSearch is reported to the
        // feedback view model, and a PreselectedByUser is dropped.
        pendingSelection?.let { selection ->
            pendingSelection = null
            if (selection is PreselectedFromSearch) {
                homeSearchFeedbackViewModel.suggestionSelected(selection)
            }
        }

        // The copy keeps origin, waiting time and return flag from the arguments and swaps in the
        // new list.
        navigateToProperState(args.params!!.copy(destinations = newDestinations), serviceKey)
    }

    /**
     * Converts the pin view's screen position into map coordinates, which is why this is a suspend
     * call.
     */
    private suspend fun currentLocation(): LatLng {
        return mapState.screenLocationToCoordinates(viewBinding.destinationPin.pinLocationView).toLatLng()
    }

    override fun navigate(navDirections: NavDirections) {
        findNavController().navigate(navDirections)
    }

    /**
     * Takes the first recognized string longer than one character, starts a search with it and
     * expands the search box; with no such string nothing changes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS) ?: return
            val searchText = result.firstOrNull { curResult ->
                curResult.length > 1
            }
            if (searchText != null) {
                searchViewModel.searchViewIsCreated()
                searchViewModel.onSearchTextChanged(
                    searchText,
                    mapState.currentLocation().toLatLng()
                )
                homeViewModel.updateSearchBoxState(SearchBoxState.Expanded)
            }
        }
    }

    /**
     * A search response stores its result (null included) and sets pendingSelection; it returns
     * true only when the result is non-null and otherwise defers to super. A favorite selection
     * only moves the camera. A declined DraneRel result becomes pendingSelection, so the next
     * updateMapPadding centers on it.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        return when {
            request is GetSearchRequest && result is GetSearchResponse -> {
                homeViewModel.setSearchResult(result.result?.toEntity())
                result.result?.let {
                    pendingSelection = PreselectedFromSearch(it.id, it.location)
                    true
                } ?: super.onResultProvided(request, result)
            }

            request is FavoriteBottomSheetDialog.Companion.NoFavoriteSelected && result is FavoriteBottomSheetDialog.Companion.FavoriteSelectionResult -> {
                showSmartLocation(result.latLng.location)
                true
            }

            result is DraneRelResult -> {
                if (result.accepted) {
                    addDestination(result.location, false)
                } else {
                    pendingSelection = PreselectedByUser(result.location.toLatLng())
                }
                true
            }

            else -> super.onResultProvided(request, result)
        }
    }

    // Restores the map padding and, while a selection is pending, moves the camera to it
    fun updateMapPadding() {
        setPadding(currentMapPadding)

        // The camera move runs once per screen instance, unless a pendingSelection is waiting for
        // addDestination. Without this guard every onResume would snap the camera back to the
        // selected coordinates and undo the user's panning.
        if (pendingSelectionFlag && pendingSelection == null) return

        pendingSelectionFlag = true
        mapState.applyOnMap {
            // A pending search or suggestion selection takes priority over the edited destination.
            // It stays pending for addDestination, which reports a search selection to the server.
            pendingSelection?.let { selection ->
                camera.animate(
                    CameraUpdate.newLatLngZoom(selection.selectedLocation.toLatLng(), 15f, 0f)
                )
            } ?: fragmentScope.launch {
                // When not editing there are no selected coordinates, and the camera is left where
                // it is.
                args.params?.selectedCoordinates?.let { selected ->
                    camera.animate(CameraUpdate.newLatLngZoom(selected.toLatLng(), 15f, 0f))
                }
            }
        }
    }

    /**
     * Centers the camera on the location at zoom 15 with no tilt.
     */
    private fun showSmartLocation(latLng: LatLng) {
        mapState.applyOnMap {
            camera.animate(CameraUpdate.newLatLngZoom(latLng, 15f, 0f))
        }
    }

    /**
     * Each map move empties the circled items once the map is available.
     */
    private fun observeMapMoveChanges() {
        mapState.onMapMoved.observe(viewLifecycleOwner) {
            mapState.applyOnMap {
                circledPoiItems.clear()
            }
        }
    }

    private fun removeDestinationMarkers() {
        mapState.applyOnMap {
            detachDestinationMarkers(this)
        }
    }

    /**
     * Detaches each marker's view holder and then empties the list, so repeated calls find nothing
     * left to detach.
     */
    private fun detachDestinationMarkers(map: AbstractMapController) {
        for (marker in destinationMarkers) {
            map.detach(marker.second)
        }
        destinationMarkers.clear()
    }

    private fun applyOriginSuggestion(it: List<SmartLocation>) {
        it.sortedWith(compareBy { location -> location.title })
    }

    /**
     * A missing preSelected flag counts as not preselected.
     */
    private fun isPreSelected(result: SuggestedLocation): Boolean {
        return result.preSelected ?: false
    }

    /**
     * Returns null for a null list or when no entry matches; this and the next method feed the two
     * suggestion flows of suggestionPriorityController.
     */
    private fun findPreSelectedSuggestion(list: List<SuggestedLocation>?): SuggestedLocation? {
        return list?.firstOrNull { isPreSelected(it) }
    }

    private fun findNotPreSelectedSuggestion(list: List<SuggestedLocation>?): SuggestedLocation? {
        return list?.firstOrNull { !isPreSelected(it) }
    }
}
