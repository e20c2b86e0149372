/*
 * Draws a 52 dp square voice-search button: a bordered box with rounded corners that holds a voice
 * icon and reports taps through its callback. The button keeps no state of its own, so the caller
 * decides what a tap does. The preview renders it with a no-op callback.
 */
package app.favorite

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.res.R
import app.res.StringResources
import app.ui.spacing.PassengerPreview
import app.ui.spacing.defaultBorder
import app.ui.spacing.defaultTint

@Composable
fun VoiceSearchButton(
    modifier: Modifier = Modifier,
    onClicked: () -> Unit
) {
    // Modifier order matters here. Clip comes before clickable, so the press ripple stays inside
    // the rounded shape. Clickable comes before padding, so the whole 52 dp square takes taps. The
    // 14 dp padding on each side leaves 52 - 2 × 14 = 24 dp for the icon.
    Box(
        modifier = modifier
            .size(52.dp)
            .clip(MaterialTheme.shapes.medium)
            .border(
                width = 1.dp,
                color = MaterialTheme.colors.defaultBorder,
                shape = MaterialTheme.shapes.medium
            )
            .clickable { onClicked() }
            .padding(14.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_voice),
            contentDescription = stringResource(id = StringResources.voice_search_content_description),
            modifier = Modifier.align(Alignment.Center),
            tint = MaterialTheme.colors.defaultTint
        )
    }
}


@Composable
@Preview
fun VoiceSearchButtonPreview() {
    // The preview passes an empty lambda because nothing handles the click there.
    PassengerPreview { VoiceSearchButton(onClicked = {}) }
}
