/*
 * Finding-driver screen for a prebooked ride, shown with the PrebookBrateNor map mode. It fills
 * prebook details from activePrebookInfoGallaRo while toggling a loading bar. It also watches the
 * shared view model's active ride. When a driver is assigned, has arrived or the rider is on
 * board, it vibrates and opens the ride screen. Other non-searching statuses replace the
 * navigation graph with the ride request flow. The cancel button opens a cancel sheet that shares
 * the same view model, and a successful cancellation reported there also sends this screen to ride
 * request.
 */
package taxi.tap30.passenger.feature.home.prebook

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import resource.Resource.Failure
import resource.Resource.Loading
import state.ActionState.RedeemSuccess
import resource.Resource.Success
import api.models.CancellationRideState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.passenger.RideLauncher
import app.passenger.originDestinationId
import taxi.tap30.passenger.domain.entity.PreBook
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.AbstractRequestRideScreen
import taxi.tap30.passenger.feature.home.R
import app.ui.binding.PrebookBrateNorBinding
import taxi.tap30.passenger.feature.home.map.HomeMapState
import app.util3.toLocaleDigits
import app.util3.toLocaleFormat
import app.util3.vibrateByPattern
import app.home.prebook.PrebookedRideBrateNorViewModel
import ui.click.setSafeOnClickListener

class PrebookBrateNorScreen : AbstractRequestRideScreen(HomeMapState.MapMode.PrebookBrateNor) {

    private val rideViewModel: PrebookedRideBrateNorViewModel by sharedViewModel()
    private val rideOpener: RideLauncher by inject()
    private val viewBinding by viewBound({ PrebookBrateNorBinding.bind(it) })

    val navigator: CancellationRideState by inject()

    override val layoutId: Int
        get() = R.layout.screen_prebook_finding_driver

    override val applyTopMargin: Boolean
        get() = false

    fun hideLoading() {
        viewBinding.loadingProgressBar.isVisible = false
    }

    /**
     * Makes the content group visible, then fills the date, the origin and the first destination.
     * It expects at least one destination, because index 0 of an empty list throws.
     */
    private fun bindPrebook(prebook: PreBook) {
        viewBinding.contentGroup.isVisible = true
        viewBinding.rideDateTimeTextView.text =
            prebook.reservedTime.toLocaleFormat(viewBinding.rideDateTimeTextView.context)
        viewBinding.originAddressTextView.text = prebook.origin.shortAddress
        viewBinding.destinationAddressTextView.text =
            prebook.destinations[0].shortAddress
        // prebooking_estimatedprice is filled positionally with the min price first and the max
        // price second. Both are converted by toLocaleDigits before formatting.
        viewBinding.approximatelyPrice.text =
            String.format(
                getString(R.string.prebooking_estimatedprice),
                prebook.estimatedPrice.minPrice.toLocaleDigits(true),
                prebook.estimatedPrice.maxPrice.toLocaleDigits(true)
            )
    }

    /**
     * Vibrates with a fixed pattern through the project helper, then hands the activity to
     * RideLauncher to open the ride.
     */
    private fun openRideWithVibration() {
        requireContext().vibrateByPattern(longArrayOf(0, 200, 200))
        rideOpener.openRide(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.cancelRideButton.setSafeOnClickListener {
            // Clears the previous cancel outcome first, so the sheet's cancelRideAction observer
            // does not start from an old success and dismiss itself at once.
            rideViewModel.clearCancelRideAction()
            findNavController()
                .navigate(R.id.action_prebook_finding_driver_to_prebooked_ride_cancel)
        }
        observeViewModel()

        showLoading()

    }

    // Replaces the current graph with the ride request flow, starting at origin/destination selection
    private fun navigateToRideRequest() {
        // Inflates ride_request_nav_graph and sets its start destination to originDestinationId().
        // Assigning the result to the controller's graph replaces the current graph, so this
        // screen leaves the back stack.
        findNavController()
            .navInflater
            .inflate(R.navigation.ride_request_nav_graph)
            .apply { setStartDestination(originDestinationId()) }
            .let { findNavController().graph = it }
    }

    private fun observeViewModel() {

        // Loading shows the bar. Success hides it and binds the prebook. Failure hides it and
        // shows the message only if one exists. Any other Resource value is ignored.
        rideViewModel.activePrebookInfoGallaRo.observe(viewLifecycleOwner) {
            when (it) {
                Loading -> showLoading()
                is Success<PreBook> -> {
                    hideLoading()
                    bindPrebook(it.data)
                }
                is Failure -> {
                    hideLoading()
                    // A failed prebook load is shown as an error message.
                    it.throwble.message?.let { message -> showError(message) }
                }
                else -> Unit
            }
        }

        // Same status mapping as the cancel sheet, so an open sheet dismisses itself while this
        // screen moves on. Example: ON_BOARD vibrates and opens the ride, DRIVER_NOT_FOUND shows
        // an error and returns to ride request, and FINDING_DRIVER keeps waiting.
        rideViewModel.subscribe {
            if (it.activeRide is Success<*>) {
                when ((it.activeRide as Success<Ride>).data.status) {
                    RideStatus.DRIVER_ASSIGNED, RideStatus.ON_BOARD, RideStatus.DRIVER_ARRIVED -> {
                        openRideWithVibration()
                    }
                    RideStatus.FINDING_DRIVER -> {
                    }
                    RideStatus.DRIVER_NOT_FOUND -> {
                        showError(getString(R.string.driver_not_found))
                        navigateToRideRequest()
                    }
                    else -> {
                        navigateToRideRequest()
                    }
                }
            }
        }

        // Only success is acted on here. Progress and failure of the cancel request are shown by
        // the cancel sheet.
        rideViewModel.cancelRideAction.observe(viewLifecycleOwner, Observer {
            when (it) {
                is RedeemSuccess -> {
                    navigateToRideRequest()
                }
                else -> Unit
            }
        })
    }

    fun showLoading() {
        // Only toggles the bar; the content group's visibility is left unchanged.
        viewBinding.loadingProgressBar.isVisible = true
    }
}
