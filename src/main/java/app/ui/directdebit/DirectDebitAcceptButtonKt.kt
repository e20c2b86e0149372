/*
 * Shows the "next" button for direct debit registration as a primary button in a box, aligned to
 * the box's bottom end. The button is pressable only when enabled is true and isLoading is false.
 * In that state the label is followed by a forward arrow and the padding is uneven; otherwise only
 * the label shows, with even padding. The button and its row both animate size changes, so
 * switching state resizes smoothly. A click goes straight to the caller's onClick.
 */
package app.ui.directdebit

import androidx.compose.foundation.Image
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import app.resources.DrawableResources
import app.resources.StringResources
import app.ui.buttons.PrimaryButton
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.unit.dp
import androidx.compose.animation.animateContentSize
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@Composable
fun DirectDebitAcceptButton(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The arrow icon and asymmetric padding are shown only while the button can be pressed
    val isActionVisible = enabled && !isLoading
    // If the caller's modifier makes the box larger than the button, the button sits in the
    // bottom-end corner and stays there as its width changes.
    Box(modifier = modifier, contentAlignment = Alignment.BottomEnd) {
        // With the arrow, padding is 16dp at the start, 8dp at the end and none above or below.
        // Without it, padding is 14dp on every side. For example, isLoading = true gives the label
        // alone with 14dp padding.
        PrimaryButton(
            modifier = Modifier.animateContentSize(),
            enabled = isActionVisible,
            disabled = isLoading,
            contentPadding = if (isActionVisible) PaddingValues(
                start = 16.dp,
                end = 8.dp
            ) else PaddingValues(14.dp),
            onClick = onClick,
            content = {
                Row(
                    modifier = Modifier.animateContentSize(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    content = {
                        Text(text = stringResource(StringResources.direct_debit_registration_next_button))
                        if (isActionVisible) {
                            // The 10dp gap between label and arrow is removed along with the
                            // arrow.
                            Spacer(Modifier.size(10.dp))
                            // A null contentDescription leaves the text label as the only thing
                            // accessibility services announce. The arrow is tinted with the
                            // theme's onPrimary color.
                            Image(
                                painter = painterResource(DrawableResources.ic_arrow_forward_small),
                                contentDescription = null,
                                colorFilter = ColorFilter.tint(MaterialTheme.colors.onPrimary),
                                modifier = Modifier.size(24.dp)
                            )
                        }
                    }
                )
            }
        )
    }
}
