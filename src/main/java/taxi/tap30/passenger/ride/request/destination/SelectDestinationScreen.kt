/*
 * Lets the passenger choose a ride destination by moving the map under a central pin and hands the
 * chosen point to RequestRideNavigator. onViewCreated registers the injected map containers as
 * lifecycle observers and positions the camera: it goes to a pending location when one exists,
 * otherwise it zooms out once around the current target. It then sets up the pin, the menu or back
 * row, the child EvvoMexScreen bottom sheet and the onboarding hints. Most selection paths (pin
 * click, confirmation result, navigator callbacks, submitDestinationPressed) end in
 * selectLocation, which remembers the point and zoom so the camera can return there when the view
 * is rebuilt. titleFlow carries a pin title that hints set and map touches clear.
 */
package taxi.tap30.passenger.ride.request.destination

import analytics.log
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.view.doOnLayout
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalrerex.cartographer.LatLng
import app.ui.binding.SelectDestinationBinding
import deeplink.Destination
import deeplink.NavRoute
import deeplink.DeepLinkManager
import api.models.DeepLinkNavigator
import app.util3.imperativeUiDp
import origin.RideNavActions
import app.res.HintViewModel
import homefeature.R
import app.res.AnalyticsEvents.selectDestinationPinEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import carLocation.observeLocationViewModelForDestination
import app.map3.CameraUpdate
import mylocation.MyLocationComponentViewModel
import mylocation.MyLocationController
import app.navigation.SelectDestinationScreenArgs
import nearby.container.NearbyContainer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pickup.PickupViewState
import app.ride.RideRequestFlags
import ui.click.setSafeOnClickListener
import app.ride.analytics.DestinationBottomSheetViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.framework.utils.base.fragment.FragmentLockState
import taxi.tap30.core.ui.tooltip.TooltipPosition
import taxi.tap30.passenger.ConfirmDestination
import taxi.tap30.passenger.GetSearchRequest
import taxi.tap30.passenger.GetSearchResponse
import taxi.tap30.passenger.RequestRideNavigationParams
import taxi.tap30.passenger.RequestRideNavigator
import taxi.tap30.passenger.RequestRideNavigator.RequestRideStep
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.LocationSelectionScreen
import taxi.tap30.passenger.feature.home.favoritesuggestion.FavoriteSuggestionContainer
import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tap30.passenger.ride.request.map.container.FavoriteMarkerMapContainer
import taxi.tap30.passenger.ride.request.map.container.MapNeighborhoodContainer
import taxi.tap30.passenger.ride.request.map.container.MapPinContainer
import taxi.tap30.passenger.ride.request.map.container.SmoothCarMarkerContainer
import taxi.tap30.passenger.ride.request.smart_preview.EvvoMexScreen
import app.tutorial.AnimatedTooltipBuilder
import app.origin.UserLocationViewModel
import views.gone
import views.visible

class SelectDestinationScreen : BaseFragment() {
    /**
     * Shared through Koin's sharedViewModel, so this map state is the same instance other screens
     * of the host activity use.
     */
    val mapState: HomeMapState by sharedViewModel()

    /**
     * Null when no navigation params were passed, in which case neither the add nor the edit
     * destination mode applies.
     */
    fun params(): RequestRideNavigationParams? = args.params

