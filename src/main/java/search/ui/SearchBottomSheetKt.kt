/*
 * Draws a search panel with a one-line query field and a voice-search icon beside it, and a
 * full-width submit button below them. It holds no state and passes each tap to one of the three
 * callbacks, so the caller owns the query and decides what opening search, voice input or
 * submitting does.
 */
package search.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.page.PrimaryButton
import app.resources2.DrawableResources
import app.resources2.StringResources
import app.ui.spacing.backgroundSecondary
import app.ui.spacing.textInputPlaceholder

@Composable
fun SearchBottomSheet(
    query: String?,
    onSearchClicked: () -> Unit,
    onVoiceClicked: () -> Unit,
    onSubmitClicked: () -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = query ?: stringResource(StringResources.search_title),
                modifier = Modifier
                    .weight(1f) // Take remaining width
                    .clip(RoundedCornerShape(12.dp))
                    .background(MaterialTheme.colors.backgroundSecondary)
                    .clickable { onSearchClicked() }
                    .padding(14.dp),
                maxLines = 1,
                style = MaterialTheme.typography.textInputPlaceholder
            )
            Spacer(modifier = Modifier.size(8.dp))

            // The 52dp box minus 14dp of padding on each side leaves 24dp for the icon drawing.
            // The clipped background and the tap area still cover the full 52dp square.
            Image(
                painter = painterResource(DrawableResources.ic_vsearch),
                contentDescription = stringResource(StringResources.search_voice_icon_description),
                modifier = Modifier
                    .clip(MaterialTheme.shapes.medium)
                    .background(MaterialTheme.colors.backgroundSecondary)
                    .size(52.dp)
                    .clickable { onVoiceClicked() }
                    .padding(14.dp)
            )
        }
        Spacer(modifier = Modifier.size(16.dp))
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onSubmitClicked,
        ) {
            Text(text = stringResource(StringResources.search_action_submit))
        }
    }
}
