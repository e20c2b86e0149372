/*
 * Draws one selectable payment option as a full-width card. The card shows a checked or empty ring
 * icon, a title and subtitle, and a caller-supplied slot pushed to the right edge. The card keeps
 * no selection of its own: it reads isSelected and reports taps through onItemSelected, and the
 * preview closes that loop with remembered state.
 */
package app.directdebit.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import resources.R
import app.compose.extension.animate
import app.ui.layout.Space
import app.ui.spacing.PassengerPreview
import app.ui.spacing.boldTitle
import app.ui.spacing.mediumTitle
import app.ui.spacing.subTitle
import app.ui.spacing.TextDisabledLighter

/**
 * The caller must feed the value from onItemSelected back into isSelected, or the card never
 * appears selected. Taps only ever report true, so tapping an already selected card cannot clear
 * it.
 */
@Composable
fun GallaRoCreditPaymentMethod(
    isSelected: Boolean,
    onItemSelected: (Boolean) -> Unit,
    enabled: Boolean,
    title: String,
    subtitle: String,
    buttonArea: @Composable () -> Unit,
) {
    Card(
        elevation = 0.dp,
        shape = MaterialTheme.shapes.medium,
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // When enabled is false the tap is dropped, so a disabled card cannot become
                // selected through this card.
                if (enabled) {
                    onItemSelected(true)
                }
            }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.medium)
                .padding(horizontal = 20.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                painter = when {
                    isSelected -> painterResource(R.drawable.ic_checked)
                    else -> painterResource(R.drawable.ic_ring)
                },
                contentDescription = null
            )
            Space(8.dp)
            val animatedTextColor = animate(
                targetValue = when {
                    // Order matters here: disabled is checked first, so a card that is both
                    // disabled and selected still gets the disabled colour.
                    !enabled -> MaterialTheme.colors.TextDisabledLighter
                    isSelected -> MaterialTheme.colors.secondary
                    else -> MaterialTheme.colors.subTitle
                }
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = title,
                    style = (when {
                        // Selection also switches the title between the bold and medium styles,
                        // and copy replaces only the colour with the value returned by animate.
                        isSelected -> MaterialTheme.typography.boldTitle
                        else -> MaterialTheme.typography.mediumTitle
                    }).copy(color = animatedTextColor)
                )
                Space(4.dp)
                // The subtitle keeps the subtitle2 colour from the theme and does not react to
                // enabled or isSelected.
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.subtitle2,
                )
            }
            // This spacer takes all leftover width, which pushes buttonArea to the right end of
            // the row however short the texts are.
            Spacer(modifier = Modifier.weight(1f))
            Space(8.dp)
            buttonArea.invoke()
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PaymentMethodPreview() = PassengerPreview {
    // Remembered so that a tap re-renders the card. It starts false, so the preview first shows
    // the ring icon.
    var selection: Boolean by remember { mutableStateOf(false) }
    // The $ before a digit in the subtitle is not a string template, so it shows literally.
    GallaRoCreditPaymentMethod(
        isSelected = selection,
        onItemSelected = { selection = it },
        enabled = true,
        title = "Ride Credit",
        subtitle = "Balance: $12.23"
    ) {

    }
}
