/*
 * Draws a full-width, 1dp-high line in the theme's separator color. The caller's modifier is
 * applied before the size and background, so padding passed in insets the line, as the bottom
 * sheet's 16dp horizontal padding does.
 */
package app.ride.contact

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.spacing.separator

@Composable
fun Separator(modifier: Modifier = Modifier) {
    Spacer(
        modifier = modifier
            .height(1.dp)
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.separator)
    )
}
