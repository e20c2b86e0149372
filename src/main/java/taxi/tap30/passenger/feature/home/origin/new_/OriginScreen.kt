/*
 * Runs the ride-origin selection screen over the shared home map: it places the camera, lets the
 * user take the map centre, a search result or a favorite as the origin, reports the choice to the
 * home view model and then hands it to the origin navigator. Camera placement in updateCamera
 * follows a fixed priority: a returned search or favorite location, then the origin in the screen
 * arguments, then a device location from the my-location component, and otherwise the view model's
 * initial location. The initialCameraHandled flag stops that placement from running again until a
 * new result resets it. Available nearby drivers become car markers, and each map move shows them
 * only at zoom 15 or more. pinVisibleState hides the centre pin while the camera animates, and
 * MapStateCallback shows it again. Deep links are read in onCreate, onViewCreated and onResume,
 * and the screen also shows a delayed prebook reminder, the safety section and spoken address
 * announcements.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import analytics.log
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.scale
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import map.createBitmapFromVector
import tripplan.TripPlanStore
import link.Link
import ui.click.setSafeOnClickListener
import com.zalrerex.cartographer.Anchor
import com.zalrerex.cartographer.LatLng
import api.models.DeepLinkNavigator
import app.res.CarMapLocation
import home.R
import app.di2.Strings
import app.res.AnalyticsEvents.selectOriginEvent
import app.res.AnalyticsEvents.selectOriginPinEvent
import app.res.AnalyticsEvents.tapSearchBoxEvent
import app.res.toEntity
import kotlinx.coroutines.launch
import mapmovement.MapMovementManager
import app.mapobject.IconOverlay
import app.features.FeatureFlags
import mylocation.MyLocationController
import app.passenger.AppNavigator
import navigator.NavigationTarget
import nearby.container.NearbyContainer
import menu.NotificationViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import origin.OriginNavigator
import origin.SelectOriginScreenArgs
import origin.RideNavActions
import origin.suggestion.OriginSuggestionPresenter
import safety.SafetyEvents
import app.ride.safety.SafetyStatusViewModel
import safetyres.R as SafetyR
import deeplink.AppDestination
import deeplink.DeepLinkManager
import app.ui.util.navigateToSearch
import app.passenger.ChatNavigator
import location.mapmove.LocationMapViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.map5.StatusBarStyler
import taxi.tap30.core.framework.utils.base.fragment.FragmentLockState
import taxi.tap30.core.ui.view.MapPinView
import taxi.tap30.passenger.FavoriteResultNto
import taxi.tap30.passenger.FavoriteSelectionRequest
import taxi.tap30.passenger.GetSearchRequest
import taxi.tap30.passenger.GetSearchResponse
import taxi.tap30.passenger.datastore.Prebook
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.PoiItemV22
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.AbstractRequestRideScreen
import app.ui.binding.SearchBarBinding
import app.ui.binding.SelectOriginSafetyBinding
import taxi.tap30.passenger.feature.home.favorite.FavoriteBottomSheetDialog
import taxi.tap30.passenger.feature.home.favoritesuggestion.FavoriteSuggestionContainer
import taxi.tap30.passenger.feature.home.map.HomeMapState.MapMode
import taxi.tap30.passenger.ride.request.destination.HomeBannerContainer
import app.common.syncDeviceTimeWithServer
import android.widget.Toast
import app.util3.imperativeUiDp
import app.util3.setVisible
import app.util3.slideUpAndVisible
import app.util3.toLocalTime
import views.gone
import views.visible
import app.res.AnalyticsEvents.selectCurrentLocationEvent
import app.ui.binding.SelectOriginBinding
import mylocation.MyLocationComponentViewModel
import app.map3.AbstractMapController
import app.map3.CameraAnimationCallback
import app.map3.CameraUpdate
import taxi.tap30.passenger.feature.home.map.HomeMapState
import kotlinx.coroutines.delay

class OriginScreen : AbstractRequestRideScreen(MapMode.SelectOrigin), NavigationTarget {
    private val viewBinding by viewBound(SelectOriginBinding::bind)
    /**
     * A getter rather than a stored value, so it always reads through the current viewBinding and
     * is only usable while the view exists.
     */
    private val safetyViewBinding get() = viewBinding.selectOriginSafetyV3Section
    private val searchViewBinding by viewBound(SearchBarBinding::bind)

    override var drawerState: FragmentLockState = FragmentLockState.Unlocked

    /**
     * Shows origin suggestions and their hints on the map.
     */
    private val originSuggestions by lazy {
        // Built lazily because getString and requireContext need an attached fragment. Both icons
        // are drawn from vectors and scaled to a 24 dp square with filtering on.
        OriginSuggestionPresenter(
            getString(R.string.origin_suggestion_your_location_hint),
            getString(R.string.origin_suggestion_others_hint),
            createBitmapFromVector(requireContext(), R.drawable.ic_origin_suggestion_mine)
                .scale(24.imperativeUiDp, 24.imperativeUiDp, true),
            createBitmapFromVector(requireContext(), R.drawable.ic_origin_suggestion_others)
                .scale(24.imperativeUiDp, 24.imperativeUiDp, true),
            mapState,
            homeViewModel,
        )
    }

    /**
     * Set when a location is returned from search or favorite selection.
     */
    private var searchResultLocation: LatLng? = null
    /**
     * A device location that updateCamera has not applied yet. showMyLocation sets it on its
     * non-animated path, and updateCamera clears it once it has moved the camera there.
     */
    private var cameraTargetLocation: LatLng? = null

    /**
     * A boolean showing whether camera has moved to search result (or origin location).
     */
    private var initialCameraHandled = false

    /**
     * Assigned in onCreate. onBackPressed and originSelected dereference it, so neither may run
     * before onCreate.
     */
    private lateinit var originNavigationHandler: OriginNavigator

    /**
     * Car locations currently shown on the map.
     */
    private val carPositions: ArrayList<CarMapLocation> = ArrayList()

    /**
     * Keeps insertion order. In this screen it is only emptied, with each overlay detached, in
     * onDestroyView.
     */
    private val suggestionMarkers: MutableMap<PoiItemV22, IconOverlay> = LinkedHashMap()

    /**
     * Car overlays currently attached to the map. updateCarIcons replaces the whole set each time,
     * and updateSuggestionVisibility toggles them by zoom.
     */
    private val originMarkers: MutableList<IconOverlay> = ArrayList()

    /**
     * Starts true. It is set to false before camera animations and back to true by
     * MapStateCallback, and it is passed to originSuggestions.create.
     */
    private val pinVisibleState = MutableLiveData(true)

    /**
     * The pending delayed reminder post on selectOriginButton. It is kept so the post can be
     * removed before a new one is scheduled or when the prebook goes away.
     */
    private var prebookReminderRunnable: Runnable? = null

    private companion object {
        /**
         * Milliseconds that delayedCameraAnimation waits before it starts the camera animation.
         */
        const val animateToLocationDelay = 300L

        /**
         * Delay for showing prebook reminder on screen.
         */
        const val SHOW_PREBOOK_DELAY = 300L

        /**
         * Requested when asking for user's permission to fetch user's location.
         */
        const val ACCESS_LOCATION_REQUEST_CODE = 0
    }

    override val layoutId: Int
        get() = R.layout.screen_select_origin_new

    override val showsNoInternetDialog: Boolean = true

    /**
     * Returns true when the result is consumed here and otherwise defers to super. The search and
     * favorite branches store the location and reset initialCameraHandled, so the next
     * updateCamera (run in onResume) animates to that location.
     */
    override fun onResultProvided(
        request: Any,
        result: Any
    ): Boolean =
        when {
            (request is FavoriteBottomSheetDialog.Companion.NoFavoriteSelected && result is FavoriteBottomSheetDialog.Companion.FavoriteSelectionResult) -> {
                // A favorite-selection result for the no-favorite request is accepted without any
                // further action on this screen.
                true
            }

            (request is GetSearchRequest && result is GetSearchResponse) -> {
                // The view model is updated even when the search returned nothing; in that case
                // the entity is null and the result is passed on to super.
                homeViewModel.setSearchResult(result.result?.toEntity())
                result.result?.let {
                    searchResultLocation = it.location.toLatLng()
                    initialCameraHandled = false
                    true
                } ?: super.onResultProvided(
                    request,
                    result
                )
            }

            (request is FavoriteSelectionRequest && result is FavoriteResultNto) -> {
                searchResultLocation = result.location.toLatLng()
                initialCameraHandled = false
                // Unlike search, a favorite is selected as the origin right away, and fromSearch
                // is true.
                originSelected(result.location.toLatLng(), true)
                true
            }

            else -> super.onResultProvided(
                request,
                result
            )
        }

    /**
     * When the navigator returns null, the back press is left to the base screen.
     */
    override fun onBackPressed(): Boolean =
        originNavigationHandler.newOnBackPressed(originArgs) ?: super.onBackPressed()

    /**
     * Tears down map state after super. Marker detachment runs inside applyOnMap, so it happens
     * against the map controller.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        myLocationController?.destroy(viewBinding.myLocationComponentView)
        originSuggestions.run {
            hide()
            clear()
        }
        mapState.applyOnMap {
            originMarkers.forEach {
                detach(it)
            }
            originMarkers.clear()
            // toMap takes a snapshot, so the detach calls iterate over a copy rather than over the
            // map that is cleared just after.
            suggestionMarkers.toMap().values.forEach { detach(it) }
            suggestionMarkers.clear()
        }
    }

    /**
     * A component which shows user's location on the map.
     */
    private var myLocationController: MyLocationController? = null

    /**
     * Gets this screen and a flow of camera-idle events, so nearby data follows the camera once it
     * settles.
     */
    private val nearbyContainerProvider: NearbyContainer by inject {
        parametersOf(this, mapState.cameraIdled.asFlow())
    }

    /**
     * Reading originSuggestions.hintLiveData here forces the lazy presenter to be created if it
     * does not exist yet.
     */
    private val carOverlayController: TripPlanStore by inject {
        parametersOf(mapState, listOf(originSuggestions.hintLiveData))
    }

    private val deepLinkViewModel: DeepLinkManager by inject()

    private val deepLinkNavigator: DeepLinkNavigator by inject()

    private val navigator: ChatNavigator by inject()

    private val mapMovementManager: LocationMapViewModel by viewModel()

    private val notificationViewModel: NotificationViewModel by viewModel()

    /**
     * [favoriteSuggestionContainer] handles favorite suggestions on this screen.
     */
    private val favoriteSuggestionContainer: FavoriteSuggestionContainer by inject { parametersOf(this) }

    /**
     * [homeBannerContainer] observes home banners while this screen is alive.
     */
    private val homeBannerContainer: HomeBannerContainer by inject { parametersOf(this) }

    /**
     * Resolving this renderer also resolves carOverlayController, which it receives as a
     * parameter.
     */
    private val carIconRenderer: Link by inject { parametersOf(carOverlayController) }

    private val safetyViewModel: SafetyStatusViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only Destination deep links are acted on and marked handled here. RideLocationsSelected
        // stays pending: onViewCreated uses its origin, and handleDeepLink in onResume covers
        // destinations with no origin.
        val deepLinkDefinition = deepLinkViewModel.currentDeepLink()
        if (deepLinkDefinition != null) {
            when (deepLinkDefinition) {
                is DeepLinkDefinition.Destination -> {
                    deepLinkNavigator.navigate(
                        requireActivity(),
                        deepLinkDefinition.deepLinkDestination.destination
                    )
                    deepLinkViewModel.deepLinkHandled(deepLinkDefinition)
                }

                is DeepLinkDefinition.RideLocationsSelected,
                is DeepLinkDefinition.VelbeTix -> {
                }

                else -> {
                }
            }
        }

        // Built after the deep-link step. findNavController requires the fragment to already be
        // inside a navigation host.
        originNavigationHandler = OriginNavigator(findNavController(), deepLinkViewModel)

    }

    private val originArgs by navArgs<SelectOriginScreenArgs>()

    override fun onResume() {
        // The status bar is styled before super.onResume, so it is transparent and translucent
        // with dark tint.
        StatusBarStyler
            .zero(activity)
            .darkStatusBarTint()
            .translucent(true)
            .statusBarColor(android.R.color.transparent)
            .dawn()

        super.onResume()

        // Pads the top by the status-bar height dimension, matching the translucent status bar set
        // above.
        setPadding(
            0,
            requireContext().resources.getDimensionPixelSize(R.dimen.status_bar_height),
            0,
            0
        )

        // Runs on every resume, but it only moves the camera while initialCameraHandled is false.
        updateCamera()
        handleDeepLink()
    }

    /**
     * Acts only in the SelectOrigin or SelectDestination map modes. Example: after a search
     * returns a point, the next resume hides the pin, launches a delayed animation to that point,
     * clears the result and sets the flag. The final branch never sets the flag, so each resume
     * re-centres on initialLocation until some location arrives.
     */
    private fun updateCamera() {
        mapState.applyOnMap {
            if (!initialCameraHandled) {
                if (mapState.currentState == MapMode.SelectOrigin || mapState.currentState == MapMode.SelectDestination) {
                    val resultLocation = searchResultLocation
                    when {
                        // A location returned from search or favorites has the highest priority.
                        resultLocation != null -> {
                            // Hide the pin while the camera is moving to the returned location.
                            pinVisibleState.value = false
                            fragmentScope.launch {
                                delayedCameraAnimation(
                                    this@applyOnMap,
                                    resultLocation
                                )
                            }
                            // Clearing is safe because the launched coroutine already captured the
                            // local resultLocation.
                            searchResultLocation = null
                            initialCameraHandled = true
                        }

                        // Then the origin passed in the screen arguments.
                        originArgs.params?.origin?.toLatLng() != null -> {
                            // The !! below holds because the branch condition just checked this
                            // same expression for non-null.
                            val originLocation = originArgs.params?.origin?.toLatLng()
                            fragmentScope.launch {
                                resolveCoordinatesOnMap(coordinates = originLocation!!)
                            }
                            initialCameraHandled = true
                        }

                        cameraTargetLocation != null -> {
                            // move to the received device location.
                            homeViewModel.updateOriginCamera(cameraTargetLocation!!)
                            // Moves instantly at zoom 17, then clears the target so a later call
                            // does not apply it again.
                            camera.move(CameraUpdate.newLatLngZoom(cameraTargetLocation!!, 17f))
                            originSuggestions.mapMovementUpdated()
                            initialCameraHandled = true
                            cameraTargetLocation = null
                        }

                        else -> {
                            // Set it to last known state.
                            homeViewModel.updateOriginCamera(homeViewModel.initialLocation)
                            // Moves instantly to the last known location at zoom 17.
                            camera.move(CameraUpdate.newLatLngZoom(homeViewModel.initialLocation, 17f))
                            originSuggestions.mapMovementUpdated()
                        }
                    }
                }
            }
        }
    }

    /**
     * Redraws car icons on the map.
     */
    private fun refreshCarIcons() {
        // Passes a copy because updateCarIcons clears carPositions first. Passing the list itself
        // would empty the very list being copied from, and no cars would be drawn.
        updateCarIcons(carPositions.toList())
    }

    /**
     * Replaces the car markers on the map with markers for [cars].
     */
    private fun updateCarIcons(cars: List<CarMapLocation>) {
        // Positions are stored before the icon check, so refreshCarIcons can draw them later.
        carPositions.clear()
        carPositions.addAll(cars)
        // Until the car icon has loaded the positions are only kept; the carIconBitmap observer
        // draws them once a value arrives.
        val carIcon = homeViewModel.carIconBitmap.value ?: return
        // All old overlays are detached before new ones are attached, so at most one overlay per
        // car exists. Each overlay is hidden when created below zoom 15; for example, at zoom 14.5
        // it stays hidden until a map move reaches 15.
        mapState.applyOnMap {
            originMarkers.forEach {
                detach(it)
            }
            originMarkers.clear()
            cars.forEach { car ->
                val marker = IconOverlay(
                    carIcon,
                    listOf(LatLng(car.location.latitude, car.location.longitude))
                )
                marker.rotation = car.bearing
                // The bearing rotates the icon about its centre.
                marker.anchor = Anchor.ANCHOR_CENTER
                marker.visible = isZoomSufficient()
                attach(marker)
                originMarkers.add(marker)
            }
        }
    }

    /**
     * If current zoom level of map is sufficient for showing markers
     * this method will return `true`.
     */
    private fun isZoomSufficient() = mapState.currentPosition().zoom >= 15f

    /**
     * Shows the device location [coordinates] on the map.
     *
     * If the origin suggestions don't move the camera:
     * - with [animate], moves map to the device location.
     * - otherwise keeps it as the camera target and updates the camera.
     */
    fun showMyLocation(coordinates: LatLng, animate: Boolean) {
        // Enable the my-location button on the map.
        mapState.applyOnMap {
            // If the fragment has no context, the button is left unchanged and the rest of the
            // method still runs.
            setMyLocationButtonEnabled(context ?: return@applyOnMap, true)
        }
        // Move camera to suggestions location if it should
        if (!originSuggestions.moveToMyOrigin()) {
            if (animate) {
                fragmentScope.launch {
                    // Like resolveCoordinatesOnMap, the location is converted to screen
                    // coordinates and back before the camera moves onto it.
                    val screenLocation = mapState.coordinatesToScreen(coordinates)
                    val mapGeoLocation = mapState.screenLocationToCoordinates(screenLocation)
                    mapState.applyOnMap {
                        camera.move(CameraUpdate.newLatLngZoom(mapGeoLocation.toLatLng(), 17f, 0f))
                    }
                }
            } else {
                // The non-animated path relies on updateCamera, which applies the stored location
                // only while initialCameraHandled is false. Otherwise the location stays stored
                // until a later updateCamera.
                cameraTargetLocation = coordinates
                updateCamera()
            }
        }

        // The view model is told about the location whether or not the camera moved.
        homeViewModel.userLocationUpdated(coordinates)
    }


    override fun navigate(navDirections: NavDirections) = findNavController().navigate(navDirections)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Observe all the favorites
        lifecycle.addObserver(favoriteSuggestionContainer)
        // Observe home banners
        lifecycle.addObserver(homeBannerContainer)
        // Favorites and banners follow the fragment lifecycle, while nearby data follows the view
        // lifecycle, so it stops with the view.
        viewLifecycleOwner.lifecycle.addObserver(nearbyContainerProvider)
        nearbyContainerProvider.addObserver { view.invalidate() }
        nearbyContainerProvider.addController(carIconRenderer)
        // The renderer above only keeps the camera on the road: the nearby drivers are drawn here.
        nearbyContainerProvider.addObserver { state ->
            updateCarIcons(state.drivers.filter { it.available }.map {
                // Only available drivers are drawn. Coordinates are widened to Double, and a
                // missing bearing becomes 0.
                CarMapLocation(LatLng(it.location.latitude.toDouble(), it.location.longitude.toDouble()), it.serviceCategoryType, it.location.bearing ?: 0f)
            })
        }

        // Shared with the activity. It is handed over lazily, and it also decides whether the
        // my-location view has a steady image on top.
        val featureFlags: MyLocationComponentViewModel by sharedViewModel()
        val myLocationComponent: MyLocationController by inject(parameters = MapStateParametersFactory(lazy { featureFlags }, this))
        // Stored so onDestroyView and the permission result can reach the controller.
        myLocationController = myLocationComponent
        myLocationComponent.setUp(
            viewBinding.myLocationComponentView,
            viewLifecycleOwner,
            hasSteadyImageOnTop = featureFlags.isRideRequestRedesignOn()
        )

        System.currentTimeMillis()

        // Ask for location permission if it's not granted yet.
        checkLocationPermission()

        // Select origin location
        viewBinding.selectOriginButton.setSafeOnClickListener {
            // With no location given, originSelected uses the current map centre.
            originSelected(fromSearch = false)
            log(selectOriginEvent)
        }

        homeViewModel.observe(viewLifecycleOwner) {
        }

        viewBinding.originPinImageView.run {
            // The pin reacts to map movement and touch events for the view's lifetime. Tapping it
            // also selects the map centre, and it shows the suggestion hints.
            attachTo(
                viewLifecycleOwner,
                mapState.onMapMoved,
                mapState.mapTouchEvents
            )
            setSafeOnClickListener {
                originSelected(fromSearch = false)
                log(selectOriginPinEvent)
            }
            attachOriginSuggestionHints(
                viewLifecycleOwner,
                originSuggestions.hintLiveData
            )
        }
        // Receives the view lifecycle, whether the screen is not in edit mode, and the pin
        // visibility state.
        originSuggestions.create(viewLifecycleOwner, !originArgs.isEdit, pinVisibleState)

        viewBinding.prebookReminderContainer.setSafeOnClickListener {
            navigator.showFragment(requireActivity(), AppDestination.Wallet)
        }
        searchViewBinding.searchScreenBoxBackground.setSafeOnClickListener {
            openSearch()
            log(tapSearchBoxEvent)
        }
        searchViewBinding.searchScreenMenuButton.setSafeOnClickListener {
            openMenu()
        }
        searchViewBinding.searchScreenMenuButton.contentDescription =
            getString(R.string.open_menu_content_description)

        // A new prebook replaces any pending reminder. A null prebook removes the pending post and
        // hides the reminder.
        homeViewModel.prebookLiveData.observe(viewLifecycleOwner) { prebook ->
            if (prebook != null) {
                schedulePrebookReminder(prebook)
            } else {
                // A pending delayed show is cancelled so a stale reminder does not appear later.
                prebookReminderRunnable?.let { viewBinding.selectOriginButton.removeCallbacks(it) }
                prebookReminderRunnable = null
                viewBinding.prebookReminderContainer.setVisible(false)
            }
        }
        // On every map move, the centre goes to the movement view model (which feeds placeData)
        // and to the home view model, and car marker visibility is updated for the new zoom.
        mapState.onMapMoved.observe(viewLifecycleOwner) {
            val mapGeoLocation = mapState.currentLocation()
            mapMovementManager.mapMoved(mapGeoLocation)
            homeViewModel.updateOriginCamera(mapGeoLocation)
            updateSuggestionVisibility()
        }

        searchViewBinding.searchTitleText.text = getString(R.string.origin_search_bar_title)
        searchViewBinding.searchScreenBoxBackground.contentDescription =
            getString(R.string.origin_search_bar_title)

        // Redraws the stored cars whenever the icon bitmap changes, including when the first
        // bitmap arrives.
        homeViewModel.carIconBitmap.observe(viewLifecycleOwner) { refreshCarIcons() }

        // While the address loads, the search box describes loading. Once it loads, the short
        // address is announced.
        mapMovementManager.placeData.observe(viewLifecycleOwner) { placeData ->
            placeData.onLoad { announceOriginPlace(it) }
                .onLoading { showLoading() }
        }

        ViewCompat.setElevation(viewBinding.selectOriginTooltip, 16f)

        // Runs once the map is available. A RideLocationsSelected deep link with an origin selects
        // that origin as a non-search selection, and the link is not marked handled here.
        mapState.applyOnMap {
            deepLinkViewModel.currentDeepLink()?.let { deepLink ->
                when (deepLink) {
                    is DeepLinkDefinition.RideLocationsSelected -> {
                        deepLink.origin?.let { origin ->
                            originSelected(origin, false)
                        }
                    }

                    else -> {
                        // default, no-op
                    }
                }
            }
        }

        observeSafetyState()

        notificationViewModel.subscribeOnView { }
    }

    override fun onViewInitialized(view: View) {
        super.onViewInitialized(view)
        viewBinding.selectOriginButton.slideUpAndVisible(fromTransparent = true)
    }

    /**
     * Checks whether the app has location permission, else it will ask for it.
     */
    private fun checkLocationPermission(): Boolean {
        // Only fine location is checked. The method returns true when it is granted; otherwise it
        // starts a request with ACCESS_LOCATION_REQUEST_CODE and returns false.
        val permissionState = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        return if (permissionState == PackageManager.PERMISSION_GRANTED) {
            true
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                ACCESS_LOCATION_REQUEST_CODE
            )
            false
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            ACCESS_LOCATION_REQUEST_CODE -> {
                // The grant array can be empty when the request is interrupted, so it is checked
                // before index 0 is read.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    myLocationController?.getLocation()
                }
            }
        }
    }

    /**
     * Selects [latLng] as the ride origin and hands the flow to the origin navigation handler.
     *
     * Without a [latLng], the current map center is used.
     */
    private fun originSelected(
        latLng: LatLng = mapState.currentLocation(),
        fromSearch: Boolean,
    ) {
        // selectOrigin runs before the navigator inside the same coroutine, so the view model
        // holds the origin before navigation. The second argument is true whenever a suggestion
        // hint is not hidden.
        fragmentScope.launch {
            homeViewModel.selectOrigin(
                latLng,
                originSuggestions.hintLiveData.value !is MapPinView.HintState.HiddenHint,
                false,
                fromSearch,
            )
            originNavigationHandler.newOriginSelected(originArgs, null, latLng)
        }
    }


    /**
     * Shows the prebook reminder for [prebook].
     */
    private fun showPrebookReminder(prebook: Prebook.Reservation) {
        viewBinding.prebookReminderContainer.isVisible = true
        // The reminder shows the reservation time converted to local time.
        viewBinding.prebookReminderContainer.text = requireContext().getString(
            R.string.reserve,
            prebook.time.toLocalTime()
        )
    }

    /**
     * Schedules prebook reminder to be shown with a small delay.
     */
    private fun schedulePrebookReminder(prebook: Prebook.Reservation) {
        // Removing the earlier post first means only the most recent prebook can appear, 300 ms
        // after it is scheduled.
        prebookReminderRunnable?.let { viewBinding.selectOriginButton.removeCallbacks(it) }
        val runnable = Runnable { showPrebookReminder(prebook) }
        prebookReminderRunnable = runnable
        viewBinding.selectOriginButton.postDelayed(runnable, SHOW_PREBOOK_DELAY)
    }

    /**
     * Shows [place] to user as an accessibility announcement.
     */
    private fun announceOriginPlace(place: Place) {
        // The content description is also updated, so the address stays readable after the
        // announcement.
        searchViewBinding.searchScreenBoxBackground.contentDescription =
            place.shortAddress
        searchViewBinding.searchScreenBoxBackground.announceForAccessibility(place.shortAddress)
    }

    /**
     * Sets the loading message as the search box content description while the address loads.
     */
    fun showLoading() {
        searchViewBinding.searchScreenBoxBackground.contentDescription = getString(
            R.string.loading_message
        )
    }

    /**
     * Opens search, passing the search bar views and the current map location.
     */
    private fun openSearch() {
        // Passes the search bar views, the current map centre and the origin hint to the search
        // navigation.
        findNavController().navigateToSearch(
            searchViewBinding.searchScreenMenuButton,
            searchViewBinding.searchBarSearchIcon,
            searchViewBinding.searchTitleText,
            searchViewBinding.searchScreenBoxBackground,
            mapState.currentLocation().toLatLng(),
            getString(R.string.search_origin_hint),
        )
    }

    /**
     * Updates car markers visibility based on current map camera zoom level.
     * @see [isZoomSufficient]
     */
    private fun updateSuggestionVisibility() {
        // Iterates a snapshot, and zoom is read again for each marker.
        originMarkers.toList().forEach { marker ->
            marker.visible = isZoomSufficient()
        }
    }

    /**
     * Shows a toast and marks the deep link as handled when it brings destinations but no origin.
     */
    private fun handleDeepLink() {
        // Runs on each resume. Marking the link handled makes the toast appear only once per deep
        // link.
        val value = deepLinkViewModel.currentDeepLink()
        if (value is DeepLinkDefinition.RideLocationsSelected &&
            value.destinations.isNotEmpty() && value.origin == null
        ) {
            showDeepLinkToast()
            deepLinkViewModel.deepLinkHandled(value)
        }
    }

    private fun showDeepLinkToast() {
        Toast.makeText(
            requireContext(),
            getString(R.string.deeplink_destination_selected),
            1
        ).show()
    }

    private fun onSafetyClicked() {
        log(SafetyEvents.safetyAfterRideSelect)
        // Opens the safety dialog with "origin" as its argument.
        findNavController().navigate(
            RideNavActions.actionGlobalSafetyWithShareDialog(
                "origin"
            )
        )
    }

    /**
     * A disabled V3 flag hides the section whatever the status is. Enabled shows it only when
     * expiredAt exists and its server-synced difference to now is positive; for example, 5 minutes
     * ahead shows it, and 0 or null hides it. InProgress shows it with progress, and Idle hides
     * it.
     */
    private fun observeSafetyState() {
        safetyViewModel.run {
            observe(viewLifecycleOwner) {
            }

            status.observe(viewLifecycleOwner) { status ->
                when {
                    (currentState as SafetyStatusViewModel.State).isSafetyV3Enabled.not() -> viewBinding.selectOriginSafetyV3Section.root.gone()
                    status is SafetyStatusViewModel.Status.Enabled -> {
                        safetyViewBinding.safetyV3SafetyFab.isInProgress(false)
                        safetyViewBinding.safetyV3SafetyFab.text = getString(Strings.tapsi_security)
                        val expiredAt = status.expiredAt
                        val expired =
                            expiredAt == null || expiredAt.syncDeviceTimeWithServer().diffToNow() <= 0L
                        viewBinding.selectOriginSafetyV3Section.root.setVisible(!expired)
                    }

                    status is SafetyStatusViewModel.Status.InProgress -> {
                        viewBinding.selectOriginSafetyV3Section.root.visible()
                        safetyViewBinding.safetyV3SafetyFab.isInProgress(true)
                        safetyViewBinding.safetyV3SafetyFab.text =
                            getString(SafetyR.string.safety_in_progress)
                    }

                    status == SafetyStatusViewModel.Status.Idle -> viewBinding.selectOriginSafetyV3Section.root.gone()
                }
            }

            // The click listener is set once, whatever the status is.
            safetyViewBinding.safetyV3SafetyFab.setOnClickListener { onSafetyClicked() }
        }
    }

    internal suspend fun delayedCameraAnimation(
        controller: AbstractMapController,
        coordinates: LatLng,
    ) {
        // Waits 300 ms before animating, then moves to the point at zoom 17 with the default
        // duration, showing the pin again when the animation ends.
        delay(animateToLocationDelay)
        // The camera moves to the point at zoom 17 with the default duration, and MapStateCallback
        // shows the pin when the animation finishes or is cancelled.
        controller.camera.animate(
            cameraUpdate = CameraUpdate.newLatLngZoom(
                coordinates,
                17f,
            ),
            callback = MapStateCallback(this),
        )
    }

    // Snaps the given location through its screen position before moving the camera onto it.
    private suspend fun resolveCoordinatesOnMap(coordinates: LatLng) {
        // The screen round-trip snaps the coordinates to what the map resolves at that screen
        // point.
        val screenLocation = mapState.coordinatesToScreen(coordinates)
        val resolvedCoordinates = mapState.screenLocationToCoordinates(screenLocation)

        mapState.applyOnMap {
            // The pin stays hidden for the 500 ms animation; MapStateCallback is expected
            // to show it again.
            pinVisibleState.value = false
            camera.animate(
                cameraUpdate = CameraUpdate.newLatLngZoom(
                    resolvedCoordinates.toLatLng(),
                    17f,
                ),
                durationMs = 500,
                callback = MapStateCallback(this@OriginScreen),
            )
        }
    }

    object OriginScreenBindingFactory : (View) -> SelectOriginBinding {
        override fun invoke(view: View): SelectOriginBinding = SelectOriginBinding.bind(view)
    }

    /**
     * Both finish and cancel restore the pin, so an interrupted animation does not leave it
     * hidden.
     */
    class MapStateCallback(private val screen: OriginScreen) : CameraAnimationCallback {
        override fun onFinish() {
            screen.pinVisibleState.value = true
        }

        override fun onCancel() {
            screen.pinVisibleState.value = true
        }
    }

    /**
     * Builds the positional parameters that create the MyLocationController. The view model is
     * only resolved when the parameters are requested.
     */
    class MapStateParametersFactory(
        private val locationDelegate: Lazy<MyLocationComponentViewModel>,
        private val screen: OriginScreen,
    ) : () -> org.koin.core.parameter.ParametersHolder {
        override fun invoke() = parametersOf(
            locationDelegate.value,
            OnMapCameraMoved(screen),
            GpsDisabledAction(screen),
        )
    }

    /**
     * Moves from the my-location component are acted on only in SelectOrigin mode, where they are
     * forwarded to showMyLocation and logged.
     */
    class OnMapCameraMoved(private val screen: OriginScreen) : (LatLng, Boolean) -> Unit {
        override fun invoke(coordinates: LatLng, isAnimated: Boolean) {
            if (screen.mapState.currentState == HomeMapState.MapMode.SelectOrigin) {
                screen.showMyLocation(
                    coordinates,
                    isAnimated,
                )
                log(selectCurrentLocationEvent)
            }
        }
    }

    /**
     * Opens the turn-GPS-on screen with its negative-button title and always returns true.
     */
    class GpsDisabledAction(private val screen: OriginScreen) : () -> Boolean {
        override fun invoke(): Boolean {
            screen.findNavController().navigate(
                RideNavActions.actionGlobalTurnGpsOn(
                    screen.getString(R.string.home_gps_negative_button_title)
                )
            )
            return true
        }
    }
}
