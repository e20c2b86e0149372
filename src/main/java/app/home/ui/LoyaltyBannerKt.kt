/*
 * Draws a loyalty-points banner: a Banner filled from a colour resource holds a 24dp icon and a
 * row with the localized point count, a label that takes the remaining width, and an animated
 * arrow. The same onClick goes to both the Banner and the arrow. backgroundColor only tints the
 * arrow and never the banner itself. LoyaltyBannerPreview renders the sample from LoyaltyPreviews
 * inside PassengerPreview.
 */
package app.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.extension.localized
import app.page.AnimatedArrow
import app.res.ColorResources
import app.res.DrawableResources
import app.res.StringResources
import app.ui.spacing.PassengerPreview
import banner.Banner
import app.ui.layout.Space

@Composable
internal fun LoyaltyBanner(
    point: Int,
    backgroundColor: Color,
    onClick: () -> Unit
) {
    Banner(
        color = colorResource(ColorResources.loyalty_store_star_background_green),
        onClick = onClick
    ) {
        // Read once and reused for the label and both content descriptions. With point 7800, each
        // description is "7800 " followed by this text.
        val text = stringResource(StringResources.loyalty_banner_star_text)
        Image(
            painter = painterResource(DrawableResources.ic_loyalty_border),
            contentDescription = "$point $text",
            modifier = Modifier
                .width(24.dp)
                .height(24.dp)
        )
        Row(
            modifier = Modifier.wrapContentWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = point.localized(),
                color = MaterialTheme.colors.background,
            )
            Space(5.dp)
            // weight(1f) gives the label whatever width is left after the count and the spacer,
            // which pushes the arrow to the end of the row.
            Text(
                modifier = Modifier.weight(1f),
                text = text,
                color = MaterialTheme.colors.background,
            )
            AnimatedArrow(
                tint = backgroundColor,
                iconRes = DrawableResources.ic_left_orange,
                contentDescription = "$point $text",
                onClick = { onClick() }
            )
        }
    }
}

@Preview
@Composable
internal fun LoyaltyBannerPreview() {
    PassengerPreview {
        // run makes LoyaltyPreviews the receiver, so its member extension can be called here. The
        // ColumnScope receiver has to come from PassengerPreview's content lambda.
        LoyaltyPreviews.run {
            LoyaltyPreviewContent()
        }
    }
}
