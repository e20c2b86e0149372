/*
 * Lets the passenger pick a pickup point on a map and hands the chosen point on to the next
 * screen. onCreate forwards destination deep links and builds the navigation handler.
 * onViewCreated then wires the containers, the location controller, the click listeners and the
 * observers. The camera is placed by applyCamera, which runs through updateCamera on every resume
 * and is limited to one move by the cameraMoved flag. Search and favorite results set
 * pendingOrigin and reset that flag, so the next applyCamera moves to them. selectOrigin passes a
 * point to homeViewModel and then lets OriginNavigationHandler decide the next screen.
 */
package taxi.tap30.passenger.feature.home.origin

import analytics.log
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.scale
import androidx.core.view.ViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ui.click.setSafeOnClickListener
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.MarkerAnchor
import deeplink.DeepLinkViewModel
import deeplink.FragmentDestination
import api.models.DeepLinkNavigator
import app.res.CarMapLocation
import home.DrawableResources
import app.res.Layout
import app.res.StringResources
import app.res.AnalyticsEvents.selectOriginEvent
import app.res.AnalyticsEvents.selectOriginPinEvent
import app.res.AnalyticsEvents.tapSearchBoxEvent
import app.res.toEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import location.mapmove.LocationMapViewModel
import app.map3.CameraUpdate
import app.map4.MapController
import app.mapobject.Marker
import mylocation.MyLocationComponentController
import mylocation.PlatformServiceViewModel
import app.passenger.ChatNavigator
import navigator.NavigationTarget as DirectionsNavigator
import nearby.container.NearbyContainer
import nearbycars.NearbyCarsViewModel
import nearbycontrol.CarController
import nearbymap.NearbyMapController
import menu.NotificationViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import originnavigation.OriginNavigationHandler
import originnavigation.OriginScreenArgs
import originnavigation.OriginScreenState
import originnavigation.SelectOriginScreenDirections
import origin.suggestion.OriginSuggestionPresenter
import safety.SafetyEvents
import app.ride.safety.SafetyStatusViewModel
import app.di2.Strings
import app.navigation6.navigateToSearch
import statusbar.StatusBarStyle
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
import app.ui.binding.SearchBarBinding as LayoutSearchBarBinding
import app.ui.binding.SelectOriginBinding as ScreenSelectOriginBinding
import app.ui.binding.SelectOriginSafetyBinding as SelectOriginSafetyV3Binding
import taxi.tap30.passenger.feature.home.favorite.FavoriteBottomSheetDialog
import taxi.tap30.passenger.feature.home.favoritesuggestion.FavoriteSuggestionContainer
import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tap30.passenger.ride.request.destination.HomeBannerContainer
import app.common.syncDeviceTimeWithServer
import uiutil.AppToast
import app.util3.imperativeUiDp
import app.util3.setVisible
import app.util3.slideUpAndVisible
import app.util3.toLocalTime
import map.createBitmapFromVector
import views.gone
import views.visible

/**
 * Runs the map in SelectOrigin mode and acts as a navigation target by passing directions to its
 * own nav controller. Markers and the location controller belong to the view and are released in
 * onDestroyView. cameraMoved and the pending locations are plain fields, so they survive as long
 * as the fragment instance does, even when its view is rebuilt.
 */
class SelectOriginScreen : AbstractRequestRideScreen(HomeMapState.MapMode.SelectOrigin), DirectionsNavigator {

    override val showsNoInternetDialog: Boolean = true

    override var drawerState: FragmentLockState = FragmentLockState.Unlocked

    override val layoutId: Int
        get() = Layout.screen_select_origin

    /**
     * isEdit is passed, negated, to the suggestion presenter, params.origin can set the camera
     * target, and the whole object goes to the navigation handler on selection and on back press.
     */
    private val originArgs by navArgs<OriginScreenArgs>()

