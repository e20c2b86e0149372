/*
 * Shows a bottom-sheet error layout with an error icon, a fixed general-error title, the caller's
 * message and a full-width confirm button, stacked and centred in one padded column. A preview
 * composable renders it with a sample message. The caller supplies the message and two callbacks:
 * one that runs as the sheet composes and one wired straight to the button.
 */
package bnpl.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources8.DrawableIds
import app.resources8.StringIds
import app.ui.buttons.PrimaryButton
import app.ui.layout.Space
import app.ui.spacing.PassengerPreview
import app.ui.spacing.buttonBorder

/**
 * Both callbacks are left as no-ops here, so the preview's button does nothing when tapped.
 */
@Preview
@Composable
fun BNPLCancellationErrorPreview() = PassengerPreview {
    BNPLErrorBottomSheet(
        errorMessage = "BNPL Test Error",
        onUnderstandPressed = {}
    )
}

/**
 * The incoming modifier applies only to the outer column; the icon, texts and button each start
 * from a fresh Modifier.
 */
@Composable
fun BNPLErrorBottomSheet(
        modifier: Modifier = Modifier,
        errorMessage: String,
        onShown: () -> Unit = {},
        onUnderstandPressed: () -> Unit) {

    // This runs directly in the composable body, so it fires on every recomposition rather than
    // once; onShown should tolerate being called repeatedly.
    onShown()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Icon
        Image(
            painter = painterResource(DrawableIds.bottom_sheet_error),
            contentDescription = null,
            modifier = Modifier
                .padding(16.dp)
                .size(64.dp)
        )

        // Title
        Text(
            text = stringResource(StringIds.general_error),
            color = MaterialTheme.colors.buttonBorder,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        Space(16.dp)

        // Description
        Text(
            text = errorMessage,
            modifier = Modifier.padding(horizontal = 8.dp),
            style = MaterialTheme.typography.subtitle1.copy(
                fontSize = 15.sp
            )
        )

        // The gap above the button is wider than the 16dp gap between title and message.
        Space(24.dp)

        // Confirm button
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onUnderstandPressed
        ) {
            // The button label is a literal, while the title text comes from StringIds.
            Text(text = "I understand")
        }
    }
}
