/*
 * A destination picker: the passenger moves the map under a fixed pin, and LocationMapViewModel
 * turns the pinned point into a Place. Each camera move calls mapMoved, and the placeData it
 * produces drives the address text, the failure container and the button's loading state.
 * Confirming pops the back stack and delivers an EditSearchResult for the request passed in the
 * arguments. A location chosen on the search screen is held in pendingLocation until the map can
 * move to it. Camera positions are also emitted into a shared flow that is handed to the injected
 * NearbyContainer.
 */
package taxi.tap30.passenger.feature.ride.editdestination

import analytics.log
import android.os.Bundle
import android.view.View
import androidx.core.graphics.scale
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.remote.AppConfigService
import map.createBitmapFromVector
import com.zalrerex.cartographer.Anchor
import com.zalrerex.cartographer.CameraPosition
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.MapFragment
import com.zalrerex.cartographer.Mode
import kotlinx.coroutines.flow.MutableSharedFlow
import location.mapmove.LocationMapViewModel
import app.map3.AbstractMapController
import app.map3.CameraUpdate
import app.mapobject.IconOverlay
import nearby.container.NearbyContainer
import link.Link
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import resource.Resource.Loading
import resource.Resource
import resource.Resource.Success
import app.di2.DrawableRes
import app.di2.LayoutIds
import app.di2.Strings
import app.di2.ViewIds
import app.di2.editDestinationConfirmEvent
import app.pricing.EditDestinationMapScreenArgs
import app.pricing.RideNavigationDirections
import app.nearby.core.StickToRoadListener
import ui.click.setSafeOnClickListener
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.EditSearchResult
import taxi.tap30.passenger.GetSearchRequest
import taxi.tap30.passenger.GetSearchResponse
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.setupPassengerMap
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.extension.viewBound
import app.binding.EditDestinationsSearchBinding
import app.util3.imperativeUiDp
import app.util3.getLocationOnScreen as pointOnScreen

class EditDestinationMapScreen : BaseFragment() {
    override val layoutId: Int = LayoutIds.screen_edit_destinations_search
    private val viewBinding by viewBound(EditDestinationsSearchBinding::bind)
    private val screenArgs by navArgs<EditDestinationMapScreenArgs>()
    private val searchViewModel: LocationMapViewModel by viewModel()
    /**
     * Carries the map's latest move mode from the listener in onMapReady to the pin view, which is
     * attached to it in onViewCreated.
     */
    private val mapLiveData = MutableLiveData<Mode>()
    private val mapConfig: AppConfigService by inject()
    /**
     * Created with default settings, so it has no replay and emit suspends until every subscriber
     * has taken the position.
     */
    private val cameraPositionFlow = MutableSharedFlow<CameraPosition>()
    private val nearbyContainer: NearbyContainer by inject {
        parametersOf(this, cameraPositionFlow)
    }
    /**
     * Assigned only once per fragment instance, so a view recreated after returning from search
     * keeps the first starting point.
     */
    private lateinit var defaultLocation: LatLng

    // Location picked on the search screen, applied to the map once it is available
    private var pendingLocation: LatLng? = null

    override val applyTopMargin = false

    /**
     * Only a GetSearchResponse with a non-null result for a GetSearchRequest is consumed and
     * returns true; anything else, including a response whose result is null, goes to the base
     * class.
     */
    override fun onResultProvided(
        request: Any,
        result: Any
    ): Boolean {
        return if (request is GetSearchRequest && result is GetSearchResponse && result.result != null) {
            pendingLocation = result.result!!.location.toLatLng()
            true
        } else {
            super.onResultProvided(request, result)
        }
    }

