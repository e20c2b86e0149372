/*
 * Holds composable lambdas reused by the auth screens: localized button label texts and a preview
 * body for the confirmation page.
 */
package auth.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.auth.StringResources
import app.model.PhoneNumber
import auth.ConfirmationViewModel

internal object AuthComposableLambdas {
    val sendText: @Composable () -> Unit = {
        Text(
            text = stringResource(
                id = StringResources.send,
            )
        )
    }
    /**
     * The AnimatedVisibilityScope receiver lets this lambda be passed straight as
     * AnimatedVisibility content; it is drawn in the theme's primary color, like
     * receiveByCallText.
     */
    val resendSmsText: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(
                id = StringResources.resend_sms
            ), color = MaterialTheme.colors.primary
        )
    }
    val receiveByCallText: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(
                id = StringResources.receive_by_call
            ), color = MaterialTheme.colors.primary
        )
    }
    /**
     * Preview sample: ConfirmationCodePage with a fixed phone number, no OTP options and callbacks
     * that do nothing.
     */
    val previewContent: @Composable ColumnScope.() -> Unit = {
        ConfirmationCodePage(phoneNumber = "09120000000",
            viewState = ConfirmationViewModel.ConfirmationState(OTPOptions = emptyList()),
            onEditPhoneNumber = {},
            onResendClicked = {},
            sendConfirmationCode = {

            })
    }
}
