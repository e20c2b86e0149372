/*
 * Runs the origin step of a ride request. The user pans the map under a pin, or uses text or voice
 * search, and confirms a pickup point that is handed to RequestRideNavigator. onViewCreated
 * connects the map containers to the lifecycle, feeds them enable flags from a priority
 * controller, and then sets up location, listeners, map observers and hints in that order. Pin and
 * address binding start only when hideOverlay runs, either at once or after the hint overlay is
 * tapped. Three shared flags decide whether location updates move the camera, whether a confirm is
 * logged as current location, and whether address text reaches the search box.
 */
package taxi.tap30.passenger.ride.request.origin

import analytics.log
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ui.click.setSafeOnClickListener
import com.zalrerex.cartographer.LatLng
import app.res.HintViewModel
import homefeature.R
import app.res.AnalyticsEvents.selectCurrentLocationEvent
import app.res.AnalyticsEvents.selectOriginEvent
import app.res.AnalyticsEvents.selectOriginPinEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.map3.CameraUpdate
import pickup.PickupViewState
import mylocation.MyLocationComponentViewModel
import mylocation.MyLocationController
import app.origin.OriginConfirmScreenArgs
import origin.RideNavActions
import app.navigation6.navigateToSearch
import nearby.container.NearbyContainer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ride.analytics.DestinationBottomSheetViewModel
import app.ride.analytics.RideAnalyticsEvents.pickupPageConfirm
import app.ride.analytics.RideAnalyticsEvents.pickupPageSearchTap
import app.ride.analytics.RideAnalyticsEvents.pickupPageView
import h50.NearbyEntranceController
import app.nearby.entrance.MapSuggestionPriorityController
import taxi.tap30.SuggestedLocation
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.framework.utils.base.fragment.FragmentLockState
import taxi.tap30.core.ui.tooltip.TooltipPosition
import taxi.tap30.passenger.GetSearchResponse
import taxi.tap30.passenger.RequestRideNavigator
import taxi.tap30.passenger.domain.entity.SearchFullScreenSource
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.LocationSelectionScreen
import app.ui.binding.SelectOriginScreenBinding
import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tap30.passenger.ride.request.map.container.FavoriteMarkerMapContainer
import taxi.tap30.passenger.ride.request.map.container.MapNeighborhoodContainer
import taxi.tap30.passenger.ride.request.map.container.MapPinContainer
import taxi.tap30.passenger.ride.request.map.container.OriginSuggestionMapContainer
import taxi.tap30.passenger.ride.request.map.container.PickupSuggestionMapContainer
import taxi.tap30.passenger.ride.request.map.container.SmoothCarMarkerContainer
import app.ui.widgets.getColorFromTheme
import app.tutorial.AnimatedTooltipBuilder
import app.util3.distanceTo
import app.util3.imperativeUiDp
import views.gone
import views.visible

class OriginConfirmScreen : BaseFragment() {
    private val searchViewModel: MyLocationComponentViewModel by viewModel()

    private val rideRequestNavigator: RequestRideNavigator by inject()
    private val args: OriginConfirmScreenArgs by navArgs()

    val mapState: HomeMapState by sharedViewModel()
    private val hintStore: HintViewModel by sharedViewModel()

    /**
     * Built lazily, on first access in onViewCreated. Its inputs are the camera's current
     * location, the coordinates of the first pre-selected suggestion, the nearby-entrance flow and
     * the coordinates of the first non-pre-selected suggestion. Its three outputs switch the
     * entrance, dynamic and static suggestion controllers on or off.
     */
    private val priorityController: MapSuggestionPriorityController by lazy {
        MapSuggestionPriorityController(
            mapState::currentLocation,
            dynamicOriginController.originSuggestionFlow.map { findPreSelectedSuggestion(it)?.location?.toLatLng() },
            entranceController.nearByFlow,
            dynamicOriginController.originSuggestionFlow.map { findNotPreSelectedSuggestion(it)?.location?.toLatLng() },
        )
    }

    /**
     * The controller receives the search view model, a move callback and a callback that opens the
     * turn-GPS-on screen.
     */
    private val myLocationController: MyLocationController by viewModel {
        parametersOf(
            searchViewModel,
            { latLng: LatLng, animate: Boolean ->
                // Once a pre-selected origin was applied, only explicit moves are followed.
                if (animate || !hasAutoSelected) {
                    moveMapTo(latLng, animate)
                    // lastLatLng changes only when the map was actually moved here, so
                    // onLocationSelected compares against the last followed position.
                    lastLatLng = latLng
                }
            },
            {
                findNavController().navigate(RideNavActions.actionGlobalTurnGpsOn())
                // The GPS callback reports true back to the controller after navigating.
                true
            },
        )
    }