    val viewBinding by viewBound(SelectDestinationBinding::bind)
    val rideRequestViewModel by sharedViewModel<RideRequestFlags>()
    val destinationViewModel by sharedViewModel<DestinationBottomSheetViewModel>()
    val favoriteSuggestionContainer by inject<FavoriteSuggestionContainer> { parametersOf(this) }
    val smoothCarMarkerContainer by inject<SmoothCarMarkerContainer> { parametersOf(this) }
    val homeBannerContainer by inject<HomeBannerContainer> { parametersOf(this) }
    val homeSafetyContainer by inject<HomeSafetyContainer> { parametersOf(this) }
    val nearbyContainer by inject<NearbyContainer> {
        // The container receives camera-idle events as a Flow, converted from the LiveData exposed
        // by mapState.
        parametersOf(this, mapState.cameraIdled.asFlow())
    }
    val mapNeighborhoodContainer by inject<MapNeighborhoodContainer> { parametersOf(this) }
    val favoriteMarkerMapContainer by inject<FavoriteMarkerMapContainer> { parametersOf(this) }
    /**
     * Refers to pickupViewState, which is declared below; this works because both are lazy
     * delegates resolved on first access.
     */
    val mapPinContainer by inject<MapPinContainer> { parametersOf(this, pickupViewState) }
    val pickupViewState by inject<PickupViewState>()
    /**
     * The first callback ignores location updates; the second opens the turn-GPS-on screen and
     * returns true. myLocationController is declared below and is resolved lazily.
     */
    val screenController by viewModel<MyLocationController> {
        parametersOf(
            myLocationController,
            { _: LatLng, _: Boolean -> },
            {
                findNavController().navigate(RideNavActions.actionGlobalTurnGpsOn())
                true
            }
        )
    }
    /**
     * Default zoom for returning to pendingLocation. selectLocation overwrites it with the live
     * zoom, so a rebuilt view restores the zoom the user had.
     */
    var zoomLevel = 17f
    /**
     * Optional title override for the pin. Null means no override.
     */
    val titleFlow = MutableStateFlow<String?>(null)
    val navigator by inject<DeepLinkNavigator>()
    val deepLinkHandler by inject<DeepLinkManager>()
    val rideRequestNavigator by inject<RequestRideNavigator>()
    val onboardingPreferences by sharedViewModel<HintViewModel>()
    val locationViewModel by sharedViewModel<UserLocationViewModel>()
    val myLocationController by sharedViewModel<MyLocationComponentViewModel>()
    override val layoutId: Int
        get() = R.layout.screen_destination_selection

    val args by navArgs<SelectDestinationScreenArgs>()

    /**
     * Started by setupHints and cancelled in onPause.
     */
    var hintJob: Job? = null
    /**
     * Fragment fields outlive the view, so once the user location has moved the map, a rebuilt
     * view does not observe it again.
     */
    var hasAutoSelectedLocation = false
    var locationObserved = false
    /**
     * Limits the zoomed-out camera fallback to once per fragment instance.
     */
    var cameraFallbackDone = false
    /**
     * Set by selectLocation or by params, used and then cleared in onViewCreated.
     */
    var pendingLocation: LatLng? = null

    override fun onResultProvided(
        request: Any,
        result: Any
    ): Boolean = when (request) {
        // A search result with a location passes its title to the EvvoMex child found by tag,
        // switches the sheet back to Destination mode and animates the camera there at zoom 17.
        // The request counts as handled even when the result has no location.
        GetSearchRequest -> {
            if (result is GetSearchResponse) {
                result.result?.location?.let { location ->
                    childFragmentManager.findFragmentByTag("EvvoMex")
                        .let { it as? EvvoMexScreen }
                        ?.comeFromSearch(result.result!!.title)
                    // Move smart preview bottom sheet back to Destination mode
                    destinationViewModel.evvoMexState.value =
                        EvvoMexScreen.ScreenMode.Destination
                    // Duration argument 500 matches the hint delay and tooltip animation used
                    // elsewhere in this screen.
                    mapState.applyOnMap {
                        camera.animate(
                            CameraUpdate.newLatLngZoom(
                                location.toLatLng(),
                                17f, 0f
                            ),
                            500
                        )
                    }
                }
            }
            true
        }

        ConfirmDestination -> {
            // Only a result equal to true selects; the point is the current map centre, marked as
            // not the user's own location.
            if (result == true) {
                selectLocation(mapState.currentLocation(), false)
            }
            true
        }

        else -> super.onResultProvided(request, result)
    }

    /**
     * The drawer is left unlocked on this screen.
     */
    override var drawerState: FragmentLockState = FragmentLockState.Unlocked

