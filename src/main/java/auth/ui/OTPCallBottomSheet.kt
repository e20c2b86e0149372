/*
 * Draws the content of a bottom sheet that asks the user whether to receive a phone call: a phone
 * icon, a bold title, a question, then a filled button and an outlined button stacked at full
 * width. The composable holds no state. Both button taps go straight to the caller's
 * onReceiveClicked and onCancelClicked lambdas, and the button labels come from
 * OtpComposableLambdas.
 */
package auth.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.auth.R
import app.auth.StringResources
import app.ui.buttons.OutlinedPrimaryButton
import app.ui.buttons.PrimaryButton
import app.ui.layout.Space
import app.ui.spacing.PassengerPreview
import app.ui.spacing.boldBottomSheetTitle

@Composable
internal fun OTPCallBottomSheet(
    modifier: Modifier = Modifier,
    onReceiveClicked: () -> Unit,
    onCancelClicked: () -> Unit
) {
    // The 16dp padding is chained after the caller's modifier, so any size or placement the caller
    // sets applies outside that padding.
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is decorative, and a null contentDescription keeps it out of accessibility
        // announcements.
        Image(painter = painterResource(id = R.drawable.ic_phone_call), contentDescription = null)
        Space(24.dp)
        Text(
            text = stringResource(StringResources.make_phone_call),
            style = MaterialTheme.typography.boldBottomSheetTitle
        )
        Space(18.dp)
        Text(text = stringResource(StringResources.are_you_ready_to_get_a_call))
        Space(32.dp)
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onReceiveClicked,
            content = OtpComposableLambdas.makePhoneCallText
        )
        Space(16.dp)
        OutlinedPrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onCancelClicked,
            content = OtpComposableLambdas.cancelText
        )
    }
}

@Composable
private fun OTPCallBottomSheetPreview() =
    PassengerPreview(content = OtpComposableLambdas.previewContent)
