/*
 * Draws a row of circular dots, one for each step from 1 to totalPages, with the selected dot
 * larger and in the primary colour.
 */
package app.ui.directdebit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One dot per registration step; the dot of [selectedStep] (counted from 1) is filled with the
 * primary colour, the others are dimmed.
 */
@Composable
fun PageIndicator(
    totalPages: Int,
    selectedStep: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a totalPages of 0 or less the range is empty and nothing is drawn; a selectedStep
        // outside 1..totalPages leaves every dot dimmed.
        for (step in 1..totalPages) {
            // The selected dot is 8 dp against 6 dp for the rest, and CenterVertically keeps all
            // their centres on one line.
            Box(
                modifier = Modifier
                    .size(if (step == selectedStep) 8.dp else 6.dp)
                    .background(
                        color = if (step == selectedStep) {
                            MaterialTheme.colors.primary
                        } else {
                            MaterialTheme.colors.onSurface.copy(alpha = 0.2f)
                        },
                        shape = CircleShape,
                    )
            )
        }
    }
}