    override fun onResume() {
        super.onResume()
        // The location is cleared right away, because the onReady lambda has already captured it;
        // a later resume without a new search result therefore leaves the camera where it is.
        pendingLocation?.let { latLng ->
            mapFragment?.onReady {
                camera.move(
                    CameraUpdate.newLatLngZoom(
                        latLng,
                        17.0f,
                        0f
                    )
                )
            }
            pendingLocation = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first view uses a pending search location if there is one, and otherwise the camera
        // from the screen arguments.
        if (!::defaultLocation.isInitialized) {
            defaultLocation = pendingLocation ?: screenArgs.data.camera
        }
        // Ties the nearby container to the view lifecycle, not the fragment lifecycle, so it
        // follows each view recreation.
        viewLifecycleOwner.lifecycle.addObserver(nearbyContainer)

        searchViewModel.subscribeOnView {}
        mapFragment!!.let { mapFragment ->
            mapFragment.setupPassengerMap(
                mapFragment.requireContext(),
                mapStyle = mapConfig.mapStyle,
                applyOldArchPadding = false
            )
            mapFragment.onInitialized {
                // The stick-to-road listener is built from this map controller, and the Link
                // controller is built from that listener, so both depend on an initialized map.
                val rideDestructuredService: StickToRoadListener by inject {
                    parametersOf(this@onInitialized)
                }
                val rideNearbyRidesController: Link by inject {
                    parametersOf(rideDestructuredService)
                }
                nearbyContainer.addController(rideNearbyRidesController)
                // A search result that arrives before initialization takes priority over the
                // default start.
                camera.move(
                    CameraUpdate.newLatLngZoom(
                        pendingLocation ?: defaultLocation,
                        17f
                    )
                )
                addOnMoveChangedListener {
                    val position = this@onInitialized.cameraPosition
                    // emit suspends, so each position is sent from a coroutine started by launch.
                    launch { cameraPositionFlow.emit(position) }
                }
            }
            mapFragment.onReady {
                onMapReady(this)
            }
        }

        // Both search entry points open search at the current camera target; they differ only in
        // the voice flag.
        viewBinding.editDestinationSearchBoxAddressText.setSafeOnClickListener {
            mapFragment?.onInitialized {
                navigateToSearch(
                    camera.cameraPosition.target.toLatLng(),
                    false
                )
            }
        }
        viewBinding.editDestinationSearchBoxVoiceIcon.setSafeOnClickListener {
            mapFragment?.onInitialized {
                navigateToSearch(
                    camera.cameraPosition.target.toLatLng(),
                    true
                )
            }
        }

        // Starts an address lookup for the argument camera before the map reports its first
        // position.
        searchViewModel.mapMoved(screenArgs.data.camera)
        searchViewModel.placeData.observe(viewLifecycleOwner, Observer<Resource<Place>> {
            // Each new state first hides the failure view, so an error shown earlier disappears
            // once a retry starts loading.
            hideFailedContainer()
            it.onLoad { place -> showPlace(place) }
            it.onFailed { _, _ ->
                showFailedContainer { searchViewModel.mapMoved(lastMapCenter ?: screenArgs.data.camera) }
            }
            viewBinding.selectSearchButton.showLoading(it is Loading)
        })

        screenArgs.data.buttonTitle?.let {
            viewBinding.selectSearchButton.text = it
        }
        viewBinding.selectSearchButton.setOnClickListener {
            confirmSelection()
        }

        viewBinding.editDestinationBack.setSafeOnClickListener {
            pressBackOnActivity()
        }
        viewBinding.searchPinImageView.attachTo(viewLifecycleOwner, mapLiveData, MutableLiveData())
        viewBinding.searchPinImageView.setSafeOnClickListener {
            confirmSelection()
        }
    }

    private fun confirmSelection() {
        log(editDestinationConfirmEvent)
        // The event is logged on every tap, but without a loaded Place the method returns and the
        // screen stays open.
        val place = (searchViewModel.placeData.value as? Success<Place>)?.data ?: return
        findNavController().popBackStack()
        setResult(screenArgs.data.request, EditSearchResult(place))
    }

    /**
     * Stays null until onMapReady projects the pin position onto the map.
     */
    private var lastMapCenter: LatLng? = null

    private fun hideFailedContainer() {
        viewBinding.editDestinationFailedContainer.visibility = View.GONE
    }

    private fun showFailedContainer(onRetryAction: () -> Unit) {
        viewBinding.editDestinationFailedContainer.visibility = View.VISIBLE
        // Each failure replaces the retry listener, so only the latest retry action runs.
        viewBinding.editDestinationRetryButton.setOnClickListener {
            onRetryAction.invoke()
        }
    }

    private fun showPlace(place: Place) {
        viewBinding.editDestinationSearchBoxAddressText.text = place.shortAddress
    }

    override fun onViewInitialized(view: View) {
        super.onViewInitialized(view)
        mapFragment!!.let { mapFragment ->
            mapFragment.setupPassengerMap(
                mapFragment.requireContext(),
                mapStyle = mapConfig.mapStyle,
                applyOldArchPadding = false
            )
        }
    }

    private fun navigateToSearch(currentPlace: Coordinates, isVoice: Boolean) {
        findNavController().navigate(
            RideNavigationDirections.actionRideToSearch(
                currentPlace,
                getString(Strings.search_hint_default),
                null,
                isVoice,
                true
            )
        )
    }

    /**
     * Takes the first center from the pin's screen point. Later moves use the camera target
     * instead, and each move sends the new center to mapMoved and publishes the move mode to the
     * pin.
     */
    private fun onMapReady(map: AbstractMapController) {
        // The map point under the pin is the selected location
        lastMapCenter = map.projectionHandler.fromScreenLocation(
            viewBinding.searchPinImageView.pinLocationView.pointOnScreen()
        )
        searchViewModel.mapMoved(lastMapCenter!!)
        map.addOnMoveChangedListener { mode ->
            lastMapCenter = map.camera.cameraPosition.target
            searchViewModel.mapMoved(lastMapCenter!!)
            mapLiveData.value = mode
        }
        // Draws the ride's origin, if there is one, and its other destinations, so the new point
        // can be placed relative to them.
        screenArgs.data.origin?.let {
            addMarker(it, DrawableRes.ic_ride_origin_marker)
        }
        screenArgs.data.otherDestinations.forEach { destination ->
            addMarker(destination, DrawableRes.ic_ride_destination_marker)
        }
    }

    private fun addMarker(
        latLng: LatLng,
        iconRes: Int
    ) {
        mapFragment?.onInitialized {
            // Each icon is drawn from a vector and scaled to 20 by 20 dp with filtering. The
            // center anchor puts the middle of the icon on the coordinate.
            val bitmap = createBitmapFromVector(requireContext(), iconRes).scale(
                width = (20).imperativeUiDp,
                height = (20).imperativeUiDp,
                filter = true
            )
            IconOverlay(bitmap, listOf(latLng)).also { icon ->
                icon.anchor = Anchor.ANCHOR_CENTER
            }.also { icon ->
                attach(icon)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hide the map container before its fragment is removed
        viewBinding.editDestinationsSearchMap.alpha = 0f
        // commitAllowingStateLoss lets the removal go through even after the state has been saved.
        childFragmentManager
            .beginTransaction()
            .remove(mapFragment!!)
            .commitAllowingStateLoss()
    }

    /**
     * Looked up again on every access, so it is null when no fragment has that id or the fragment
     * found is not a MapFragment.
     */
    val mapFragment: MapFragment?
        get() = childFragmentManager.findFragmentById(ViewIds.editDestinationsSearchMap) as? MapFragment
}
