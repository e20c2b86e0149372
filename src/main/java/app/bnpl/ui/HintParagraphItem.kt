/*
 * Draws one hint row made of a caller-supplied icon followed by a paragraph of text. Image loading
 * is left entirely to the iconLoader lambda, so the row itself loads nothing. The preview renders
 * the row with sample data through PassengerPreview.
 */
package app.bnpl.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.layout.Space
import app.ui.spacing.PassengerPreview
import app.ui.spacing.textInputPlaceholder

/**
 * The paragraph text is also passed to iconLoader as the icon's description. The text's
 * fillMaxWidth takes whatever width the Row has left after the spacers and the icon.
 */
@Composable
fun HintParagraphItem(
    modifier: Modifier = Modifier,
    iconUrl: String,
    iconLoader: @Composable (imageUrl: String, description: String) -> Unit,
    text: String,
) {
    // Padding comes before background, so the 16dp horizontal margins stay unpainted and only the
    // inner area takes the theme background.
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colors.background),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Space(8.dp)
            iconLoader(iconUrl, text)
            Space(8.dp)
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.textInputPlaceholder,
                textAlign = TextAlign.Start,
            )
        }
    )
}

@Preview
@Composable
fun HintParagraphItemPreview() {
    PassengerPreview(HintParagraphPreviewLambdas.previewContent)
}
