/*
 * Shows the driver's arrival estimate and the forward-ride status in a bottom sheet, redrawn from
 * the shared RideViewModel state each time it changes. The active ride and the status info are
 * handled separately. When one of them is not a Success, its views keep what they last showed. A
 * status with a description gets the getting-off banner; one without gets the coming-for-you
 * banner and a default text.
 */
package taxi.tap30.passenger.feature.ride.duringride

import android.os.Bundle
import android.view.View
import resource.Resource.Success
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.R
import taxi.tap30.passenger.feature.ride.RideViewModel
import app.binding.ForwardRideBottomSheetBinding
import app.binding.CalleVelEtaBinding
import app.util3.toPersianDigits
import ui.click.setSafeOnClickListener

class ForwardRideStatusDescriptionBottomSheet :
    BaseBottomSheetDialogFragment(
        R.layout.dialog_forward_ride_bottom_sheet,
        R.style.BottomSheetDialogRoundedTap30
    ) {

    private val rideViewModel: RideViewModel by sharedViewModel()
    private val viewBinding by viewBound(ForwardRideBottomSheetBinding::bind)
    private val calleVelViewBinding by viewBound(CalleVelEtaBinding::bind)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Called for each state the view model emits, so the texts and banner follow later ride
        // updates.
        rideViewModel.subscribe {
            if (it.activeRide is Success)
                // For example, an estimate of 5 becomes the string "5", is turned into Persian
                // digits, and is then put into the minute format string.
                calleVelViewBinding.forwardRideStatusBottomSheetETAText.text =
                    requireContext().getString(
                        R.string.forward_ride_minute_format,
                        it.activeRide.data.driverArrivalEstimation.toString().toPersianDigits()
                    )
            if (it.statusInfo is Success) {
                val description = it.statusInfo.data.description
                if (description != null) {
                    viewBinding.forwardBannerImage.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.forward_driver_is_getting_off,
                            null
                        )
                    )
                    // Line breaks become spaces, so "a\nb" is shown as "a b".
                    viewBinding.forwardRideStatusBottomSheetTitleDescription.text =
                        description.replace("\n", " ")
                } else {
                    viewBinding.forwardBannerImage.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.forward_driver_is_coming_for_you,
                            null
                        )
                    )
                    // With no description from the server, a fixed local text is shown under the
                    // title.
                    viewBinding.forwardRideStatusBottomSheetTitleDescription.text =
                        getString(R.string.forward_dispatch_driver_is_coming_description)
                }
                // Set in both branches, so the title always follows the latest status text.
                viewBinding.forwardRideStatusBottomSheetTitleText.text =
                    it.statusInfo.data.text
            }
        }

        viewBinding.forwardRideStatusBottomSheetSubmitButton.setSafeOnClickListener {
            dismiss()
        }
    }
}
