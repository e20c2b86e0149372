/*
 * Shows the confirmation info for a chosen cancellation reason in a bottom sheet, lets the rider
 * confirm or go back, and sends them home once the cancellation succeeds. onViewCreated binds the
 * views, fills the title and text from the reason's confirmationInfo, and then starts observing
 * cancelRideAction. The confirm button calls cancelRide on a view model shared with the host
 * activity. Each non-null action state is handled once and then cleared through
 * navigationCompleted.
 */
package taxi.tap30.passenger.feature.ride.cancellation

import state.ActionState.FailureWithInput
import state.ActionState.InProgress
import state.ActionState.RedeemSuccess
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import app.cancelride.CancellationRideReasonInfoScreenArgs
import app.cancelride.RideCancellationReasonViewModel
import app.passenger.RideLauncher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.map5.formatSpannableString
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.core.ui.SecondaryButton
import app.binding3.CancellationRidePenaltyBinding
import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passenger.R

class CancellationRideReasonInfoScreen : BaseBottomSheetDialogFragment(R.layout.controller_cancellation_ride_penalty) {

    private lateinit var cancelRideButton: SecondaryButton
    private lateinit var infoTextTextView: TextView

    private val viewModel: RideCancellationReasonViewModel by sharedViewModel()
    /**
     * Casts the navigation argument; if it is not a CancellationReason, the first access throws a
     * ClassCastException.
     */
    private val cancellationReason: CancellationReason by lazy { args.cancellationReason as CancellationReason }
    private val navigator: RideLauncher by inject()
    private val args by navArgs<CancellationRideReasonInfoScreenArgs>()
    /**
     * Wraps the raw id from the arguments, so a new RideId is built on first use.
     */
    private val rideId: RideId by lazy { RideId(args.rideId) }

    private val viewBinding by viewBound { CancellationRidePenaltyBinding.bind(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        observeCancelRideAction()
    }

    private fun bindViews(view: View) {
        cancelRideButton = viewBinding.cancelRideButton
        infoTextTextView = viewBinding.infoTextTextView
        viewBinding.infoTitleTextView.text = cancellationReason.confirmationInfo?.title
        // Requires confirmationInfo with both text and textArgs; if any of them is null, the !!
        // throws before the click listeners below are set.
        infoTextTextView.text = formatInfoText(
            cancellationReason.confirmationInfo?.text!!,
            cancellationReason.confirmationInfo?.textArgs?.toTypedArray()!!
        )
        viewBinding.cancelRideReturnBtn.setOnClickListener { pressBackOnActivity() }
        // Only starts the request; the result comes back through the cancelRideAction observer.
        viewBinding.cancelRideButton.setOnClickListener { viewModel.cancelRide(rideId, cancellationReason) }
    }

    fun resetState() {}

    // Each argument is colored red before being placed into the text.
    private fun formatInfoText(preformat: String, postformats: Array<String>): CharSequence {
        val postFormatTexts = postformats.map { postformat ->
            SpannableString(postformat).also {
                // The span covers the whole argument, from 0 to its length, so for "5,000" it
                // spans 0 to 5.
                it.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(infoTextTextView.context!!, R.color.red)),
                    0,
                    postformat.length,
                    0
                )
            }
        }
        // Hands the colored arguments to formatSpannableString together with the template text.
        return preformat.formatSpannableString(postFormatTexts)
    }

    private fun observeCancelRideAction() {
        // Read once when observing starts, so the success branch uses the ride as it was at that
        // moment.
        val ride = viewModel.currentRide()
        viewModel.cancelRideAction.observe(this) {
            // The reset to null that navigationCompleted sends is no state to handle (handling it
            // would send it again, without end).
            it ?: return@observe
            when {
                it is RedeemSuccess<*, *> -> {
                    if (ride != null) {
                        // Passes a deep link built from the ride's origin, all destinations,
                        // service key, waiting time and return flag, with null as the fourth
                        // argument.
                        navigator.rideToHome(
                            requireActivity(),
                            DeepLinkDefinition.createForTorvaVex(
                                ride.origin.location.toLatLng(),
                                ride.destinations.map { destination ->
                                    destination.location.toLatLng()
                                },
                                ride.serviceKey,
                                null,
                                ride.waitingTime,
                                ride.hasReturn
                            )
                        )
                    } else {
                        // With no current ride, the rider goes home without a deep link.
                        navigator.rideToHome(requireActivity(), null)
                    }
                }
                it is FailureWithInput<*> -> {
                    // Stops the spinner first; a null title falls back to the connection-error
                    // string.
                    cancelRideButton.showLoading(false)
                    showError(it.title ?: getString(R.string.errorparser_internetconnectionerror))
                }
                it is InProgress<*> -> {
                    resetState()
                    // The spinner stays on until a failure turns it off here or the screen leaves.
                    cancelRideButton.showLoading(true)
                }
                else -> {
                    resetState()
                }
            }
            // Runs after every non-null state, including InProgress, so each state is acted on
            // only once.
            viewModel.navigationCompleted()
        }
    }
}
