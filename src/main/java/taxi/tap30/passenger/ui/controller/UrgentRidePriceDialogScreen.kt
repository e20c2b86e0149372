/*
 * Shows a bottom sheet offering to make a ride urgent, with the old price struck through beside
 * the new price, both read from navigation arguments. Tapping submit asks UrgentRideViewModel to
 * make the ride urgent. The observer on its urgentRide state then drives the screen: loading on
 * the button while in progress, closing the dialog on success, or a top error snackbar on failure.
 * Tapping reject or the background closes the sheet and logs the same cancel event.
 */
package taxi.tap30.passenger.ui.controller

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import analytics.cancelUrgentRideBrateNorEvent
import analytics.log
import ui.click.setSafeOnClickListener
import app.bratenor.game.UrgentRidePriceDialogScreenArgs
import state.ActionState.FailureWithInput
import state.ActionState.InProgress
import state.ActionState.RedeemSuccess
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import app.binding3.UrgentRidePriceBinding
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passenger.R
import feature.urgentride.UrgentRideViewModel
import app.util3.toLocaleDigits
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

class UrgentRidePriceDialogScreen : BaseBottomSheetDialogFragment(R.layout.screen_urgent_ride_price) {

    /**
     * Kept so that a new failure dismisses the previous snackbar before showing another, and so
     * onDestroyView can dismiss it before it outlives the view.
     */
    private var errorSnackBar: TopErrorSnackBar? = null
    val viewBinding: UrgentRidePriceBinding by viewBound(UrgentRidePriceBinding::bind)
    /**
     * Despite its name, this holds the navigation arguments, not a view model; both prices are
     * read from it lazily.
     */
    private val rideViewModel: UrgentRidePriceDialogScreenArgs by navArgs()
    private val oldPrice by lazy { rideViewModel.oldPrice }
    private val newPrice by lazy { rideViewModel.newPrice }
    private val urgentRideViewModel by viewModel<UrgentRideViewModel>()

    override fun onDestroyView() {
        super.onDestroyView()
        errorSnackBar?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            urgentRidePriceRejectButton.setSafeOnClickListener { onRejectClicked() }
            layoutUrgentrideprice.setSafeOnClickListener { onBackClicked() }
            urgentRidePriceSubmitButton.setSafeOnClickListener { onMakeUrgentClicked() }
            urgentRidePriceOldPriceText.apply {
                // The OR keeps the flags already set and only adds strike-through.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            urgentRidePriceNewPriceText.text = view.context.getString(
                R.string.toman,
                newPrice.toLocaleDigits(true)
            )
            urgentRidePriceOldPriceText.text = oldPrice.toLocaleDigits(true)
        }
        urgentRideViewModel.urgentRide.observe(this) {
            when {
                // A null state is ignored, so the screen stays as it is.
                it == null -> {}
                it is InProgress -> viewBinding.urgentRidePriceSubmitButton.showLoading(true)
                it is RedeemSuccess -> {
                    viewBinding.urgentRidePriceSubmitButton.showLoading(false)
                    // Loading is stopped before the dialog is popped off the back stack.
                    findNavController().popBackStack()
                }
                it is FailureWithInput -> {

                    errorSnackBar?.dismiss()
                    errorSnackBar = TopErrorSnackBar.make(
                        view,
                        it.title ?: getString(R.string.errorparser_serveronknownerror),
                        true
                    )
                    errorSnackBar?.show()
                    viewBinding.urgentRidePriceSubmitButton.showLoading(false)
                }
            }
        }
    }

    fun onRejectClicked() {
        findNavController().popBackStack()
        // The sheet is popped first and the cancel event logged after.
        log(cancelUrgentRideBrateNorEvent)
    }

    fun onMakeUrgentClicked() {
        // The result comes back only through the urgentRide observer set up in onViewCreated.
        urgentRideViewModel.urgentRide()
    }

    fun onBackClicked() {
        findNavController().popBackStack()
        log(cancelUrgentRideBrateNorEvent)
    }
}
