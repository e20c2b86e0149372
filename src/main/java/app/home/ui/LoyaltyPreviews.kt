/*
 * Supplies one sample LoyaltyBanner for previews: 7800 points in a column with 30dp padding, the
 * arrow tinted with the theme background colour, and an empty click lambda.
 */
package app.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object LoyaltyPreviews {

    @Composable
    internal fun ColumnScope.LoyaltyPreviewContent() {
        Column(
            modifier = Modifier.padding(30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This tint is the same theme colour that LoyaltyBanner uses for its text, so the
            // arrow matches the count and the label.
            LoyaltyBanner(point = 7800, backgroundColor = MaterialTheme.colors.background) {}
        }
    }
}
