/*
 * A map screen for picking a ride destination. The user sets it by moving a pin, tapping a
 * favorite, returning from search, or arriving through a ride deep link. onViewCreated wires
 * markers, buttons and observers, and onResume moves the camera. onResultProvided stores a search
 * result as pendingSuggestion for the next resume to animate to. selectDestination reads the
 * coordinates under the pin and hands them to confirmDestination, which builds the destination
 * list. navigateToProperState then pops this screen and opens either origin selection or the ride
 * request screen, depending on whether an origin is known. hasResumed, pendingSuggestion and
 * animatedSuggestion together decide when the camera may move on resume.
 */
package taxi.tap30.passenger.feature.home.destination

import analytics.log
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.asFlow
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.zalrerex.cartographer.LatLng
import app.ui.widgets.getDrawableCompat
import app.ui.binding.SearchBarBinding as LayoutSearchBarBinding
import app.ui.binding.ScreenSelectDestinationBinding
import app.ui.util.DeepLinkHandler
import map.addDestinationsMarker
import app.util3.fadeInAndVisible
import app.util3.loadIcon
import app.favorite.args.FavoriteViewModel
import favoritedialog.FavoriteDialogDirections
import home.R
import app.res.AnalyticsEvents.selectDestinationEvent
import app.res.AnalyticsEvents.selectDestinationPinEvent
import app.res.AnalyticsEvents.selectFavoriteHomePageEvent
import app.res.AnalyticsEvents.tapSearchBoxEvent
import app.res.toEntity
import app.res.toSmartLocationNto
import app.navigation.args.HomeDirections
import navigator.NavigationTarget as Navigator
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resource.Resource.Success as Loaded
import app.map3.CameraUpdate
import app.map4.MapController
import mapmarker.MarkerAttachment
import nearby.container.NearbyContainer
import nearbycontrol.NearbyController
import nearbymap.NearbyMapHandler
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import taxi.tap30.passenger.viewmodel.PlaceViewModel
import obtelio.TorvaVexDirections
import ui.click.setSafeOnClickListener
import app.selectdestination.SelectDestinationScreenArgs
import home.search.feedback.HomeSearchFeedbackViewModel
import app.navigation6.navigateToSearch
import suggestion.SearchResultSuggestion
import suggestion.SelectedSuggestion
import taxi.tap30.SmartLocation
import taxi.tap30.core.framework.utils.base.fragment.DrawerState
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.GetSearchRequest
import taxi.tap30.passenger.GetSearchResponse
import taxi.tap30.passenger.OriginScreenParams
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.SmartLocationNto
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.PoiItem
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.AbstractRequestRideScreen
import taxi.tap30.passenger.feature.home.favorite.FavoriteBottomSheetDialog
import taxi.tap30.passenger.feature.home.map.MapState
import taxi.tap30.passenger.ride.request.map.container.FavoriteMarkerMapContainer
import taxi.tap30.passenger.ride.request.map.container.MapNeighborhoodContainer
import app.map5.OrdinalFormatter
import app.map5.StatusBarStyler

/**
 * Zoom level for every camera animation to a single point: on resume, for favorites and for
 * favorite-dialog results.
 */
private const val PREFERRED_ZOOM = 15f

