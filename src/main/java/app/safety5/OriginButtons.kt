/*
 * Provides a full-width primary button for submitting the origin, which shows the caller's text in
 * the theme's onPrimary color and button typography, plus a preview of it.
 */
package app.safety5

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.res.StringResources
import app.ui.buttons.PrimaryButton
import app.ui.spacing.PassengerPreview

/**
 * enabled is fixed to true, so callers cannot disable the button, and onClicked is passed straight
 * through as the click handler.
 */
@Composable
fun OriginSubmissionButton(
    modifier: Modifier = Modifier,
    buttonText: String,
    onClicked: () -> Unit
) =
    PrimaryButton(
        modifier = modifier.fillMaxWidth(),
        onClick = onClicked,
        enabled = true
    ){
        Text(
            text = buttonText,
            color = MaterialTheme.colors.onPrimary,
            style = MaterialTheme.typography.button
        )
    }


@Preview
@Composable
fun SelectOriginButtonPreview() = PassengerPreview {
    // The label comes from stringResource, which works only inside the composition that
    // PassengerPreview provides.
    OriginSubmissionButton(
        modifier = Modifier,
        buttonText = stringResource(StringResources.selectorigin_button),
        onClicked = {}
    )
}