    private val mapPinProvider: PickupViewState by inject()
    private val entranceController: NearbyEntranceController by inject { parametersOf(this) }
    private val carMarkerContainer: SmoothCarMarkerContainer by inject { parametersOf(this) }
    private val neighborhoodPriorityController: MapNeighborhoodContainer by inject { parametersOf(this) }
    private val dynamicOriginController: OriginSuggestionMapContainer by inject { parametersOf(this) }
    private val pickupLocationMapController: PickupSuggestionMapContainer by inject {
        // Null when there are no params or no destinations, otherwise the first destination's
        // coordinates.
        parametersOf(this, args.params?.destinations?.firstOrNull()?.toLatLng())
    }
    private val favoriteMarkerController: FavoriteMarkerMapContainer by inject { parametersOf(this) }
    private val mapPinController: MapPinContainer by inject { parametersOf(this, mapPinProvider) }
    private val viewModel: DestinationBottomSheetViewModel by sharedViewModel()
    /**
     * The nearby container is driven by camera-idle events turned into a flow.
     */
    private val nearbyContainer: NearbyContainer by inject { parametersOf(this, mapState.cameraIdled.asFlow()) }

    /**
     * Invoked from setupHints, either at once or when the hint overlay is tapped, so the pin is
     * wired only after the hint is out of the way.
     */
    private var hideOverlay: () -> Unit = { setupOriginPin() }

    private val addressLiveData: LiveData<String?> by lazy { entranceController.nearbyFlow().asLiveData() }

    private val viewBinding: SelectOriginScreenBinding by viewBound(SelectOriginScreenBinding::bind)

    /**
     * Stays null until the first followed location callback. Until then onLocationSelected uses
     * Float.MAX_VALUE as the distance.
     */
    private var lastLatLng: LatLng? = null

    /**
     * Set when a search result arrives. setupMyLocation passes its negation to the controller and
     * then clears it.
     */
    private var shouldMoveCamera: Boolean = false
    /**
     * Becomes true on the first map touch and false when search is opened. While it is false,
     * updateAddressText leaves the search box alone.
     */
    private var hasPreSelectedLocation: Boolean = false

    /**
     * Becomes true when a pre-selected origin suggestion positioned the camera. After that, the
     * location callback follows only animated moves.
     */
    private var hasAutoSelected: Boolean = false

    override val layoutId: Int
        get() = R.layout.select_origin_screen

    override var drawerState: FragmentLockState = FragmentLockState.Locked

    override fun onDestroyView() {
        super.onDestroyView()
        myLocationController.destroy(viewBinding.selectOriginMyLocation)
        // The hint job runs in the fragment's lifecycleScope, not the view's, so it is cancelled
        // here to stop it from touching the binding after the view is gone.
        lastLocationSelectionJob?.cancel()
    }

    override fun onResultProvided(request: Any, result: Any): Boolean {
        // Only search responses with a location move the camera. Any other result just falls
        // through to super.
        if (result is GetSearchResponse) {
            val location = result.result?.location
            if (location != null) {
                shouldMoveCamera = true
                mapState.applyOnMap {
                    camera.animate(
                        CameraUpdate.newLatLngZoom(
                            location.toLatLng(),
                            17f,
                            0f,
                        )
                    )

                    // result.result is non-null here because its location was read above.
                    setSearchAddress(result.result!!.title)
                }
            }
        }

        return super.onResultProvided(request, result)
    }

    private var lastLocationSelectionJob: Job? = null