    override fun onResume() {
        super.onResume()
        // When resumed, the navigator may supply a location, which is selected as not the user's
        // location.
        rideRequestNavigator.screenResumed(findNavController(), RequestRideStep.Destination, args.params) {
            selectLocation(it, false)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // No location view is passed; the redesign flag decides whether an image sits steadily on
        // top.
        screenController.setUp(
            myLocationComponentView = null,
            lifecycleOwner = viewLifecycleOwner,
            hasSteadyImageOnTop = rideRequestViewModel.isRideRequestRedesign()
        )

        // Add and edit modes hide the prebook reminder and skip the banner container, so only the
        // default flow observes homeBannerContainer.
        when {
            params()?.isAddingDestination == true -> {
                viewBinding.screenPrebookReminder.gone()
            }

            params()?.isEditingDestination == true -> {
                viewBinding.screenPrebookReminder.gone()
            }

            else -> {
                lifecycle.addObserver(homeBannerContainer)
            }
        }
        // These containers follow the fragment lifecycle and so keep their registration while the
        // view is torn down.
        lifecycle.addObserver(smoothCarMarkerContainer)
        lifecycle.addObserver(mapNeighborhoodContainer)
        lifecycle.addObserver(homeSafetyContainer)
        lifecycle.addObserver(favoriteMarkerMapContainer)
        lifecycle.addObserver(favoriteSuggestionContainer)
        lifecycle.addObserver(mapPinContainer)
        // Nearby follows the view lifecycle instead, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycle.addObserver(nearbyContainer)

        subscribeOnView(destinationViewModel) { }

        // Clears any padding a previous screen left on the shared map.
        mapState.applyOnMap {
            setPadding(0, 0, 0, 0)
        }

        // Only a non-null camera centre replaces pendingLocation, so a point kept by an earlier
        // selectLocation survives when params carry none.
        params()?.cameraCenter?.toLatLng()?.let { pendingLocation = it }

        rideRequestNavigator.screenCreated(
            findNavController(),
            RequestRideStep.Destination,
            args.params
        ) {
            // A location chosen by the navigator is selected as not the user's location.
            selectLocation(it, false)
        }

        // Observe the user location only until it has moved the map once
        val hasPendingLocation = pendingLocation != null
        if (!hasAutoSelectedLocation) {
            observeLocationViewModelForDestination(locationViewModel, viewLifecycleOwner, locationObserved) { setMapState ->
                locationObserved = true
                // setMapState reports whether it moved the map; only then is auto-selection marked
                // done.
                if (!hasPendingLocation && setMapState(mapState)) {
                    hasAutoSelectedLocation = true
                }
            }
        }
        // Animates to the pending point at zoomLevel, which is 17 unless selectLocation saved the
        // zoom in use at that time.
        pendingLocation?.let { location ->
            mapState.applyOnMap {
                camera.animate(CameraUpdate.newLatLngZoom(location, zoomLevel, 0f))
            }
        } ?: run {
            // Camera fallback when no location was given
            if (!cameraFallbackDone) {
                // Marked before moving, so later view rebuilds skip this step. The move has no
                // animation and keeps the current target while setting zoom 13.
                cameraFallbackDone = true
                mapState.applyOnMap {
                    camera.move(CameraUpdate.newLatLngZoom(camera.cameraPosition.target, 13f, 0f))
                }
            }
        }
        // Cleared so the next view creation reuses a point only if selectLocation stores one
        // again.
        pendingLocation = null

        setupDestinationPin()
        setupMenuButton()
        setupEvvoMex()
        mapState.mapTouchEvents.observe(viewLifecycleOwner, {
            if (it) {
                // Touching the map drops the title the hint flow may have set.
                resetTitle()
            }
        })
        // Runs last, after the pin is attached, because the hint anchors its tooltip to the pin.
        setupHints()
    }

    /**
     * Leaves isUserLocation null, so selectLocation derives it from the distance to the user's
     * location.
     */
    fun selectCurrentLocation() {
        selectLocation(
            mapState.currentLocation()
        )
    }

    fun resetTitle() {
        titleFlow.value = null
    }

    fun setupHints() {
        with(viewBinding) {
            // If the full tutorial was already shown, no hint or onboarding is attempted.
            if (onboardingPreferences.shownOnBoardingTutorial()) {
                return
            }
            if (onboardingPreferences.shouldShowDestinationOnboardingTutorial()) {
                // The tutorial is marked shown before navigating, so coming back does not open it
                // again.
                onboardingPreferences.shownDestinationOnboardingTutorial()
                findNavController().navigate(R.id.actionDestinationToOnborading)
                return
            }

            hintJob = lifecycleScope.launch {
                ensureActive()
                // The 500 delay can outlast the fragment, so attachment is checked before touching
                // views.
                delay(500)

                if (!isAdded) {
                    return@launch
                }

                if (onboardingPreferences.canShowDestinationFirstHint(LocationSelectionScreen.SelectDestinationScreen)) {
                    // Waits for the pin's layout so the tooltip is anchored to its measured
                    // bounds; the isShowing check prevents a second tooltip.
                    destinationPin.doOnLayout {
                        if (!selectDestinationTooltipView.isShowing()) {
                            selectDestinationTooltipView.show(
                                destinationPin,
                                AnimatedTooltipBuilder {
                                    blurColorResourceId = R.color.circle_tooltip_blur
                                    animateTimer = 500L
                                    focusMargin = 24.imperativeUiDp
                                    tutorial {
                                        margin = 24.imperativeUiDp
                                        titleSize = 20f
                                        text = getString(R.string.select_destination_hint_text)
                                        title = getString(R.string.select_destination_hint_title)
                                        textGravity = Gravity.CENTER
                                        titleGravity = Gravity.CENTER
                                        textColorResourceId = R.color.white
                                        direction = TooltipPosition.TOP
                                        // The overlay becomes visible while the tooltip is being
                                        // built, so it covers the screen while the hint is shown.
                                        destinationTooltipViewOverlay.visible()
                                    }
                                    onClicked = { _, _ ->
                                        onboardingPreferences.hintIsSeen(
                                            LocationSelectionScreen.SelectDestinationScreen,
                                            true
                                        )
                                    }
                                }
                            )
                        }
                    }
                } else {
                    // When the hint may not be shown, the overlay is hidden and any title override
                    // is dropped.
                    destinationTooltipViewOverlay.gone()
                    resetTitle()
                }

                // Tapping the overlay marks the hint seen, removes the tooltip and overlay, and
                // sets the pin's title prompt.
                destinationTooltipViewOverlay.setOnClickListener {
                    onboardingPreferences.hintIsSeen(
                        LocationSelectionScreen.SelectDestinationScreen,
                        true
                    )
                    selectDestinationTooltipView.hide()
                    destinationTooltipViewOverlay.gone()
                    titleFlow.value = getString(R.string.pin_select_destination_title)
                }
            }
        }
    }

    fun setupMenuButton() {
        viewBinding.menuButton.setSafeOnClickListener {
            openMenu()
        }
        // The current deep link is read here, not cleared. Only a ride-locations link whose
        // destination is a menu route navigates; every other kind is ignored.
        deepLinkHandler.currentDeepLink()?.let {
            when (it) {
                is DeepLinkDefinition.RideLocationsSelected -> {
                    (it.deepLinkDestination as? NavRoute.MenuRoute)?.let { route ->
                        navigator.navigate(requireActivity(), route.destination)
                    }
                }

                is DeepLinkDefinition.VelbeTix -> {}
                else -> {}
            }
        }
        when {
            // Edit is checked before add; both lead to the same back navigation.
            params()?.isEditingDestination == true -> {
                enterEditMode()
            }

            params()?.isAddingDestination == true -> {
                enterAddMode()
            }
        }
    }

    fun setupDestinationPin() {
        // The pin shows titles from mapPinContainer and reacts to map movement and touch events.
        viewBinding.destinationPin.attachTo(
            viewLifecycleOwner,
            mapPinContainer.titleLiveData(),
            mapState.onMapMoved,
            mapState.mapTouchEvents
        )
        // The pin title is fed by the override in titleFlow and by nearby favourite places.
        mapPinContainer.setTitleFlows(
            titleFlow,
            favoriteMarkerMapContainer.nearbyFlow()
        )
        viewBinding.destinationPin.setSafeOnClickListener {
            // Logs the pin event, then selects the map centre.
            selectDestinationPinEvent.log()
            selectCurrentLocation()
        }
    }

    fun setupEvvoMex() {
        val evvoMexScreen = EvvoMexScreen()

        when {
            // Passes the edited index plus one, so editing index 0 gives 1.
            params()?.isEditingDestination == true -> EvvoMexScreen.updateBundleForEditDestination(
                evvoMexScreen,
                params()!!.editDestinationIndex()!! + 1
            )

            // Passes the destination count plus one, so adding to one existing destination gives
            // 2.
            params()?.isAddingDestination == true -> EvvoMexScreen.updateBundleForEditDestination(
                evvoMexScreen,
                params()!!.destinations.size + 1
            )
        }

        // The tag "EvvoMex" must match the lookup in onResultProvided that forwards search
        // titles to this child.
        childFragmentManager.beginTransaction().replace(
            R.id.evvoMexNavHost,
            evvoMexScreen,
            "EvvoMex"
        ).commit()
    }

    fun enterAddMode() {
        showBackNavigation()
    }

    fun showBackNavigation() {
        // Replaces the menu row with a back button that pops this screen off the back stack.
        viewBinding.destinationMenuRow.gone()
        viewBinding.selectDestinationBack.root.visible()
        viewBinding.selectDestinationBack.root.setSafeOnClickListener {
            findNavController().popBackStack()
        }
    }

    fun enterEditMode() {
        showBackNavigation()
    }

    fun navigateToFavorite() {
        // Opens the favourites list through the deep link navigator.
        navigator.navigate(requireActivity(), Destination.FavoriteListMenuDestination)
    }

    fun selectLocation(location: LatLng, isUserLocation: Boolean? = null) {
        // Puts the bottom sheet back into Destination mode before the navigator acts.
        destinationViewModel.evvoMexState.value =
            EvvoMexScreen.ScreenMode.Destination
        // Stores the point and the live zoom so a rebuilt view returns the camera to this
        // selection.
        pendingLocation = location
        zoomLevel = mapState.currentPosition().zoom
        // An explicit isUserLocation wins; when it is null, nearness to the user's location
        // decides. When args.params is null, null params are passed on.
        rideRequestNavigator.locationSelected(
            findNavController(),
            RequestRideStep.Destination,
            args.params?.copy(
                isSameLocation = isUserLocation
                    ?: locationViewModel.isSelectedLocationNearUserLocation(location)
            ),
            location
        )
    }

    /**
     * Unlike selectLocation, this changes the origin too, forces isSameLocation to false, and
     * stores no pending point or zoom.
     */
    fun rideSelected(origin: Coordinates, destination: Coordinates) {
        rideRequestNavigator.locationSelected(
            findNavController(),
            RequestRideStep.Destination,
            args.params?.copy(origin = origin, isSameLocation = false),
            destination.toLatLng()
        )
    }

    fun submitDestinationPressed(location: LatLng?) {
        // A null location falls back to the map centre, with nearness to the user deciding
        // isSameLocation.
        if (location == null) {
            selectCurrentLocation()
        } else {
            selectLocation(location, false)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops a pending hint so it cannot appear after the screen leaves the foreground.
        hintJob?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the location controller set up in onViewCreated.
        screenController.destroy(null)
    }

    override fun onBackPressed(): Boolean {
        val handled = rideRequestNavigator.backPressed(
            findNavController(),
            RequestRideStep.Destination,
            args.params
        )
        // The navigator is asked first; the default back handling runs only if it did not handle
        // the press.
        return if (!handled) super.onBackPressed() else handled
    }
}
