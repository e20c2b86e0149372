/*
 * Turns the navigation arguments into one suggestion, shows its places and fare in the sheet,
 * moves the shared home map to its origin and sends the button tap to the view model. The view
 * model's state then drives the button's spinner; on success the result goes to BrateNorNavigator,
 * and on failure an error message is shown. All of this is set up in onViewCreated and tied to the
 * view's lifecycle.
 */
package app.ride.analytics

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.evvomex2.getTitleOrShortAddress
import app.map3.CameraUpdate
import app.passenger.BrateNorNavigator
import app.ui.binding.DirectRideRequestBottomsheetBinding
import app.util.error
import app.util3.toLocaleDigits
import mappers.toEvvoMex
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import resource.Failure
import resource.Loading
import resource.Success
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.framework.utils.base.fragment.FragmentLockState
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.R
import taxi.tap30.passenger.feature.home.map.HomeMapState

/**
 * A suggested ride that needs no preview (skipPreview): its origin, destination and price, and a
 * button that requests it with the suggestion's token; a requested ride opens finding a driver.
 */
class DirectRideRequestScreen : BaseFragment() {

    override var drawerState: FragmentLockState = FragmentLockState.Locked

    private val args by navArgs<DirectRideRequestScreenArgs>()

    /**
     * getString needs an attached fragment, and this lambda runs only when viewModel is first
     * read, which happens in onViewCreated; the text then reaches the view model as a Koin
     * parameter.
     */
    private val viewModel: DirectRideRequestViewModel by viewModel {
        parametersOf(getString(R.string.missing_ride_info_error))
    }

    private val brateNorNavigator: BrateNorNavigator by inject()

    /**
     * Koin's sharedViewModel gives the host activity's instance, so the camera move acts on the
     * map state that the activity's other screens share.
     */
    private val mapState: HomeMapState by sharedViewModel()

    private val viewBinding by viewBound(DirectRideRequestBottomsheetBinding::bind)

    override val layoutId: Int get() = R.layout.layout_direct_ride_request_bottomsheet

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One converted suggestion feeds both the labels and the request, so the ride that gets
        // requested is the one on screen.
        val suggestion = args.rideInformation.toEvvoMex()
        with(viewBinding.directRideRequest) {
            directRideRequestPreviewOrigin.text = suggestion.origin.getTitleOrShortAddress()
            directRideRequestPreviewDestination.text = suggestion.destination.getTitleOrShortAddress()
            // If the price or its passenger share is missing, the text is set to null and the
            // field shows nothing.
            directRideRequestPreviewPrice.text = suggestion.price?.passengerShare?.toLocaleDigits(separate = true)
            directRideRequestButton.setOnClickListener { viewModel.directRideRequested(suggestion) }
        }
        viewBinding.directRideRequestBack.setOnClickListener { findNavController().popBackStack() }
        // The pin stands at the map's centre: the map is moved to the suggested origin.
        val origin: Coordinates = suggestion.origin.location
        mapState.applyOnMap { camera.move(CameraUpdate.newLatLngZoom(origin.toLatLng(), 17f)) }

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. The spinner is
        // set on every state and turns off for both Success and Failure.
        viewModel.observe(viewLifecycleOwner) { state ->
            viewBinding.directRideRequest.directRideRequestButton.showLoading(state is Loading)
            when (state) {
                is Success -> brateNorNavigator.openBrateNor(requireActivity(), state.data, -1)
                // The server's message, else the missing-info text the view model fails with.
                is Failure -> showError(
                    state.throwble.error()?.message ?: state.throwble.message ?: getString(R.string.unknown_error)
                )
                else -> Unit
            }
        }
    }
}
