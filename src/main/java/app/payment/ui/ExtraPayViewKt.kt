/*
 * Draws one extra-payment option as a clickable, centred column: an icon that can carry a small
 * round badge, a title, and below them either a loading shimmer or the added amount. The third row
 * depends on both value and resource. Nothing shows there when value is null. A shimmer shows
 * while resource is Loading. Otherwise the formatted amount shows only when the badge is on. A
 * preview renders the view with sample resources.
 */
package app.payment.ui

import ui.shimmer.Shimmer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.BadgedBox
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di2.DrawableRes
import app.di2.Strings
import app.ui.spacing.PassengerPreview
import app.ui.spacing.information
import app.ui.spacing.lightGray
import app.ui.spacing.getSubtitle2
import app.ui.spacing.title
import resource.Loading
import resource.Resource
import app.util3.toLocaleDigits

/**
 * resource is used only to tell loading apart from not loading, so null or any other non-Loading
 * value counts as loaded.
 */
@Composable
fun ExtraPayView(
    resource: Resource<Unit>? = null,
    iconRes: Int,
    titleRes: Int,
    value: Int?,
    isBadgeVisible: Boolean = false, modifier: Modifier = Modifier, onClicked: () -> Unit,
) {
    // clickable is applied before padding, so the 12dp vertical padding lies inside the touch area
    // and taps there also call onClicked.
    Column(
        modifier = modifier
            .clickable { onClicked.invoke() }
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // When isBadgeVisible is false, the badge lambda emits nothing and the icon is drawn
        // without a dot.
        BadgedBox(badge = {
            // Small round dot as the badge
            if (isBadgeVisible)
                Spacer(
                    modifier = Modifier
                        .size(8.dp)
                        .background(MaterialTheme.colors.information, CircleShape)
                )
        }) {
            Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
        }
        Text(
            text = stringResource(titleRes),
            color = MaterialTheme.colors.title,
            style = MaterialTheme.typography.h3,
        )
        // A null value removes the whole third row, so not even the shimmer appears while loading.
        value?.let {
            if (resource is Loading) {
                Shimmer(
                    120.dp,
                    20.dp,
                    40.dp,
                    MaterialTheme.shapes.medium,
                    MaterialTheme.colors.background,
                    MaterialTheme.colors.lightGray,
                )
            } else {
                if (isBadgeVisible) {
                    // The amount is formatted with toLocaleDigits before it is inserted into the
                    // value_added string.
                    Text(
                        text = stringResource(Strings.value_added, it.toLocaleDigits(true)),
                        color = MaterialTheme.colors.getSubtitle2(),
                        style = MaterialTheme.typography.subtitle1,
                    )
                }
            }
        }
    }
}


/**
 * Uses the default isBadgeVisible of false with resource null, so the preview shows only the icon
 * and title even though value is 1000. The empty trailing lambda is onClicked.
 */
@Composable
internal fun ExtraPayViewPreview() {
    PassengerPreview {
        ExtraPayView(
            resource = null,
            iconRes = DrawableRes.ic_close,
            titleRes = Strings.more_charge,
            value = 1000,
        ) {

        }
    }
}