    override fun onResume() {
        super.onResume()
        // Any location the navigator resolves on resume goes through the same onLocationSelected
        // path as a manual confirm.
        rideRequestNavigator.screenResumed(findNavController(), RequestRideNavigator.RequestRideStep.Origin, args.params) {
            onLocationSelected(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The enable flags are wired before the containers start observing the lifecycle.
        entranceController.setEnableController(priorityController.entranceSuggestion)
        dynamicOriginController.setEnableDynamicController(priorityController.dynamicSuggestion)
        dynamicOriginController.setEnableStaticController(priorityController.staticSuggestion)

        lifecycle.addObserver(carMarkerContainer)
        lifecycle.addObserver(neighborhoodPriorityController)
        lifecycle.addObserver(dynamicOriginController)
        lifecycle.addObserver(pickupLocationMapController)
        lifecycle.addObserver(favoriteMarkerController)
        lifecycle.addObserver(mapPinController)
        // Only nearbyContainer follows the view lifecycle; the other containers follow the
        // fragment lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(nearbyContainer)
        nearbyContainer.addController(entranceController)

        // Shows or hides the my-location button as the view model's visibility state changes.
        subscribeOnView(searchViewModel) {
            it.findMyLocationVisibility
                .onLoad { visible ->
                    if (visible) viewBinding.selectOriginMyLocation.visible() else viewBinding.selectOriginMyLocation.gone()
                }
        }

        viewBinding.selectOriginBackground.isEnabled = false
        rideRequestNavigator.screenCreated(findNavController(), RequestRideNavigator.RequestRideStep.Origin, args.params) {
            onLocationSelected(it)
        }
        setupMyLocation()
        setupListeners()
        setupMapObservers()
        setupHints()

        // Reads the bottom sheet's state once. It does not observe it, so later changes to the
        // suggestions do not move the map from here.
        val viewModelState = viewModel.currentState
        val originSuggestion = viewModelState.originSuggestions.firstOrNull { it.preSelected == true }?.location

        originSuggestion?.let {
            // Set before moving, so that later non-animated location updates cannot pull the
            // camera away from the pre-selected origin.
            hasAutoSelected = true
            moveMapTo(it.toLatLng(), false)
        }
        log(pickupPageView)
    }

    fun setSearchAddress(address: String?) {
        viewBinding.selectOriginSearchBox.address = address
        viewBinding.selectOriginSearchBox.changeSearchBoxTextColor(
            requireContext().getColorFromTheme(R.attr.colorTextSecondary)
        )
    }

    private fun isPreSelected(location: SuggestedLocation): Boolean {
        // A null preSelected counts as not pre-selected.
        return location.preSelected ?: false
    }

    private fun findPreSelectedSuggestion(list: List<SuggestedLocation>?): SuggestedLocation? {
        // Returns null for a null list or when no entry matches.
        return list?.firstOrNull { isPreSelected(it) }
    }

    private fun findNotPreSelectedSuggestion(list: List<SuggestedLocation>?): SuggestedLocation? {
        return list?.firstOrNull { !isPreSelected(it) }
    }

    private fun setupMyLocation() {
        myLocationController.setUp(
            viewBinding.selectOriginMyLocation,
            viewLifecycleOwner,
            !shouldMoveCamera,
            searchViewModel.isRideRequestRedesignOn(),
        )
        shouldMoveCamera = false
        // The back button only pops the nav stack. It does not go through onBackPressed's
        // navigator logic.
        requireView().findViewById<View>(R.id.selectOriginBack).setSafeOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun setupMapObservers() {
        // Only true touch events set the flag. A false event never clears it.
        mapState.mapTouchEvents.observe(viewLifecycleOwner) {
            if (it) {
                hasPreSelectedLocation = true
            }
        }

        // Each nearby-container update tries to refresh the search box address.
        nearbyContainer.addObserver {
            updateAddressText()
        }
    }

    private fun navigateToSearch(triggeredByVoice: Boolean) {
        // Cleared so that the address shown on return is not overwritten until the user touches
        // the map again.
        hasPreSelectedLocation = false
        findNavController().navigateToSearch(
            viewBinding.selectOriginBackground,
            viewBinding.selectOriginSearchBox.textBoxView(),
            viewBinding.selectOriginSubmit,
            mapState.currentLocation().toLatLng(),
            SearchFullScreenSource.Origin,
            args.params,
            triggeredByVoice
        )
    }

    private fun onLocationSelected(latLng: LatLng) {

        // Example: with lastLatLng null the distance is Float.MAX_VALUE, so nothing is logged. A
        // point 3 units away in distanceTo's units is logged as current location.
        val distanceToCurrent: Float = lastLatLng?.distanceTo(latLng) ?: Float.MAX_VALUE

        if (distanceToCurrent < 5.0) {
            log(selectCurrentLocationEvent)
        }

        mapState.currentPosition().zoom

        rideRequestNavigator.locationSelected(
            findNavController(),
            RequestRideNavigator.RequestRideStep.Origin,
            args.params,
            latLng
        )
    }

    /**
     * Confirms whatever point the camera is centred on.
     */
    private fun selectCurrentLocation() {
        onLocationSelected(mapState.currentLocation())
    }

    private fun setupListeners() {
        viewBinding.selectOriginSearchBox.setBoxClickListener(::onSearchBoxClicked)
        viewBinding.selectOriginSearchBox.setOnVoiceClickListener(::onVoiceClicked)
        // The submit button logs two events, then confirms the camera centre.
        viewBinding.selectOriginSubmit.setSafeOnClickListener {
            log(pickupPageConfirm)
            log(selectOriginEvent)
            selectCurrentLocation()
        }
    }

    private fun setupHints() {
        // The tooltip is shown only when the hint is allowed and the view is not already showing.
        // Otherwise the pin is set up at once and the overlay hidden.
        if (hintStore.canShowDestinationFirstHint(LocationSelectionScreen.SelectOriginScreen).not() || viewBinding.selectOriginTooltipView.isShowing()) {
            hideOverlay()
            viewBinding.originTooltipViewOverlay.gone()
        } else {
            // The job is kept so that onDestroyView can cancel it during the 300 ms wait or before
            // layout.
            lastLocationSelectionJob = lifecycleScope.launch {
                delay(300)

                // The fragment may have been detached while waiting.
                if (isAdded.not()) return@launch

                // Waits for the pin to be laid out so the tooltip anchors to its measured bounds.
                viewBinding.originPin.doOnLayout {
                    viewBinding.selectOriginTooltipView.show(viewBinding.originPin, AnimatedTooltipBuilder {
                        blurColorResourceId = R.color.circle_tooltip_blur
                        animateTimer = 500
                        focusMargin = 24.imperativeUiDp
                        tutorial {
                            margin = 40
                            titleSize = 20F
                            text = getString(R.string.select_origin_hint_text)
                            title = getString(R.string.select_origin_hint_title)
                            textGravity = Gravity.CENTER
                            titleGravity = Gravity.CENTER
                            direction = TooltipPosition.TOP

                            // The overlay becomes visible while the tooltip content is being
                            // built.
                            viewBinding.originTooltipViewOverlay.visible()

                        }
                        // A tap on the tooltip only records the hint as seen.
                        onClicked = { _, _ ->
                            hintStore.hintIsSeen(LocationSelectionScreen.SelectOriginScreen, true)
                        }
                    })

                    // A tap on the overlay records the hint as seen, hides the tooltip, wires the
                    // pin through hideOverlay and removes the overlay.
                    viewBinding.originTooltipViewOverlay.setOnClickListener {
                        hintStore.hintIsSeen(LocationSelectionScreen.SelectOriginScreen, true)
                        viewBinding.selectOriginTooltipView.hide()
                        hideOverlay()
                        viewBinding.originTooltipViewOverlay.gone()
                    }
                }
            }
        }
    }

    private fun setupOriginPin() {
        // The pin title draws on four nearby flows: dynamic origin, entrance, pickup suggestion
        // and favourite markers.
        mapPinController.setTitleFlows(
            dynamicOriginController.nearbyFlow(),
            entranceController.nearbyFlow(),
            pickupLocationMapController.nearbyFlow(),
            favoriteMarkerController.nearbyFlow()
        )
        viewBinding.originPin.setTint(ContextCompat.getColor(requireContext(), R.color.black))
        // The pin reacts to its title, to map movement and to touch events, all for the view's
        // lifetime.
        viewBinding.originPin.attachTo(viewLifecycleOwner, mapPinController.titleLiveData(), mapState.onMapMoved, mapState.mapTouchEvents)
        // A tap on the pin confirms the camera centre, just like the submit button, but logs its
        // own event.
        viewBinding.originPin.setSafeOnClickListener {
            log(selectOriginPinEvent)
            selectCurrentLocation()
        }
        // Observed with viewLifecycleOwner, so it is removed together with the view.
        mapState.mapMovementsLiveData().observe(viewLifecycleOwner) {
            it?.let {
                // Forwards each non-null camera movement target to the search view model.
                searchViewModel.onMapMovement(it.target)
            }
        }

        // Address observation starts only here, so the search box text stays untouched until the
        // pin is set up.
        observeAddress()
    }

    private fun updateAddressText() {
        // Returns early when the user has not touched the map since the screen opened or since
        // search was last opened.
        if (!hasPreSelectedLocation) return

        val currentContainerState = nearbyContainer.currentState()
        // The latest nearby-flow value wins, and the container's stored address is the fallback.
        // If both are null, the current text is kept.
        val address = addressLiveData.value ?: currentContainerState.address ?: return

        setSearchAddress(address)
    }

    private fun moveMapTo(latLng: LatLng, animate: Boolean) {
        mapState.applyOnMap {
            // Padding is reset to zero first, so the target lands at the true map centre under the
            // pin.
            setPadding(0, 0, 0, 0)
            camera.animate(
                CameraUpdate.newLatLngZoom(
                    latLng,
                    17f,
                    0f,
                )
            )
        }

    }

    private fun observeAddress() {
        // Each new address value goes through updateAddressText's touch gate, not straight into
        // the search box.
        addressLiveData.observe(viewLifecycleOwner) {
            updateAddressText()
        }
    }

    private fun onSearchBoxClicked(view: android.view.View) {
        navigateToSearch(false)
        log(pickupPageSearchTap)
    }

    private fun onVoiceClicked(view: android.view.View) {
        log(pickupPageSearchTap)
        // Voice search uses the same navigation as a box tap but passes true for triggeredByVoice.
        navigateToSearch(true)
    }

    /**
     * Back is reported as TorvaVex rather than Origin, so the navigator decides where this
     * screen returns to.
     */
    override fun onBackPressed(): Boolean {
        return rideRequestNavigator.backPressed(
            findNavController(),
            RequestRideNavigator.RequestRideStep.TorvaVex,
            args.params
        )
    }
}