    private val homeBannerContainer: HomeBannerContainer by inject { parametersOf(this) }
    private val notificationViewModel: NotificationViewModel by viewModel()
    private val nearbyCarsViewModel: NearbyCarsViewModel by viewModel()
    private val locationMapViewModel: LocationMapViewModel by inject()
    private val nearbyContainer: NearbyContainer by inject {
        // The container gets the camera-idle stream as a flow, so it can react each time the map
        // stops moving.
        parametersOf(this, mapState.cameraIdled.asFlow())
    }
    private val nearbyMapController: NearbyMapController by inject {
        // Resolving this lazy injection also builds the lazy suggestion presenter, which needs an
        // attached context. carController pulls it in when it is added in onViewCreated.
        parametersOf(mapState, listOf(originSuggestionPresenter.hintLiveData))
    }
    private val carController: CarController by inject { parametersOf(nearbyMapController) }

    private val viewBinding by viewBound(ScreenSelectOriginBinding::bind)
    private val searchViewBinding by viewBound(LayoutSearchBarBinding::bind)
    private val safetyViewBinding by viewBound(SelectOriginSafetyV3Binding::bind)

    private val chatNavigator: ChatNavigator by inject()
    private val deepLinkNavigator: DeepLinkNavigator by inject()
    private val deepLinkViewModel: DeepLinkViewModel by inject()
    /**
     * Built lazily because it reads string resources and rasterizes two vector icons, which needs
     * an attached context. Each icon is scaled to 24 by 24 density-adjusted units. The same
     * instance supplies hints, map-movement updates and the cleanup in onDestroyView.
     */
    private val originSuggestionPresenter by lazy {
        val yourLocationHint = getString(StringResources.origin_suggestion_your_location_hint)
        val othersHint = getString(StringResources.origin_suggestion_others_hint)
        val mineIcon = createBitmapFromVector(requireContext(), DrawableResources.ic_origin_suggestion_mine)
            .scale(24.imperativeUiDp, 24.imperativeUiDp)
        val othersIcon = createBitmapFromVector(requireContext(), DrawableResources.ic_origin_suggestion_others)
            .scale(24.imperativeUiDp, 24.imperativeUiDp)
        OriginSuggestionPresenter(yourLocationHint, othersHint, mineIcon, othersIcon, mapState, homeViewModel)
    }
    private val safetyStatusViewModel: SafetyStatusViewModel by inject()
    private val favoriteSuggestionContainer: FavoriteSuggestionContainer by inject { parametersOf(this) }

    init {
        OriginScreenState()
    }

    // state variables
    private var pendingOrigin: LatLng? = null
    private var pendingCameraLocation: LatLng? = null
    private var locationServiceController: MyLocationComponentController? = null
    /**
     * Stops applyCamera from moving the camera more than once. A search or favorite result sets it
     * back to false, so the next updateCamera moves to the new point.
     */
    private var cameraMoved: Boolean = false
    private lateinit var originNavigationHandler: OriginNavigationHandler

    /**
     * Car markers now attached to the map. They are all replaced on every car update and detached
     * in onDestroyView, which leaves the list empty for the next view.
     */
    private val markers = mutableListOf<Marker>()
    /**
     * Last car list received, kept so a new car icon bitmap can redraw the same cars.
     */
    private val carItems = mutableListOf<CarMapLocation>()
    private val visiblePois = mutableSetOf<PoiItemV22>()
    private val poiMarkers = mutableMapOf<PoiItemV22, Marker>()

