/*
 * Renders a tappable icon-and-label row that passes its own favorite item to onClick when pressed.
 * Because the item goes to the callback as an argument, a caller can give several buttons the same
 * handler.
 */
package app.favorite.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.favorite2.FavoriteItem

@Composable
fun FavoriteActionButton(
    onClick: (favoriteItem: FavoriteItem.RegularFavorite) -> Unit,
    favoriteItem: FavoriteItem.RegularFavorite,
    title: String,
    icon: Int
) {
    // Modifier order matters here: the top padding comes before the clip and lies outside the
    // touch area. Clipping before clickable rounds the ripple to 5 dp corners, and the inner 4 dp
    // padding widens the tappable area around the icon and text.
    Row(
        modifier = Modifier
            .padding(top = 12.dp)
            .clip(RoundedCornerShape(5.dp))
            .clickable(onClick = { onClick.invoke(favoriteItem) })
            .padding(4.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // icon is handed straight to painterResource, so it must be a drawable resource id.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 12.dp),
            style = MaterialTheme.typography.subtitle2.copy(color = MaterialTheme.colors.onBackground)
        )
    }
}
