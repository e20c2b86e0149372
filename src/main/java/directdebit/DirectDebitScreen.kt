/*
 * Draws a full-page direct debit announcement in Compose: an animated image, a jumbo title, a
 * centred description, a tappable text-and-chevron row and a full-width primary button. The public
 * DirectDebitFullPage only forwards to the private content composable. Tapping the row calls
 * onSubmit, and the bottom button calls onCancel. The caller's modifier is applied to that button,
 * while the column uses its own padded Modifier.
 */
package directdebit

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.extension.GifImage
import app.resources.DrawableResources
import app.resources.StringResources
import app.ui.buttons.PrimaryButton
import app.ui.layout.Space
import app.ui.spacing.PassengerTheme
import app.ui.spacing.body1Colored
import app.ui.spacing.bodyActionable
import app.ui.spacing.contentPaddings
import app.ui.spacing.jumboTitle

/**
 * @layout:
 * ---Field Spacer
 * > Image
 * ---Field Spacer
 * > Title (jumbo)
 * ---Field Spacer
 * > Subtitle
 * ---Field Spacer
 * > Link row (text + chevron)
 * ---Field Spacer
 * > Button(isFullWidth = true)
 */
@Composable
fun DirectDebitFullPage(
    modifier: Modifier = Modifier,
    onSubmit: () -> Unit,
    onCancel: () -> Unit,
) {
    DirectDebitContent(onSubmit, onCancel, modifier = modifier)
}

/**
 * There are two previews: one at the default font scale, and one at half font scale in the Persian
 * locale to check right-to-left layout with shrunken text.
 */
@Preview(fontScale = 1f)
@Preview(fontScale = 0.5f, locale = "fa")
@Composable
private fun DirectDebitFullPagePagePreview() {
    PassengerTheme {
        Surface {
            DirectDebitFullPage(
                onSubmit = {},
                onCancel = {}
            )
        }
    }
}

@Composable
private fun DirectDebitContent(
    onSubmit: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = Modifier.contentPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Space(32.dp)
        // The image is fixed at 224dp tall and spans the full width of the padded column.
        GifImage(
            resId = DrawableResources.bg_dd_announcement,
            modifier = Modifier
                .height(224.dp)
                .fillMaxWidth(),
        )
        // This weighted spacer and the one before the button take equal shares of the leftover
        // height, which keeps the text block centred between the image and the button. For
        // example, with 200dp left over, each spacer gets 100dp.
        Spacer(Modifier.weight(1f))
        Text(
            text = stringResource(StringResources.direct_debit_fullPage_title),
            style = MaterialTheme.typography.jumboTitle
        )
        Spacer(Modifier.size(16.dp))
        Text(
            text = stringResource(StringResources.direct_debit_fullPage_description),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1Colored,
        )
        Spacer(Modifier.size(24.dp))
        // clip comes before clickable so the press ripple stays inside the small shape. align(End)
        // puts the row on the trailing side, which is the left edge in right-to-left locales.
        Row(
            modifier = Modifier
                .clip(MaterialTheme.shapes.small)
                .clickable(onClick = onSubmit)
                .align(Alignment.End),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(StringResources.direct_debit_fullPage_button),
                style = MaterialTheme.typography.bodyActionable,
            )
            Space(6.dp)
            Image(
                painter = painterResource(DrawableResources.ic_chevron_start),
                contentDescription = null,
            )
        }
        // This spacer pairs with the earlier weighted spacer and places the button after the
        // remaining free space, at the foot of the column.
        Spacer(Modifier.weight(1f))
        // fillMaxWidth is chained onto the caller's modifier, so any size or padding passed to
        // DirectDebitFullPage lands on this button.
        PrimaryButton(
            modifier = modifier.fillMaxWidth(),
            onClick = onCancel
        ) {
            Text(text = stringResource(StringResources.direct_debit_fullPage_cancel))
        }
    }
}
