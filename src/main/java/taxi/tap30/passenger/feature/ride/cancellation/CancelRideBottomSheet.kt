/*
 * Shows a bottom sheet where the passenger picks a reason and cancels a ride, using the ride id
 * and reason array passed as navigation arguments. On view creation it starts observing the shared
 * view model's cancel action, fills the list with a header plus one row per reason, and wires the
 * return and cancel buttons. Tapping a reason only records it in selectedReason; the cancel button
 * then either opens a confirmation screen or asks the view model to cancel. Cancel states come
 * back through the observer, which drives the button's loading state, reports to analytics and, on
 * success, sends the user home.
 */
package taxi.tap30.passenger.feature.ride.cancellation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import api.models.CancellationRideState
import analytics.AnalyticsTracker
import state.ActionState.FailureWithInput
import state.ActionState.InProgress
import state.ActionState.RedeemSuccess
import app.cancelride.CancelReasonHeader
import app.cancelride.CancellationReasonItem
import app.cancelride.CancelRideBottomSheetArgs
import app.cancelride.RideCancellationReasonViewModel
import app.cancelride.toViewModel
import app.bratenor.game.RideFlowNavigationActions
import app.home.items.CancelReasonAdapter
import app.map5.StatusBarStyler
import app.passenger.RideLauncher
import app.recycler.RecyclerItem
import app.util3.setUpAsLinear
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import app.binding3.CancelRideBinding
import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passenger.R
import ui.click.setSafeOnClickListener

class CancelRideBottomSheet : BaseBottomSheetDialogFragment(R.layout.controller_cancel_ride) {

    private val args by navArgs<CancelRideBottomSheetArgs>()

    /**
     * Wraps the raw argument id in RideId once; rideId unwraps it again for navigation, while the
     * view model receives the wrapped form.
     */
    private val rideIdLazy = lazy { RideId(args.rideId) }
    private val rideId get() = rideIdLazy.value.value
    /**
     * The safe cast yields null when the argument is not an Array<CancellationReason>;
     * onViewCreated then falls back to an empty list.
     */
    private val cellReasonsLazy = lazy { args.cancellationReasons as? Array<CancellationReason> }
    private val cancellationReasons get() = cellReasonsLazy.value
    private val cancelRideViewModel by sharedViewModel<RideCancellationReasonViewModel>()
    private val cancelService by inject<CancellationRideState>()
    private val cancelTrackerLazy = lazy { get<AnalyticsTracker>() }
    private val cancelTracker get() = cancelTrackerLazy.value
    private var selectedReason: CancellationReason? = null

    private val viewBinding by viewBound(CancelRideBinding::bind)
    /**
     * The adapter's click callback only stores the last tapped reason; nothing is sent until the
     * cancel button is pressed.
     */
    private val reasonsAdapter = CancelReasonAdapter {
        selectedReason = it
    }

    /* Navigator */
    private val homeNavigatorLazy = lazy { get<RideLauncher>() }
    private val homeNavigator by homeNavigatorLazy


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        StatusBarStyler
                .zero(activity)
                .darkStatusBarTint()
                .dawn()

        // Observation starts before the list and buttons are set up, so a cancel state already
        // held by the shared view model is applied immediately.
        observeCancelAction()
        viewBinding.recyclerviewCancelrideQAndA.setUpAsLinear(true, reasonsAdapter)
        val reasons: List<CancellationReason> = cancellationReasons?.toList() ?: emptyList()
        bindReasons(reasons)
        viewBinding.buttonCancelrideReturn.setSafeOnClickListener { dismissAllowingStateLoss() }
        viewBinding.buttonCancelrideCancel.setSafeOnClickListener { submitCancel() }
    }

    private fun submitCancel() {
        // With no reason chosen, pressing cancel does nothing.
        val reason = selectedReason ?: return
        // Reasons with confirmationInfo go to a separate info screen instead of cancelling
        // directly from here.
        if (reason.confirmationInfo != null) {
            findNavController().navigate(RideFlowNavigationActions.openCancellationRideReasonInfo(rideId, reason))
        } else {
            cancelRideViewModel.cancelRide(rideIdLazy.value, reason)
        }
    }

    private fun observeCancelAction() {
        // The current ride is read once, when observation starts, and that snapshot is what the
        // success branch uses to build the home destination.
        val ride = cancelRideViewModel.currentRide()

        cancelRideViewModel.cancelRideAction.observe(this, Observer {
            it ?: return@Observer
            when (it) {
                is RedeemSuccess -> {
                    if (ride != null) {
                        val rideLauncher = homeNavigator
                        val context = requireActivity()
                        // Rebuilds a home deep link from the cancelled ride's origin, every
                        // destination, service key, waiting time and return flag.
                        val destination = DeepLinkDefinition.createForTorvaVex(
                                ride.origin.location.toLatLng(),
                                ride.destinations.map { it.location.toLatLng() },
                                ride.serviceKey,
                                null,
                                ride.waitingTime,
                                ride.hasReturn
                        )
                        rideLauncher.rideToHome(context, destination)

                    } else {
                        val rideLauncher = homeNavigator
                        val context = requireActivity()
                        // Without a current ride, the user is sent home with no destination.
                        rideLauncher.rideToHome(context, null)
                    }

                    cancelTracker.onCancelRideSuccess()
                }
                is InProgress -> viewBinding.buttonCancelrideCancel.showLoading(true)
                is FailureWithInput -> {
                    // The title is shown only when present; the throwable is always logged and
                    // tracked.
                    it.title?.let { error -> showError(error) }
                    it.throwable.printStackTrace()
                    viewBinding.buttonCancelrideCancel.showLoading(false)
                    cancelTracker.onCancelRideFailed(it.throwable)
                }
                else -> viewBinding.buttonCancelrideCancel.showLoading(false)
            }.also {
                // Runs after each non-null state is handled, telling the view model the emitted
                // action has been consumed.
                cancelRideViewModel.navigationCompleted()
            } ?: viewBinding.buttonCancelrideCancel.showLoading(false)
        })
    }

    /**
     * Builds the list with the header at position 0, then one row per reason; for example, three
     * reasons give four items.
     */
    private fun bindReasons(reasons: List<CancellationReason>) {
        val items = mutableListOf<RecyclerItem<CancellationReasonItem>>()
        items.add(
                RecyclerItem(
                        CancelReasonHeader,
                        HEADER_TYPE
                )
        )
        items.addAll(
                reasons.map {
                    RecyclerItem(
                            it.toViewModel(),
                            ITEM_TYPE
                    )
                }
        )
        reasonsAdapter.update(items)
    }

    companion object {
        private const val HEADER_TYPE = 1
        private const val ITEM_TYPE = 2
    }

}
