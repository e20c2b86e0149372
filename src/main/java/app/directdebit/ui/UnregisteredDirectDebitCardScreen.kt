/*
 * Draws a 140dp-high card that invites the user to turn on direct debit. A column on the start
 * side holds a title, a description and a pill-shaped button, and an illustration sits in the
 * bottom end corner. The only interaction is the button, which calls onActivateDirectDebit
 * directly. The card holds no state, so the caller decides what activation does. Colors,
 * typography and shape come from the theme and its app-specific extensions, so the card follows
 * the active theme.
 */
package app.directdebit.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.resources.DrawableResources
import app.resources.StringResources
import app.ui.spacing.PassengerPreview
import app.ui.spacing.backgroundSecondary
import app.ui.spacing.buttonTextPrimary
import app.ui.spacing.information
import app.ui.spacing.tapsiShapes

@Composable
fun UnregisteredDirectDebitCard(
    modifier: Modifier = Modifier,
    onActivateDirectDebit: () -> Unit,
) {
    // The shape and colors are read once at the top and passed into the Card below.
    val shape: Shape = tapsiShapes.medium
    val backgroundSecondary: Color = MaterialTheme.colors.backgroundSecondary
    val onBackground: Color = MaterialTheme.colors.onBackground

    // The caller's modifier is applied first, and fillMaxWidth and height(140.dp) are chained
    // after it. A caller can add padding or other modifiers, but the card stays full width and
    // 140dp high.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(140.dp),
        shape = shape,
        backgroundColor = backgroundSecondary,
        contentColor = onBackground,
    ) {
        // Padding is applied only at the start and top, so the illustration can reach the card's
        // end and bottom edges. SpaceBetween pushes the text column to the start and the image to
        // the end.
        Row(
            modifier = Modifier
                .padding(start = 18.dp, top = 8.dp)
                .fillMaxHeight()
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The column fills the card's height and is aligned to the top. SpaceBetween then
            // places the title at the top, the button at the bottom and the description between
            // them. Its 8dp bottom padding keeps the button off the card's lower edge.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.Top)
                    .padding(bottom = 8.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(StringResources.direct_debit_contract_title),
                    style = MaterialTheme.typography.h4,
                    modifier = Modifier.padding(start = 0.dp, top = 8.dp),
                )
                Text(
                    text = stringResource(StringResources.direct_debit_contract_description),
                    style = MaterialTheme.typography.subtitle1,
                    modifier = Modifier.padding(start = 0.dp, top = 5.dp, bottom = 5.dp),
                )
                // CircleShape gives the button fully rounded ends. The color override replaces the
                // outlined button's default transparent background with the theme's information
                // color.
                OutlinedButton(
                    onClick = onActivateDirectDebit,
                    shape = CircleShape,
                    colors = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = MaterialTheme.colors.information,
                        contentColor = MaterialTheme.colors.buttonTextPrimary,
                    ),
                ) {
                    Text(
                        text = stringResource(StringResources.direct_debit_contract_button),
                        modifier = Modifier.padding(
                            horizontal = 8.dp,
                            vertical = 5.dp,
                        ),
                        style = MaterialTheme.typography.overline,
                    )
                }
            }
            // contentDescription is null, so accessibility services treat the illustration as
            // decorative. Aligning it to Bottom overrides the row's vertical centering for this
            // child only.
            Image(
                painterResource(DrawableResources.img_credit_activate_direct_debit),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Bottom),
            )
        }
    }
}

@Preview
@Composable
fun UnregisteredDirectDebitCardPreview() {
    // The preview passes a no-op callback, so the button does nothing there.
    PassengerPreview {
        UnregisteredDirectDebitCard(onActivateDirectDebit = {})
    }
}
