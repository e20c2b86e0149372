/*
 * Shows a Compose bottom sheet offering the confirmation code by automated call; accepting asks
 * the shared view model to resend it with the RoboCall option and closes the sheet, while
 * cancelling only closes it.
 */
package taxi.tap30.passenger.feature.auth.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import auth.ConfirmationViewModel
import designsystem.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import auth.ui.OTPCallBottomSheet
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.domain.entity.OTPOption
import app.ui.spacing.PassengerTheme

class GetConfirmCodeByCallBottomSheet:BaseBottomSheetDialogFragment(
    0,
    themeResId = R.style.BottomSheetDialogRoundedTap30
) {

    /**
     * Koin's sharedViewModel returns the activity-scoped instance, so the resend request reaches
     * the same view model the host screen uses.
     */
    val viewModel: ConfirmationViewModel by sharedViewModel()

    /**
     * Returns a ComposeView instead of inflating a layout, ignoring the container and saved state.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = ComposeView(
        context = requireContext(),
    ).apply {
        setContent {
            PassengerTheme {
                OTPCallBottomSheet(onReceiveClicked = {
                    viewModel.resendVerificationCode(OTPOption.RoboCall)
                    dismiss()
                }, onCancelClicked = {
                    dismiss()
                })
            }
        }
    }
}
