/*
 * Holds composable lambdas for the OTP phone-call bottom sheet: labels for the call and cancel
 * actions, plus a preview body.
 */
package auth.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.auth.StringResources

internal object OtpComposableLambdas {
    val makePhoneCallText: @Composable () -> Unit = {
        Text(
            text = stringResource(
                id = StringResources.make_phone_call,
            ),
        )
    }
    val cancelText: @Composable () -> Unit = {
        Text(
            text = stringResource(
                id = StringResources.dialog_cancel,
            ),
        )
    }
    /**
     * Preview sample: OTPCallBottomSheet with callbacks that do nothing.
     */
    val previewContent: @Composable ColumnScope.() -> Unit = {
        OTPCallBottomSheet(
            onReceiveClicked = {}, onCancelClicked = {})
    }
}
