/*
 * Bottom-sheet dialog where the user confirms or abandons cancelling a prebooked ride that is
 * still waiting for a driver. The view model comes from sharedViewModel, so it is the same
 * instance the finding-driver screen uses for cancel results and ride status. Tapping cancel
 * starts the request and logs an analytics event. One observer of cancelRideAction then drives the
 * button spinner, errors and dismissal. A second observer closes the sheet when the active ride
 * reaches any status other than FINDING_DRIVER.
 */
package taxi.tap30.passenger.feature.home.prebook

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import state.ActionState.FailureWithInput
import state.ActionState.InProgress
import state.ActionState.RedeemSuccess
import resource.Resource.Success
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.R
import app.ui.binding.PrebookBrateNorCancelRideBinding
import app.home.prebook.PrebookedRideBrateNorViewModel

class PrebookBrateNorCancelScreen : BaseBottomSheetDialogFragment(R.layout.screen_prebook_finding_driver_cancel_ride) {

    /**
     * Activity-scoped through sharedViewModel, so a cancel outcome posted here is also seen by the
     * host screen's observer of cancelRideAction.
     */
    private val rideViewModel: PrebookedRideBrateNorViewModel by sharedViewModel()

    private val cancelPresenter: AnalyticsTracker by inject()

    private val viewBinding by viewBound({ PrebookBrateNorCancelRideBinding.bind(it) })

    private fun onDismissClicked(view: View) {
        dismiss()
    }

    /**
     * The request is only started here; its result comes back later through cancelRideAction,
     * handled in setupViews.
     */
    private fun onCancelRideClicked(view: View) {
        rideViewModel.cancelRideRequest()
        cancelPresenter.onPrebookBrateNorCancelButtonClicked()
    }

    private fun setupViews(view: View) {
        viewBinding.cancelDialogButton.setOnClickListener { onDismissClicked(view) }
        viewBinding.cancelRideRequestButton.setOnClickListener { onCancelRideClicked(view) }

        // InProgress shows the button spinner. A failure hides it, shows the message only when it
        // is non-null, prints the stack trace and logs the failure. Success logs and dismisses. A
        // null value changes nothing.
        rideViewModel.cancelRideAction.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            when (it) {
                is InProgress -> viewBinding.cancelRideRequestButton.showLoading(true)
                is FailureWithInput -> {
                    viewBinding.cancelRideRequestButton.showLoading(false)
                    val fail = it.throwable
                    fail.message?.let { message -> showError(message) }
                    fail.printStackTrace()

                    cancelPresenter.cancelPrebookBrateNorFailed(fail)
                }
                is RedeemSuccess -> {
                    viewBinding.cancelRideRequestButton.showLoading(false)

                    cancelPresenter.cancelPrebookBrateNorSuccess()
                    dismiss()
                }
                null -> Unit
            }
        })

        // Close the dialog once the ride has left the finding-driver state
        rideViewModel.observe(viewLifecycleOwner) {
            // Only a loaded ride is checked, so Loading or Failure resources leave the sheet open.
            if (it.activeRide is Success<*>) {
                when ((it.activeRide as Success<Ride>).data.status) {
                    // Example: DRIVER_ARRIVED dismisses, FINDING_DRIVER keeps the sheet open, and
                    // DRIVER_NOT_FOUND shows the driver_not_found text before dismissing. Any
                    // other status also dismisses.
                    RideStatus.DRIVER_ASSIGNED, RideStatus.ON_BOARD, RideStatus.DRIVER_ARRIVED -> {
                        dismiss()
                    }
                    RideStatus.FINDING_DRIVER -> {
                    }
                    RideStatus.DRIVER_NOT_FOUND -> {
                        showError(getString(R.string.driver_not_found))
                        dismiss()
                    }
                    else -> {
                        dismiss()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super so the layout and viewLifecycleOwner exist before the binding and
        // observers are used.
        setupViews(view)
    }
}