class SelectDestinationScreen :
    AbstractRequestRideScreen(MapState.Screen.SelectDestination),
    Navigator {

    private val args: SelectDestinationScreenArgs by navArgs()
    private val deepLinkHandler: DeepLinkHandler by inject()
    /**
     * Cleared on each map move and again in onDestroyView.
     */
    private val circledPoiItems: MutableSet<PoiItem.CircledPoiItem> = mutableSetOf()
    override val showsNoInternetDialog: Boolean = true
    internal val favoriteViewModel: FavoriteViewModel by viewModel()
    internal val homeSearchFeedbackViewModel: HomeSearchFeedbackViewModel by viewModel()
    /**
     * Receives this screen and the camera-idle LiveData as a flow; it is bound to the view
     * lifecycle in onViewCreated, so it follows view recreation rather than fragment lifetime.
     */
    private val nearbyContainer: NearbyContainer by inject {
        parametersOf(this, mapState.cameraIdled.asFlow())
    }
    private val nearbyMapHandler: NearbyMapHandler by inject {
        parametersOf(mapState, emptyList<Any>())
    }
    private val viewBinding by viewBound(ScreenSelectDestinationBinding::bind)
    private val searchViewBinding by viewBound(LayoutSearchBarBinding::bind)
    private val nearbyController: NearbyController by inject { parametersOf(nearbyMapHandler) }
    override var drawerState: DrawerState = DrawerState.Locked
    /**
     * Lazy, so it is computed once per fragment instance on its first read in onViewCreated and is
     * not recomputed if the view is rebuilt. Editing destinations [A, B, C] with B selected gives
     * indexOf 1, so the title uses the ordinal of 2; with two active destinations and no edit it
     * uses the ordinal of 3.
     */
    private val selectButtonTitle: String by lazy {
        when {
            isEditing() ->
                args.params!!.let {
                    if (it.destinations.size > 1)
                        getString(
                            R.string.edit_destination_button_title,
                            OrdinalFormatter.getOrdinal(it.destinations.indexOf(it.selectedCoordinates) + 1)
                        )
                    else
                        getString(R.string.edit_single_destination_button_title)
                }
            homeViewModel.currentState.hasActiveDestination() ->
                getString(
                    R.string.add_destination_button_title,
                    OrdinalFormatter.getOrdinal(homeViewModel.currentState.destinations.size + 1)
                )
            else ->
                getString(R.string.select_destination_button_title)
        }
    }
    private val placeViewModel: PlaceViewModel by inject()
    /**
     * Markers drawn for the destinations in args; removeDestinationMarkers detaches them all and
     * empties the list.
     */
    private val destinationMarkers: MutableList<Pair<Coordinates, MarkerAttachment>> = mutableListOf()
    private val mapNeighborhoodContainer: MapNeighborhoodContainer by inject {
        parametersOf(this)
    }
    private val favoriteMarkerContainer: FavoriteMarkerMapContainer by inject { parametersOf(this) }

    /**
     * Set from a non-null search response in onResultProvided and cleared in confirmDestination
     * after being reported.
     */
    private var pendingSuggestion: SelectedSuggestion? = null
    private var hasResumed: Boolean = false
    /**
     * Compared by identity in onResume, so only a newly created suggestion object triggers another
     * camera animation.
     */
    private var animatedSuggestion: SelectedSuggestion? = null

    override val layoutId: Int
        get() = R.layout.screen_select_destination

    /**
     * Does nothing if the fragment is detached or args carry no origin. It reads the pin position
     * in a coroutine, then navigates on the UI dispatcher with the suggestion, the params origin
     * and that pin position.
     */
    fun navigateToDraneRel(suggestion: SmartLocationNto) {
        if (!isAdded)
            return

        args.params?.origin?.let {
            launch {
                val currentLocation = currentLocation().toLatLng()
                withContext(coroutineContexts.uiDispatcher()) {
                    findNavController().navigate(
                        HomeDirections.actionDraneRelView(
                            suggestion,
                            it,
                            currentLocation
                        )
                    )
                }
            }
        }
    }

    /**
     * Navigates to the ride preview when an origin is known, otherwise to the origin selection.
     * @param updatedScreenParams the screen params used for the navigation.
     */
    private fun navigateToProperState(
        updatedScreenParams: DestinationScreenParams,
        serviceKeyValue: TorvaVexServiceKey?
    ) {
        // This screen is popped first, so the screen opened below replaces it instead of stacking
        // on top of it.
        findNavController().popBackStack()
        val deepLink = deepLinkHandler.currentDeepLink() as? DeepLinkDefinition.RideLocationsSelected
        var originCoordinates = deepLink?.origin?.toLatLng()
        // The params origin takes priority over the deep link. Only when params have no origin is
        // the deep link's origin used, and the deep link is then marked handled so it is not
        // applied again.
        if (updatedScreenParams.origin == null) {
            deepLink?.let {
                deepLinkHandler.deepLinkHandled(it)
            }
        } else {
            originCoordinates = updatedScreenParams.origin
        }
        val destinationLatLngs = updatedScreenParams.destinations
        // With no origin from params or deep link, the user is sent to origin selection with the
        // destinations, waiting time and return flag carried along.
        if (originCoordinates == null) {
            findNavController().navigate(
                HomeDirections.actionOriginSelectionView(
                    false,
                    false,
                    OriginScreenParams(
                        updatedScreenParams.origin,
                        destinationLatLngs,
                        updatedScreenParams.waitingTime,
                        updatedScreenParams.hasReturn
                    )
                )
            )
        } else {
            // The view model gets the final destination list before the ride request screen opens;
            // the request data combines the resolved origin and the chosen service key.
            homeViewModel.setDestinations(destinationLatLngs)
            findNavController().navigate(
                TorvaVexDirections.actionToTorvaVexView(
                    TorvaVexRequestData(
                        originCoordinates,
                        destinationLatLngs,
                        serviceKeyValue,
                        updatedScreenParams.waitingTime,
                        updatedScreenParams.hasReturn,
                        null
                    )
                )
            )
        }
    }

    override fun navigate(navDirections: NavDirections) {
        findNavController().navigate(navDirections)
    }

    /**
     * A search response is always stored in homeViewModel, even when its result is null. Only a
     * non-null result becomes a pending suggestion and counts as handled; a null one falls through
     * to super. A favorite-dialog response just moves the camera there.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        if (request is GetSearchRequest && result is GetSearchResponse) {
            homeViewModel.setSearchResult(
                result
                    .result
                    ?.toEntity()
            )
            result.result?.let {
                pendingSuggestion = SearchResultSuggestion(it.id, it.location)
                return true
            }
        } else if (request is FavoriteBottomSheetDialog.FavoriteResult.Request &&
            result is FavoriteBottomSheetDialog.FavoriteResult.Response
        ) {
            moveCameraTo(result.latLng.location)
            return true
        }
        return super.onResultProvided(request, result)
    }

    override fun onViewInitialized(view: View) {
        super.onViewInitialized(view)
        viewBinding.selectDestinationButton.fadeInAndVisible(isVisible = true)
    }

    override fun onResume() {
        // Status bar styling is applied before super.onResume and again on every resume, even when
        // the camera step below returns early.
        StatusBarStyler.zero(activity)
            .darkStatusBarTint()
            .translucent(true)
            .statusBarColor(android.R.color.transparent)
            .dawn()
        super.onResume()
        setPadding(
            0,
            requireContext().resources.getDimensionPixelSize(R.dimen.status_bar_height),
            0,
            0
        )

        // the camera is moved on the first resume only, or again when a new suggestion is pending
        if (hasResumed && (pendingSuggestion == null || pendingSuggestion === animatedSuggestion)) {
            // Trace: the first resume passes because hasResumed is false. A later resume with no
            // suggestion, or with the one already animated to, returns here. A new search result
            // passes and animates.
            return
        }
        hasResumed = true

        mapState.applyOnMap {
            // In case we have a pending suggestion, we animate to it
            pendingSuggestion
                ?.let {
                    // The suggestion is remembered once the camera moves, so a later resume does
                    // not animate to it again; it is cleared in confirmDestination.
                    camera.animate(CameraUpdate.newLatLngZoom(it.selectedLocation.toLatLng(), PREFERRED_ZOOM, 0f))
                    animatedSuggestion = it
                }
                ?: fragmentScope.launch {
                    mapState.applyOnMap {
                        camera.animate(
                            CameraUpdate.newLatLngZoom(mapState.currentLocation(), PREFERRED_ZOOM, 0f)
                        )
                    }
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycle.addObserver(mapNeighborhoodContainer)
        lifecycle.addObserver(favoriteMarkerContainer)
        viewLifecycleOwner.lifecycle.addObserver(nearbyContainer)

        nearbyContainer.run {
            addController(nearbyController)
        }

        // Despite its name this holds every destination except the one being edited. For [A, B, C]
        // editing B it gives [A, C]; when not editing, selectedCoordinates is null and all
        // destinations stay. params must be non-null here.
        var selectedCoordinates =
            args.params!!.destinations
                .filter {
                    it != args.params!!.selectedCoordinates
                }

        mapState.applyOnMap {
            // Old markers are detached before new ones are added, so a rebuilt view does not draw
            // duplicates.
            removeDestinationMarkers(this)
        }

        nearbyContainer.addObserver { _, _, _, _ ->
            view.invalidate()
        }

        // The view model sees only the destinations that are not being edited, while the markers
        // below still cover the full list.
        homeViewModel.setDestinations(selectedCoordinates)

        // All destinations from args are marked, with the selected one passed separately; the
        // returned attachments are kept for later removal.
        destinationMarkers.addAll(
            addDestinationsMarker(
                requireContext(),
                args.params?.destinations ?: emptyList(),
                args.params?.selectedCoordinates,
                mapState
            )
        )

        observeMapMoves()

        searchViewBinding.searchScreenBoxBackground.setSafeOnClickListener {
            openSearch()
            log(tapSearchBoxEvent)
        }

        searchViewBinding.searchScreenMenuButton.setSafeOnClickListener {
            activity?.onBackPressed()
        }

        searchViewBinding.searchScreenMenuButton
            .setImageResource(R.drawable.ic_back_primary)

        searchViewBinding.searchScreenMenuButton.contentDescription =
            getString(R.string.navigate_back_content_description)

        searchViewBinding.searchTitleText
            .text = getString(R.string.destination_search_bar_title)

        viewBinding.selectDestinationButton.setSafeOnClickListener {
            selectDestination()
            log(selectDestinationEvent)
        }

        viewBinding.destinationPinImageView.attachTo(
            viewLifecycleOwner,
            mapState.onMapMoved,
            mapState.mapTouchEvents
        )

        viewBinding.destinationPinImageView.setSafeOnClickListener {
            selectDestination()
            log(selectDestinationPinEvent)
        }

        viewBinding.selectDestinationButton.text = selectButtonTitle

        favoriteViewModel.observe(viewLifecycleOwner) {
            // Null favorite data is treated as an empty list, which turns the first slot into an
            // add-favorite button.
            updateFavoriteButtons(it.favoriteLocations.data ?: emptyList())
        }

        searchViewBinding.searchTitleText.text =
            getString(R.string.destination_search_bar_title)

        // Suggestions are shown only when no destination is set yet
        if (args.destinationId == null && !homeViewModel.currentState.hasActiveDestination())
            homeViewModel.draneRelLiveData
                .observe(viewLifecycleOwner) {
                    // ?.let returns Unit after navigateToDraneRel, so shownDraneRel runs whenever
                    // the loaded location is non-null, even if navigateToDraneRel returned early
                    // because the fragment was detached or had no origin.
                    if (it is Loaded<*>) {
                        (it.result as SmartLocation?)
                            ?.let { navigateToDraneRel(it.toSmartLocationNto()) }
                            ?.also { homeViewModel.shownDraneRel() }
                    }
                }

        // The view lifecycle owner is read now, while the view exists, so the observer in the map
        // callback binds to this view's lifecycle.
        val owner = viewLifecycleOwner
        mapState.applyOnMap {
            mapState.onMapMoved.observe(owner) {
                showLoading()
            }
        }

        // The search box's content description follows the place under the pin: the loading
        // message while it loads or the map moves, and the place's short address once loaded.
        placeViewModel.placeData.observe(viewLifecycleOwner) {
            it.onLoad {
                setPlace(it.place)
            }.onLoading {
                showLoading()
            }
        }

        mapState.applyOnMap {
            camera.move(CameraUpdate.scrollBy(2f, 2f))

            (deepLinkHandler.currentDeepLink() as? DeepLinkDefinition.RideLocationsSelected)?.let { deepLink ->
                if (deepLink.origin != null && deepLink.destinations.isNotEmpty()) {
                    deepLinkHandler.deepLinkHandled(deepLink)
                    val originLatLng = deepLink.origin!!.toLatLng()
                    val destinationLatLngs = deepLink.destinations.map { it.toLatLng() }
                    val screenParams = DestinationScreenParams(
                        originLatLng,
                        destinationLatLngs,
                        null,
                        null,
                        deepLink.waitingTime,
                        deepLink.hasReturn
                    )
                    navigateToProperState(
                        screenParams,
                        deepLink.serviceKeySelected?.let { TorvaVexServiceKey(it) }
                    )
                }
            }
        }
    }

    fun showLoading() {
        searchViewBinding.searchScreenBoxBackground.contentDescription = getString(R.string.loading_message)
    }

    private fun setPlace(place: Place) {
        searchViewBinding.searchScreenBoxBackground.contentDescription = place.shortAddress
    }

    /**
     * Returns the map location under the destination pin.
     */
    private suspend fun currentLocation(): LatLng {
        // Converts the pin view's on-screen position into map coordinates, so the result is
        // whatever point currently sits under the pin.
        return mapState.screenLocationToCoordinates(
            viewBinding.destinationPinImageView.pinLocationView
        ).toLatLng()
    }

    private fun removeDestinationMarkers(map: MapController) {
        destinationMarkers.forEach {
            map.detach(it.second)
        }

        destinationMarkers.clear()
    }

    /**
     * Tapping moves the camera to the favorite rather than confirming it; the user still confirms
     * with the pin or button. The marquee ellipsis, single line and isSelected together let long
     * titles scroll.
     */
    private fun setFavoriteButton(button: MaterialButton, favoriteLocation: SmartLocation) {
        button.fadeInAndVisible(isVisible = true)
        button.text = favoriteLocation.title
        button.setSafeOnClickListener {
            moveCameraTo(favoriteLocation.place.location.toLatLng())
            log(selectFavoriteHomePageEvent)
        }

        button.loadIcon(favoriteLocation.icon.url)
        button.ellipsize = TextUtils.TruncateAt.MARQUEE
        button.isSingleLine = true
        button.isSelected = true
    }

    private fun setAddFavoriteButton(button: MaterialButton) {
        button.fadeInAndVisible(isVisible = true)
        button.text = getString(R.string.select_destination_favorite)

        button.setSafeOnClickListener {
            // Opens the favorite dialog. Its result returns through onResultProvided as a
            // FavoriteResult.Response and moves the camera.
            findNavController().navigate(FavoriteDialogDirections.actionFavoriteDialog())
        }
        button.icon = button.context.getDrawableCompat(R.drawable.ic_add_fav)
        button.setSingleLine()
        button.maxLines = 1
        button.isSelected = true
        button.ellipsize = TextUtils.TruncateAt.MARQUEE
    }

    /**
     * Favorites are sorted by title and shown only in the first two slots, and the add button
     * takes the next free slot. Zero favorites: add button first, others invisible. One: favorite,
     * add button, third invisible. Two or more: two favorites and add button third; further
     * favorites are not shown.
     */
    private fun updateFavoriteButtons(favoriteLocations: List<SmartLocation>) {
        val binding = viewBinding
        val sortedFavorite = favoriteLocations
            .sortedBy { it.title }

        sortedFavorite.firstOrNull()?.let {
            setFavoriteButton(binding.selectDestinationFirstFavoriteButton, it)
        } ?: run {
            // INVISIBLE rather than GONE keeps the slot's space, so the other buttons do not
            // shift.
            binding.selectDestinationFirstFavoriteButton.visibility = View.INVISIBLE
        }

        sortedFavorite.getOrNull(1)?.let {
            setFavoriteButton(binding.selectDestinationSecondFavoriteButton, it)
        } ?: run {
            binding.selectDestinationSecondFavoriteButton.visibility = View.INVISIBLE
        }

        when (sortedFavorite.size) {
            0 -> {
                setAddFavoriteButton(binding.selectDestinationFirstFavoriteButton)

                binding.selectDestinationSecondFavoriteButton.visibility = View.INVISIBLE
                binding.selectDestinationThirdFavoriteButton.visibility = View.INVISIBLE
            }
            1 -> {
                setAddFavoriteButton(binding.selectDestinationSecondFavoriteButton)
                binding.selectDestinationThirdFavoriteButton.visibility = View.INVISIBLE
            }
            else -> {
                setAddFavoriteButton(binding.selectDestinationThirdFavoriteButton)
            }
        }
    }

    private fun observeMapMoves() {
        mapState.onMapMoved.observe(viewLifecycleOwner) {
            mapState.applyOnMap {
                // Each map move empties circledPoiItems.
                circledPoiItems.clear()
            }
        }
    }

    private fun moveCameraTo(latLng: LatLng) {
        mapState.applyOnMap {
            camera.animate(CameraUpdate.newLatLngZoom(latLng, PREFERRED_ZOOM, 0f))
        }
    }

    private fun selectDestination() {
        // The pin position is read in a coroutine, and the confirm step switches to the UI
        // dispatcher because it updates view models and navigates.
        launch {

            val latLng: LatLng = mapState.screenLocationToCoordinates(
                viewBinding.destinationPinImageView.pinLocationView
            ).toLatLng()

            withContext(coroutineContexts.uiDispatcher()) {
                confirmDestination(latLng, false)
            }
        }
    }

    private fun confirmDestination(
        latLng: LatLng,
        fromSuggestion: Boolean,
        serviceKeyValue: TorvaVexServiceKey? = null
    ) {
        // Trace: params destinations [A, B] editing B with the pin at P gives [A, P]; not editing
        // gives [A, B, P]; null params give [P]. If selectedCoordinates appears more than once,
        // only its first occurrence is replaced.
        val destinations = (args.params?.destinations ?: emptyList()).toMutableList().apply {

            val indexOfSelectedDestination =
                indexOfFirst { it == args.params?.selectedCoordinates }
            if (indexOfSelectedDestination >= 0) {
                this[indexOfSelectedDestination] = latLng.toLatLng()
            } else {
                this.add(latLng.toLatLng())
            }
        }
        homeViewModel.setDestinations(destinations)
        // The pending suggestion is cleared whatever its type, but only a SearchResultSuggestion
        // is reported to the search feedback view model.
        pendingSuggestion?.let { suggestion ->
            pendingSuggestion = null
            if (suggestion is SearchResultSuggestion) {
                homeSearchFeedbackViewModel.suggestionSelected(suggestion)
            }
        }
        // params must be non-null here; only the destinations are replaced in the copy.
        navigateToProperState(
            args.params!!.copy(destinations = destinations),
            serviceKeyValue
        )
    }

    private fun openSearch() {
        val searchView = searchViewBinding
        findNavController().apply {
            navigateToSearch(
                this,
                searchView.searchScreenMenuButton,
                searchView.searchBarSearchIcon,
                searchView.searchTitleText,
                searchView.searchScreenBoxBackground,
                mapState.currentLocation().toLatLng(),
                getString(R.string.search_destination_hint)
            )
        }
    }

    /**
     * Clears the search result and routes onward instead of simply popping. When editing, the
     * original origin and destinations are kept, which leads to the ride request screen. Otherwise
     * the origin is null and the destinations are empty, so routing falls back to a ride deep
     * link's origin or to origin selection.
     */
    override fun onBackPressed(): Boolean {
        homeViewModel.setSearchResult(null)
        val destinations = args.params!!.destinations.takeIf { isEditing() } ?: emptyList()
        val originCoordinates = args.params!!.origin.takeIf { isEditing() }
        navigateToProperState(
            args.params!!.copy(
                originCoordinates,
                destinations,
                args.params!!.origin
            ),
            null
        )
        // Returning true marks the back press as handled.
        return true
    }

    /**
     * A screen is in edit mode exactly when args name the destination to replace.
     */
    private fun isEditing(): Boolean = args.params?.selectedCoordinates != null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeViewModel.subscribe { }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears draneRel state, circled POIs and this view's destination markers, so nothing
        // added by this view stays on the map after it is gone.
        homeViewModel.shownDraneRel()
        circledPoiItems.clear()
        mapState.applyOnMap {
            removeDestinationMarkers(this)
        }
    }
}
