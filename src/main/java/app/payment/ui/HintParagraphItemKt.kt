/*
 * Renders one hint row: a horizontal 16dp inset, then an 8dp gap, a caller-supplied icon, another
 * 8dp gap and the hint text in the placeholder text style. The icon is drawn by the `iconLoader`
 * lambda rather than here, so the caller decides how the URL is turned into an image.
 */
package app.payment.ui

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
import androidx.compose.ui.unit.dp
import app.ui.layout.Space
import app.ui.spacing.PassengerPreview
import app.ui.spacing.textInputPlaceholder

@Composable
fun HintParagraphItem(
    modifier: Modifier = Modifier,
    iconUrl: String,
    iconLoader: @Composable (String, String) -> Unit,
    text: String,
) {
    // Padding comes before the background in the modifier chain, so the background colour fills
    // only the area inside the 16dp horizontal inset.
    Row(
        modifier = modifier.padding(horizontal = 16.dp).fillMaxWidth()
            .background(MaterialTheme.colors.background),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Space(8.dp)
        // The loader receives the URL first and the hint text second.
        iconLoader.invoke(iconUrl, text)
        Space(8.dp)
        // Filling the width gives the text all the row space left after the icon and gaps, so long
        // hints wrap instead of pushing the icon out.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.textInputPlaceholder
        )
    }
}

@Composable
fun HintParagraphItemPreview() {
    // Preview with an empty URL and a loader that draws nothing, so only the spacing and text
    // appear.
    PassengerPreview {
        HintParagraphItem(
            iconUrl = "",
            iconLoader = { _, _ -> },
            text = "Hint"
        )
    }
}
