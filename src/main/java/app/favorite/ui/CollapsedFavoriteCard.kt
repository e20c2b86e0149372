/*
 * Draws one saved favorite as a compact row: an icon picked from the item's icon id, a column with
 * its title and address that takes the leftover width, and a small option icon at the end. Only
 * the option icon responds to taps, and it just calls onExpandedClicked, so any expanding of the
 * card is up to the caller.
 */
package app.favorite.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.favorite2.FavoriteItem
import app.resources2.DrawableResources
import app.ui.spacing.disabledSubtitle
import app.ui.spacing.mediumTitle
import taxi.tap30.SmartLocationIcon

@Composable
fun CollapsedFavoriteCard(
    favoriteItem: FavoriteItem.RegularFavorite,
    onExpandedClicked: () -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(
                when (favoriteItem.iconId) {
                    // Only the home and work ids get their own pictures; any other id, including
                    // an unrecognised one, falls back to the general favorite icon.
                    SmartLocationIcon.HOME.id -> DrawableResources.ic_home_fav
                    SmartLocationIcon.WORK.id -> DrawableResources.ic_work_fav
                    else -> DrawableResources.ic_general_fav
                }
            ),
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )

        // weight(1f) gives this column all the width left after the 32 dp and 24 dp icons, so the
        // option icon stays pinned to the row's end even when the text is long.
        Column(
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title and address are each held to one line so the card keeps the same height
            // whatever their length.
            Text(
                text = favoriteItem.title,
                maxLines = 1,
                style = MaterialTheme.typography.mediumTitle
            )

            Text(
                text = favoriteItem.address,
                modifier = Modifier.padding(top = 8.dp),
                maxLines = 1,
                style = MaterialTheme.typography.disabledSubtitle
            )
        }
        // The ripple is unbounded so it can spread beyond the small 24 dp icon, and remember keeps
        // one interaction source across recompositions.
        Image(
            painter = painterResource(DrawableResources.ic_option_fav),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    onClick = onExpandedClicked
                )
        )
    }
}
