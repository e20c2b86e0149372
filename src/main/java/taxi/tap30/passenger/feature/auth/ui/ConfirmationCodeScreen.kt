/*
 * Runs the phone confirmation-code step as a Compose view inside a fragment, backed by a view
 * model shared with the activity. On first composition it starts the countdown and passes the
 * phone number and countdown to the view model. It then draws the page from the view model's
 * state. A resend tap either asks the view model to resend by SMS or opens a call bottom sheet. A
 * successful confirmation clears that state and leads either to the registered destination or to
 * sign-up.
 */
package taxi.tap30.passenger.feature.auth.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.compose.extension.LaunchOnce
import app.compose.extension.state
import auth.ui.ConfirmationCodeNavDirections
import auth.ui.ConfirmationCodePage
import auth.ui.ConfirmationCodeScreenArgs
import resource.Resource.Success
import app.model.PhoneNumber
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.auth.StringResources
import app.auth.ViewIds
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.OTPOption
import taxi.tap30.passenger.domain.entity.TacInfo
import app.ui.spacing.PassengerTheme
import snackbar.LocalToast
import app.util3.KeyboardUtils
import auth.ConfirmationViewModel

class ConfirmationCodeScreen : BaseFragment() {

    override val layoutId: Int
        get() = 0

    override val applyTopMargin: Boolean
        get() = true

    private val args by navArgs<ConfirmationCodeScreenArgs>()

    /**
     * Built on first use, from the raw navigation argument.
     */
    private val phoneNumber by lazy {
        PhoneNumber(args.phoneNumber)
    }

    private val countdown by lazy {
        args.countdown
    }

    /**
     * Shared with the activity, so the state survives leaving this screen; onEditPhoneNumber
     * clears it before popping.
     */
    private val viewModel by sharedViewModel<ConfirmationViewModel>()

    /**
     * Returning true consumes back, so leaving this screen goes through onEditPhoneNumber, which
     * first clears the confirmation state.
     */
    override fun onBackPressed(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(requireContext()).apply {
        setContent {
            LaunchOnce { viewModel.startTimer(countdown) }
            // Reading the state's value here recomposes the whole content on each new view state,
            // so the success check below runs again each time.
            val state = viewModel.state().value
            PassengerTheme {
                ConfirmationCodePage(
                    phoneNumber = phoneNumber.phoneNumber,
                    viewState = state,
                    onEditPhoneNumber = {
                        viewModel.clearConfirmation()
                        findNavController().popBackStack()
                    },
                    onResendClicked = { option ->
                        when (option) {
                            // An SMS resend goes straight to the view model, a call resend opens a
                            // bottom sheet first, and any other option does nothing.
                            OTPOption.SMS -> viewModel.resendVerificationCode(option)
                            OTPOption.RoboCall -> findNavController().navigate(ConfirmationCodeNavDirections.actionConfirmationCodeCallBottomSheet())
                            else -> Unit
                        }
                    },
                    sendConfirmationCode = { code ->
                        viewModel.sendConfirmationCode(code)
                    },
                )

                val toast = LocalToast.current
                // Keyed on resendState, so this runs only when the resend state changes. The toast
                // shows only for a successful call resend, so a successful SMS resend shows
                // nothing.
                LaunchedEffect(state.resendState) {
                    if (state.lastSelectedOTPMethod == OTPOption.RoboCall && state.resendState is Success) {
                        val message = context.getString(StringResources.select_otp_call)
                        toast.success(message) { }
                    }
                }
                LaunchOnce {
                    viewModel.applyConfirmationData(phoneNumber, countdown)
                }
            }
            // This check runs during composition, not in an effect, so it fires on every
            // recomposition while the state stays Success.
            val confirmationState = state.confirmationCodeState
            if (confirmationState is Success) {
                // Cleared before navigating, because the shared state outlives this screen.
                viewModel.clearConfirmation()
                navigateAfterVerification(
                    isRegistered = confirmationState.data.user.registered,
                    tacInfo = confirmationState.data.tacInfo,
                )
            }
        }
    }

    /**
     * The keyboard is hidden before leaving. When tacInfo is null, sign-up gets a null url.
     */
    private fun navigateAfterVerification(isRegistered: Boolean, tacInfo: TacInfo?) {
        KeyboardUtils.hideKeyboard(requireActivity())
        if (isRegistered) {
            findNavController().navigate(ViewIds.confirm_code_signed_up)
        } else {
            findNavController().navigate(ConfirmationCodeNavDirections.actionConfirmationCodeViewToSignupView(tacInfo?.url))
        }
    }
}
