/*
 * Shows a bottom sheet that explains the price of a line ride, either as a finalized price or as
 * an uncertain price range with a countdown. Once the view exists, it observes the shared
 * RideViewModel, and each emitted state picks a display path by linePriceState. Each path sets
 * which layouts are visible and fills in the title, description and prices. On the uncertain path,
 * the finalization time is passed to updateRemainingTime once it has loaded.
 */
package taxi.tap30.passenger.feature.ride.line

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.util3.secToMinFormatted
import app.util3.toLocaleDigits
import resource.Resource
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.binding.LinePriceBottomSheetBinding
import app.binding.TimerCountingLayoutBinding
import app.binding.UncertainPriceLayoutBinding
import app.di2.LayoutIds
import app.di2.Strings
import rideresources.Styles
import app.di2.ViewIds
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.RideViewModel
import views.gone
import views.visible

class LinePriceInfoDialog : BaseBottomSheetDialogFragment(LayoutIds.dialog_line_price_bottom_sheet, Styles.BottomSheetDialogRounded) {
    private val viewBinding by viewBound(LinePriceBottomSheetBinding::bind)
    private val timerCountingViewBinding by viewBound(TimerCountingLayoutBinding::bind)
    private val uncertainViewBinding by viewBound(UncertainPriceLayoutBinding::bind)
    /**
     * Koin's sharedViewModel resolves the model from the host activity, so this sheet reads the
     * same ride state as the screen that opened it.
     */
    val rideViewModel by sharedViewModel<RideViewModel>()

    // Shows a zero time when no remaining time is known yet
    fun updateRemainingTime(value: String?) {
        // For example, "04:30" splits into minutes "04" and seconds "30"; the formatted zero is
        // split the same way.
        val time = if (value.isNullOrEmpty()) secToMinFormatted(0).toLocaleDigits().split(":") else value.split(":")

        // Safe calls on view mean nothing is written once the view is gone.
        view?.findViewById<TextView>(ViewIds.minutesRemainsTextView)?.text = time[0]
        view?.findViewById<TextView>(ViewIds.secondsRemainsTextView)?.text = time[1]
    }

    private fun observeRideState() {
        rideViewModel.observe(viewLifecycleOwner) {
            // Any other linePriceState leaves the sheet as it was.
            if (it.linePriceState == RideViewModel.LinePriceState.Finalized)
                // The finalized amount is the passenger share of the active ride.
                showFinalizedPrice(it.activeRide.data!!.passengerShare)
            else if (it.linePriceState == RideViewModel.LinePriceState.Uncertain) showUncertainPrice(rideViewModel.currentState)
        }
    }

    private fun showFinalizedPrice(price: Long) {

        viewBinding.finalPriceLayout.visible()
        viewBinding.finalizedPrice.text = price.toLocaleDigits(true)
        viewBinding.priceInfoTitleTextView.text = getString(Strings.price_finalized)
        viewBinding.priceInfoDescriptionTextView.text = getString(Strings.price_finalized_description)
        timerCountingViewBinding.timerLayout.gone()
        uncertainViewBinding.unCertainPriceLayout.gone()
    }

    private fun setupCloseButton() {
        viewBinding.closeLineInfoButton.setOnClickListener { onCloseClicked(it) }
    }

    private fun onCloseClicked(view: View?) {
        dismiss()
    }

    private fun showUncertainPrice(state: RideViewModel.RideViewModelStateModel): Resource<String?> {
        viewBinding.finalPriceLayout.gone()
        timerCountingViewBinding.timerLayout.visible()
        uncertainViewBinding.unCertainPriceLayout.visible()
        viewBinding.priceInfoTitleTextView.text = getString(Strings.uncertain_price_title)
        viewBinding.priceInfoDescriptionTextView.text = getString(Strings.uncertain_price_description)
        state.activeRide.data?.unCertainPrice?.let { uncertainPrice ->
            if (uncertainPrice.upperBound.discount != 0L) {
                uncertainViewBinding.maxDiscountLayout.visible()
                uncertainViewBinding.maxDiscountPrice.text = (uncertainPrice.upperBound.passengerShare + uncertainPrice.upperBound.discount).toLocaleDigits(true)
            }
            if (uncertainPrice.lowerBound.discount != 0L) {
                uncertainViewBinding.minDiscountLayout.visible()
                uncertainViewBinding.minDiscountPrice.text = (uncertainPrice.lowerBound.passengerShare + uncertainPrice.lowerBound.discount).toLocaleDigits(true)
            }
            uncertainViewBinding.maxPrice.text = uncertainPrice.upperBound.passengerShare.toLocaleDigits(true)
            uncertainViewBinding.minPrice.text = uncertainPrice.lowerBound.passengerShare.toLocaleDigits(true)
        }
        // When the time resource is loaded, it is handed to updateRemainingTime, and the resource
        // is returned whether or not it was loaded. The observer ignores the returned value.
        return state.lineFinalizationTime.onLoad {
            updateRemainingTime(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCloseButton()
        // Observation starts here because it depends on viewLifecycleOwner and the bound views,
        // which exist only after the view is created.
        observeRideState()
    }

}
