/*
 * Draws one selectable payment option as a card: a circle checkbox, a title and subtitle, and a
 * trailing slot the caller fills through buttonArea. The card holds no selection state of its own.
 * Taps are reported through onRadioSelected, and the caller must pass back a new isSelected for
 * the checkbox and text colour to change. isEnabled decides whether taps are reported and whether
 * the title is drawn bold or medium.
 */
package app.directdebit.ui

import app.ui.layout.Space
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.extension.animate
import app.payment.ui.CircleCheckbox
import app.ui.spacing.*
import app.ui.spacing.PassengerPreview
import app.ui.spacing.boldTitle
import app.ui.spacing.mediumTitle
import app.ui.spacing.subTitle
import app.ui.spacing.TextDisabledLighter

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CreditPaymentMethod(
    isEnabled: Boolean,
    onRadioSelected: () -> Unit,
    isSelected: Boolean,
    title: String,
    subtitle: String,
    buttonArea: @Composable () -> Unit
) {
    // The card reports a tap only when enabled and not yet selected, so tapping an option that is
    // already chosen does not call onRadioSelected again.
    Card(
        onClick = {
            if (isEnabled && !isSelected)
                onRadioSelected()
        },
        shape = MaterialTheme.shapes.medium,
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Unlike the card, the checkbox checks only isEnabled, so tapping a checked box still
            // calls onRadioSelected.
            CircleCheckbox(
                checked = isSelected,
                onCheckedChange = { if (isEnabled) onRadioSelected() }
            )
            Space(8.dp)
            // Colour follows isSelected, not isEnabled, so an enabled but unselected option still
            // gets the lighter colour.
            val textColor = if (isSelected)
                MaterialTheme.colors.subTitle
            else
                MaterialTheme.colors.TextDisabledLighter
            // The animated colour is computed once here and shared by both title styles below.
            val animatedTextColor = textColor.animate()
            // Takes all leftover width, so buttonArea keeps its room at the row end for any title length.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Weight follows isEnabled while colour follows isSelected, so the title shows two
                // separate states at once.
                Text(
                    text = title, style = if (isEnabled)
                        MaterialTheme.typography.boldTitle.copy(color = animatedTextColor)
                    else
                        MaterialTheme.typography.mediumTitle.copy(color = animatedTextColor)
                )
                Space(4.dp)
                // The subtitle uses plain subtitle2 with no selection colour, so it looks the same
                // whether or not the option is selected.
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.subtitle2
                )
            }
            buttonArea()
        }
    }
}

@Preview
@Composable
fun CreditPaymentMethodPreview() {
    PassengerPreview {
    }
}
