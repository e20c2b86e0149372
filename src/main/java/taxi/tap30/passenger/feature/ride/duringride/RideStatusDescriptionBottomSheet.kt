/*
 * Shows a bottom sheet whose title and description come entirely from its navigation arguments.
 * The text is set once in onViewCreated and never updates afterward, and the submit button closes
 * the sheet.
 */
package taxi.tap30.passenger.feature.ride.duringride

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import rideargs.RideStatusArgs
import app.di2.LayoutIds
import app.di2.StyleIds
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import app.binding.RideStatusBottomSheetBinding

/**
 *  BottomSheetDialog that shows a title and description about the ride status.
 */
class RideStatusDescriptionBottomSheet : BaseBottomSheetDialogFragment(
    layoutResId = LayoutIds.dialog_ride_status_bottom_sheet,
    StyleIds.BottomSheetDialogRoundedTap30,
) {
    val viewBinding by viewBound(RideStatusBottomSheetBinding::bind)

    /**
     * Despite its name, this holds navigation arguments and not a view model. navArgs reads them
     * lazily from the fragment's arguments, so the fragment must be opened with those arguments
     * supplied.
     */
    val viewModel: RideStatusArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.rideStatusBottomSheetTitleText.text = viewModel.title
        viewBinding.rideStatusBottomSheetTitleDescription.text = viewModel.description
        // Tapping the button only dismisses the dialog and passes no result back.
        viewBinding.rideStatusBottomSheetSubmitButton.setOnClickListener { dismiss() }
    }
}
