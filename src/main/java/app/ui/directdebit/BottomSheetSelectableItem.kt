/*
 * Renders a full-width, flat, clickable card whose text shows a medium-weight title and an
 * optional normal-weight subtitle on one line. The title and subtitle are separate styled spans of
 * one annotated string, so a single Text lays them out together. Only the title goes through
 * localized(); the subtitle is appended as given. The preview function calls it with sample
 * strings and a click handler that does nothing.
 */
package app.ui.directdebit

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.compose.extension.localized
import app.ui.spacing.backgroundSecondary
import app.ui.spacing.title
import app.ui.spacing.subTitle2

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetSelectableItem(
    title: String,
    subtitle: String?,
    onClick: () -> Unit,
) {
    // The Card overload that takes onClick needs the experimental Material opt-in declared above.
    // Elevation 0 keeps the card flat against the secondary background colour.
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.small,
        backgroundColor = MaterialTheme.colors.backgroundSecondary,
        elevation = 0.dp
    ) {
        val text = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = MaterialTheme.colors.title,
                    fontWeight = FontWeight.Medium
                )
            ) {
                append(title.localized())
            }

            // A null subtitle leaves only the title span, with no trailing spaces after it.
            if (subtitle != null) {
                // Two plain spaces sit between the title span and the subtitle span, outside both
                // styles.
                append("  ")
                withStyle(
                    SpanStyle(
                        color = MaterialTheme.colors.subTitle2,
                        fontWeight = FontWeight.Normal
                    )
                ) {
                    append(subtitle)
                }
            }
        }
        Text(
            text = text,
            modifier = Modifier.padding(8.dp)
        )
    }
}

@Composable
fun BottomSheetSelectableItemPreview() {
    BottomSheetSelectableItem("Title", subtitle = "Subtitle", onClick = {})
}