    /**
     * Given to the suggestion presenter. applyCamera sets it to false while its delayed move to
     * pendingOrigin is pending and back to true once the move has been issued.
     */
    private val canSelectOrigin = MutableLiveData<Boolean>(true)
    /**
     * Keeps the reminder posted on selectOriginButton, so a newer reservation, or a null one, can
     * cancel the one still waiting.
     */
    private var prebookReminderRunnable: Runnable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A destination deep link is forwarded here, before the view is built. Ride-location deep
        // links are left for the applyOnMap block in onViewCreated and for handleDeepLink.
        val deepLink = deepLinkViewModel.currentDeepLink()
        if (deepLink is DeepLinkDefinition.Destination) {
            deepLinkNavigator.navigate(requireActivity(), deepLink.deepLinkDestination.destination)
        }
        // Created here because it needs the nav controller. selectOrigin and onBackPressed use
        // this lateinit field, so they depend on onCreate having run.
        originNavigationHandler = OriginNavigationHandler(findNavController(), deepLinkViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Favorite suggestions and banners follow the fragment lifecycle, while the nearby
        // container follows the view lifecycle and asks for a relayout each time it notifies.
        lifecycle.addObserver(favoriteSuggestionContainer)
        lifecycle.addObserver(homeBannerContainer)
        viewLifecycleOwner.lifecycle.addObserver(nearbyContainer)
        nearbyContainer.addObserver { view.requestLayout() }
        nearbyContainer.addController(carController)

        // Both are local delegates resolved here. Only the controller is kept in a field, so the
        // permission callback and onDestroyView can reach it.
        val platformService: PlatformServiceViewModel by viewModel()
        val locationController: MyLocationComponentController by inject { parametersOf(this, platformService) }
        locationServiceController = locationController
        locationController.setUp(
            viewBinding.myLocationComponentView,
            viewLifecycleOwner,
            isRideRequestRedesign = platformService.isRideRequestRedesignOn()
        )
        System.currentTimeMillis()
        // Prompts for fine location only when it is not granted yet. A grant is then handled in
        // onRequestPermissionsResult, which asks the controller for a location.
        requestLocationPermission()
        // The button and the pin both select the current camera centre as a new origin
        // (alreadySelected false). They differ only in the analytics event they log.
        viewBinding.selectOriginButton.setSafeOnClickListener {
            selectOrigin(alreadySelected = false)
            log(selectOriginEvent)
        }
        homeViewModel.observe(viewLifecycleOwner) {}

        with (viewBinding.originPinImageView) {
            // The pin listens to map movement and touch streams, so it can respond while the map
            // is being dragged.
            attachTo(viewLifecycleOwner, mapState.onMapMoved, mapState.mapTouchEvents)
            setSafeOnClickListener {
                selectOrigin(alreadySelected = false)
                log(selectOriginPinEvent)
            }
        }
        viewBinding.originPinImageView.attachOriginSuggestionHints(
            viewLifecycleOwner,
            originSuggestionPresenter.hintLiveData
        )

        // The second argument is !isEdit, so edit mode passes false. canSelectOrigin lets
        // applyCamera block selection while its delayed move is pending.
        originSuggestionPresenter.create(viewLifecycleOwner, !originArgs.isEdit, canSelectOrigin)
        viewBinding.prebookReminderContainer.setSafeOnClickListener {
            chatNavigator.showFragment(requireActivity(), FragmentDestination.Prebook)
        }

        with (searchViewBinding.searchScreenBoxBackground) {
            setSafeOnClickListener {
                openSearch()
                log(tapSearchBoxEvent)
            }
        }
        with (searchViewBinding.searchScreenMenuButton) {
            setSafeOnClickListener { openMenu() }
            contentDescription = getString(StringResources.open_menu_content_description)
        }

        // Null hides the reminder and cancels a pending show. A reservation shows it after
        // SHOW_PREBOOK_DELAY.
        homeViewModel.prebookLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                schedulePrebookReminder(reservation = it)
            } else {
                // The runnable is removed from selectOriginButton because schedulePrebookReminder
                // posts it on that view.
                prebookReminderRunnable?.let { runnable -> viewBinding.selectOriginButton.removeCallbacks(runnable) }
                prebookReminderRunnable = null
                viewBinding.prebookReminderContainer.setVisible(false)
            }
        }

        // On each map move the new centre goes to both the address lookup and the origin camera in
        // the view models, and the car markers are shown or hidden according to the zoom.
        mapState.onMapMoved.observe(viewLifecycleOwner) {
            val cameraLocation = mapState.currentLocation()
            locationMapViewModel.mapMoved(cameraLocation)
            homeViewModel.updateOriginCamera(cameraLocation)
            updateMarkerVisibility()
        }

        // Drivers whose service category has no icon in the current state are dropped. A missing
        // bearing becomes 0 degrees of rotation.
        nearbyCarsViewModel.carLocations.observe(viewLifecycleOwner) { list ->
            val carItems = list.mapNotNull { driver ->
                val carIcon = nearbyCarsViewModel.currentState.serviceIcons[driver.serviceCategoryType] ?: return@mapNotNull null
                CarMapLocation(
                    LatLng(driver.location.latitude, driver.location.longitude),
                    carIcon,
                    driver.location.bearing ?: 0f
                )
            }
            updateCarMarkers(carItems)
        }

        searchViewBinding.searchTitleText.text = getString(StringResources.origin_search_bar_title)
        searchViewBinding.searchScreenBoxBackground.contentDescription = getString(StringResources.origin_search_bar_title)

        // Every new car icon bitmap redraws the stored cars, because each marker is created with
        // the bitmap that was current at that time.
        homeViewModel.carIconBitmap.observe(viewLifecycleOwner) {
            refreshCarMarkers()
        }

        // A loaded place becomes the search box's accessibility label and is announced. While a
        // place is loading, the label is a loading message instead.
        locationMapViewModel.placeData.observe(viewLifecycleOwner) {
            it.onLoad { place ->
                announcePlace(place = place)
            }.onLoading { showLoading() }
        }
        ViewCompat.setElevation(viewBinding.selectOriginTooltip, 16F)
        // Once the map is available, a ride-locations deep link that carries an origin selects
        // that origin straight away, with alreadySelected false.
        mapState.applyOnMap {
            val deepLink = deepLinkViewModel.currentDeepLink()
            if (deepLink is DeepLinkDefinition.RideLocationsSelected && deepLink.origin != null) {
                selectOrigin(deepLink.origin!!, false)
            }
        }

        observeSafetyStatus()
        notificationViewModel.subscribeOnView {}
    }

    override fun onViewInitialized(view: View) {
        super.onViewInitialized(view)
        viewBinding.selectOriginButton.slideUpAndVisible(left = true)
    }

    private fun requestLocationPermission(): Boolean {
        // 0 is PackageManager.PERMISSION_GRANTED, so the method returns true without prompting
        // when access is already held.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
            return true
        }
        requestPermissions(arrayOf("android.permission.ACCESS_FINE_LOCATION"), ACCESS_LOCATION_REQUEST_CODE)
        return false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first entry is checked, since the request in requestLocationPermission asks for
        // this single permission.
        if (requestCode == ACCESS_LOCATION_REQUEST_CODE && grantResults.isNotEmpty() && grantResults[0] == 0) {
            locationServiceController?.getLocation()
        }
    }

    override fun navigate(navDirections: NavDirections) {
        findNavController().navigate(navDirections)
    }

    /**
     * Passes the search bar views, the camera centre and the origin hint to the search screen. A
     * GetSearchResponse that comes back through onResultProvided sets pendingOrigin.
     */
    private fun openSearch() {
        with(searchViewBinding) {
            navigateToSearch(
                findNavController(),
                searchScreenMenuButton,
                searchBarSearchIcon,
                searchTitleText,
                searchScreenBoxBackground,
                mapState.currentLocation().toLatLng(),
                getString(StringResources.search_origin_hint)
            )
        }
    }

    private fun showMyLocation(location: LatLng, animate: Boolean) {
        mapState.applyOnMap {
            context?.let { setMyLocationButtonEnabled(it, true) }
        }

        if (!originSuggestionPresenter.moveToMyOrigin()) {
            if (animate) {
                fragmentScope.launch {
                    val screenPoint = mapState.coordinatesToScreen(location)
                    val coordinates = mapState.screenLocationToCoordinates(screenPoint)
                    mapState.applyOnMap {
                        camera.move(CameraUpdate.newLatLngZoom(coordinates.toLatLng(), 17f, 0f))
                        originSuggestionPresenter.mapMovementUpdated()
                    }
                }
            } else {
                pendingCameraLocation = location
                updateCamera()
            }
        }

        homeViewModel.userLocationUpdated(location)
    }

    /**
     * With safety V3 off, the section is hidden whatever the status. With Enabled, it is shown
     * only while expiredAt exists and, after syncing device time with the server, is still ahead.
     * An expiry five minutes away gives a positive diff and shows the section; a null expiry
     * counts as expired and hides it.
     */
    private fun observeSafetyStatus() {
        val binding = viewBinding
        safetyStatusViewModel.observe(viewLifecycleOwner) {}
        safetyStatusViewModel.status.observe(viewLifecycleOwner) { status ->
            when {
                !safetyStatusViewModel.currentState.isSafetyV3Enabled -> {
                    binding.selectOriginSafetyV3Section.root.gone()
                }
                status is SafetyStatusViewModel.Status.Enabled -> {
                    safetyViewBinding.safetyV3SafetyFab.isInProgress(false)
                    safetyViewBinding.safetyV3SafetyFab.text = getString(Strings.tapsi_security)
                    val isExpired = status.expiredAt?.let {
                        it.syncDeviceTimeWithServer().diffToNow() <= 0L
                    } ?: true

                    binding.selectOriginSafetyV3Section.root.setVisible(isExpired.not())
                }
                status is SafetyStatusViewModel.Status.InProgress -> {
                    binding.selectOriginSafetyV3Section.root.visible()
                    safetyViewBinding.safetyV3SafetyFab.isInProgress(true)
                    safetyViewBinding.safetyV3SafetyFab.text = getString(Strings.safety_in_progress)
                }
                status == SafetyStatusViewModel.Status.Idle -> {
                    binding.selectOriginSafetyV3Section.root.gone()
                }
            }
        }
        // Logs the event and opens the safety share dialog, passing "origin" as its argument.
        safetyViewBinding.safetyV3SafetyFab.setOnClickListener {
            log(SafetyEvents.safetyAfterRideSelect)
            findNavController().navigate(SelectOriginScreenDirections.actionGlobalSafetyWithShareDialog("origin"))
        }
    }

    /**
     * The default point is read when the call is made, so callers that pass no point select the
     * camera centre. The second argument is true when a suggestion hint is showing. Navigation
     * runs in the same coroutine, after the view model call returns.
     */
    private fun selectOrigin(latLng: LatLng = mapState.currentLocation(), alreadySelected: Boolean) {
        fragmentScope.launch {
            homeViewModel.selectOrigin(
                latLng,
                originSuggestionPresenter.hintLiveData.value !is MapPinView.PinHint.None,
                false,
                alreadySelected
            )
            originNavigationHandler.newOriginSelected(originArgs, null, latLng)
        }
    }

    override fun onResume() {
        // The status bar style is applied before super.onResume. The camera update and deep-link
        // handling follow it.
        StatusBarStyle.zero(activity)
            .darkStatusBarTint()
            .translucent(true)
            .statusBarColor(android.R.color.transparent)
            .dawn()
        super.onResume()
        setPadding(0, 0, 0, 0)
        // Runs every time the screen resumes. It moves the camera only while cameraMoved is false,
        // or after a result has reset it.
        updateCamera()
        handleDeepLink()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // DESTROY
        locationServiceController?.destroy(viewBinding.myLocationComponentView)
        // HIDE
        originSuggestionPresenter.hide()
        // CLEAR
        originSuggestionPresenter.clear()
        // Detaching happens inside applyOnMap, and the lists are cleared there too, so the lists
        // and the map change together.
        mapState.applyOnMap {
            // REMOVE MARKERS
            markers.forEach { removeMarker ->
                detach(removeMarker)
            }
            markers.clear()
            // REMOVE POI MARKERS
            poiMarkers.toMap().values.forEach { removePoi ->
                detach(removePoi)
            }
            poiMarkers.clear()
            visiblePois.clear()
        }
    }

    override fun onBackPressed(): Boolean {
        // A null from the handler falls back to the default back handling.
        return originNavigationHandler.newOnBackPressed(originArgs) ?: super.onBackPressed()
    }

    private fun announcePlace(place: Place) {
        searchViewBinding.searchScreenBoxBackground.contentDescription = place.shortAddress
        searchViewBinding.searchScreenBoxBackground.announceForAccessibility(
            place.shortAddress
        )
    }

    private fun handleDeepLink() {
        val deepLink = deepLinkViewModel.currentDeepLink()
        // Only a ride-locations deep link with destinations but no origin is handled here: it
        // shows a toast and is marked handled. One that carries an origin is selected in
        // onViewCreated and is not marked handled here.
        if (deepLink is DeepLinkDefinition.RideLocationsSelected && deepLink.destinations.isNotEmpty() && deepLink.origin == null) {
            showDeepLinkToast()
            deepLinkViewModel.deepLinkHandled(deepLink)
        }
    }

    private fun showDeepLinkToast() {
        AppToast.makeText(requireContext(), getString(StringResources.deeplink_destination_selected), 1).show()
    }

    private fun updateCamera() {
        mapState.applyOnMap {
            // applyCamera needs the map controller, so it runs only once applyOnMap hands one
            // over.
            applyCamera(this)
        }
    }

    // Moves the camera once: to a pending search result, the origin from the arguments,
    // a pending location, or else the initial location.
    private fun applyCamera(map: MapController) {
        // Acts only in SelectOrigin or SelectDestination mode. The branches are tried in order:
        // pending origin, then argument origin, then pending location, then the initial location.
        // Each of the first three sets cameraMoved and returns. The fallback leaves the flag
        // false, so every resume recentres on initialLocation until another branch runs.
        if (!cameraMoved && (mapState.currentState == HomeMapState.MapMode.SelectOrigin || mapState.currentState == HomeMapState.MapMode.SelectDestination)) {
            pendingOrigin?.let { origin ->
                canSelectOrigin.value = false
                fragmentScope.launch {
                    delay(animateToLocationDelay)
                    map.camera.move(CameraUpdate.newLatLngZoom(origin, 17f, 0f))
                    canSelectOrigin.value = true
                }
                pendingOrigin = null
                cameraMoved = true
                return
            }

            // Waits animateToLocationDelay (300 ms) and then moves through a fresh applyOnMap
            // instead of the controller passed in. Unlike the pending origin, this does not touch
            // canSelectOrigin.
            val targetLocation = originArgs.params?.origin?.toLatLng()
            if (null != targetLocation) {
                fragmentScope.launch {
                    delay(animateToLocationDelay)
                    mapState.applyOnMap {
                        camera.move(CameraUpdate.newLatLngZoom(targetLocation, 17f, 0f))
                    }
                }
                cameraMoved = true
                return
            }

            // Moves at once with no delay, after updating the view model's origin camera, and then
            // tells the presenter the map moved.
            pendingCameraLocation?.let { cameraLocation ->
                homeViewModel.updateOriginCamera(cameraLocation)
                map.camera.move(CameraUpdate.newLatLngZoom(cameraLocation, 17f, 0f))
                originSuggestionPresenter.mapMovementUpdated()
                cameraMoved = true
                pendingCameraLocation = null
                return
            }

            homeViewModel.updateOriginCamera(homeViewModel.initialLocation)
            map.camera.move(CameraUpdate.newLatLngZoom(homeViewModel.initialLocation, 17f, 0f))
            originSuggestionPresenter.mapMovementUpdated()
        }
    }

    /**
     * Cancels any reminder still waiting, so only the newest reservation appears. After
     * SHOW_PREBOOK_DELAY (300 ms) the runnable shows the container with the reservation time
     * converted to local time.
     */
    private fun schedulePrebookReminder(reservation: Prebook.Reservation) {
        with(viewBinding) {
            prebookReminderRunnable?.let { selectOriginButton.removeCallbacks(it) }
            val runnable = Runnable {
                prebookReminderContainer.visibility = View.VISIBLE
                prebookReminderContainer.text = requireContext().getString(
                    StringResources.reserve,
                    reservation.time.toLocalTime()
                )
            }
            prebookReminderRunnable = runnable
            selectOriginButton.postDelayed(runnable, SHOW_PREBOOK_DELAY)
        }
    }

    /**
     * Returns true when the result is consumed. A favorite selection result for NoFavoriteSelected
     * is consumed with no action. A search response always stores its entity, even when that is
     * null, but only a non-null result sets pendingOrigin and is consumed; a null result goes on
     * to super. A favorite sets pendingOrigin, resets cameraMoved and selects the point at once as
     * already selected.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        when {
            request is FavoriteBottomSheetDialog.Contract.NoFavoriteSelected && result is FavoriteBottomSheetDialog.Contract.FavoriteSelectionResult -> {
                return true
            }
            request is GetSearchRequest && result is GetSearchResponse -> {
                homeViewModel.searchResult = result.result?.toEntity()
                result.result?.let {
                    pendingOrigin = it.location.toLatLng()
                    cameraMoved = false
                    return true
                }
            }
            request is FavoriteSelectionRequest && result is FavoriteResultNto -> {
                pendingOrigin = result.location.toLatLng()
                cameraMoved = false
                selectOrigin(result.location.toLatLng(), true)
                return true
            }
        }
        return super.onResultProvided(request, result)
    }

    private fun refreshCarMarkers() {
        // A copy is passed because updateCarMarkers clears carItems before adding the list.
        // Passing carItems itself would empty the list that is about to be added back.
        updateCarMarkers(carItems.toList())
    }

    private fun updateCarMarkers(list: List<CarMapLocation>) {
        with(carItems) {
            clear()
            addAll(list)
        }
        // Uses !!, so carIconBitmap is expected to hold a value whenever cars arrive or a refresh
        // runs.
        val carIconBitmap = homeViewModel.carIconBitmap.value!!
        mapState.applyOnMap {
            markers.forEach {
                removeMarker -> detach(removeMarker)
            }
            markers.clear()

            // Each car gets a centred marker rotated by its bearing. The marker is visible only
            // when the zoom is 15 or more.
            list.forEach { carMapLocation ->
                Marker(
                    carIconBitmap,
                    listOf(LatLng(carMapLocation.location.latitude, carMapLocation.location.longitude))
                ).apply {
                    rotation = carMapLocation.bearing
                    anchor = MarkerAnchor.ANCHOR_CENTER
                    visible = isZoomedIn()
                }.also { marker ->
                    attach(marker)
                    markers.add(marker)
                }
            }
        }
    }

    private fun showLoading() {
        searchViewBinding.searchScreenBoxBackground.contentDescription = getString(StringResources.loading_message)
    }

    private fun updateMarkerVisibility() {
        // Iterates over a copy of the marker list, so the shared list is not walked directly while
        // visibility changes.
        markers.toList().forEach { marker ->
            marker.visible = isZoomedIn()
        }
    }

    /**
     * At zoom 14.9 the cars are hidden; at 15 and above they are shown.
     */
    private fun isZoomedIn(): Boolean = mapState.currentPosition().zoom >= 15f

    companion object {
        /**
         * Lets onRequestPermissionsResult tell the location prompt apart from other permission
         * results.
         */
        private const val ACCESS_LOCATION_REQUEST_CODE = 0
        /**
         * Both delays are 300 ms: one before the prebook reminder appears, and one before the
         * camera moves to a pending or argument origin.
         */
        private const val SHOW_PREBOOK_DELAY = 300L
        private const val animateToLocationDelay = 300L
    }
}
