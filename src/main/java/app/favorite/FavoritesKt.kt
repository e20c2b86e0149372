/*
 * Draws the favorite-location strip as a horizontally scrolling row of outlined buttons, with an
 * optional add-favorite entry. FavoriteRow works out two remembered values from the list and the
 * canAdd flag: whether the list is empty, and which AnnouncementRepository variant to show. It
 * passes them, with a scroll state, to FavoriteList. FavoriteList draws one FavoriteButton per
 * item, then either a compact add button at the end of the row or a full-width add button in place
 * of the row. Both add buttons call the same onAddFavoriteClicked callback.
 */
package app.favorite

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.favorite2.FavoriteItem
import resources.AppDrawables
import app.resources2.StringResources
import app.ui.layout.Space
import taxi.tap30.SmartLocationIcon
import app.ui.spacing.PassengerPreview
import app.ui.spacing.buttonMediumTextStyle
import app.ui.spacing.regularTitle
import app.ui.spacing.tapsiShapes
import app.common.StableValue
import app.common.stable
import androidx.compose.runtime.Composable

@Composable
fun FavoriteRow(
    modifier: Modifier = Modifier,
    favoriteList: StableValue<List<FavoriteItem.RegularFavorite>>,
    onFavoriteClicked: (FavoriteItem) -> Unit,
    canAdd: Boolean = false,
    onAddFavoriteClicked: () -> Unit = {}
) {

    // This is keyed on emptiness rather than on the list, so it is rebuilt only when the list goes
    // between empty and non-empty. When true, FavoriteList skips the whole row.
    val notFavorites by remember(favoriteList.value.isEmpty()) {
        mutableStateOf(favoriteList.value.isEmpty())
    }

    // This is keyed on canAdd and the item count, so the variant is recomputed when either
    // changes. For example, canAdd true with 3 items gives Short, canAdd true with 0 items gives
    // Long, and canAdd false gives NoAdd for any count.
    val favoritesAddState = remember(canAdd, favoriteList.value.size) {
        mutableStateOf(
            when {
                canAdd.not() -> AnnouncementRepository.NoAdd
                favoriteList.value.isEmpty().not() -> AnnouncementRepository.Short
                favoriteList.value.isEmpty() -> AnnouncementRepository.Long
                else -> AnnouncementRepository.NoAdd
            }
        )
    }

    // FavoriteList can emit the row and the long add button as siblings in this Box. With the
    // mapping above they never appear together, because Long is chosen only for an empty list, and
    // an empty list hides the row.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The scroll position is remembered here and handed down, so it survives recompositions of
        // FavoriteList.
        val scrollState = rememberScrollState()

        FavoriteList(
            hideFavorites = notFavorites,
            favoriteList = favoriteList,
            onFavoriteClicked = onFavoriteClicked,
            addState = favoritesAddState,
            onAddFavoriteClicked = onAddFavoriteClicked,
            scrollState = scrollState
        )
    }
}


@Composable
fun LongAddFavoriteItem(
    modifier: Modifier = Modifier,
    title: String,
    onAddFavoriteClicked: () -> Unit
) {

    val shape = tapsiShapes.medium
    // The 52dp height matches FavoriteButton, so this button lines up with the favorite buttons.
    OutlinedButton(
        onClick = { onAddFavoriteClicked() },
        modifier = modifier.height(52.dp),
        shape = shape
    ) {
        // SpaceBetween places the icon at the start, the title in the middle and the trailing
        // spacer at the end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Image(
                painter = painterResource(id = AppDrawables.ic_plus_fat),
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )
            Text(
                text = title,
                style = MaterialTheme.typography.buttonMediumTextStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // This spacer is 32dp, the same width as the icon, so the title sits centred between
            // equal side widths.
            Space(32.dp)
        }
    }
}


@Preview(showBackground = true)
@Composable
fun RowPreview() {
    // The preview body is empty, so only the PassengerPreview wrapper is rendered.
    PassengerPreview {

    }
}

@Composable
fun ShortAddFavoriteItem(
    modifier: Modifier = Modifier,
    title: String,
    onAddFavoriteClicked: () -> Unit
) {

    val shape = tapsiShapes.medium

    // This is the compact variant that FavoriteList places at the end of the scrolling row.
    OutlinedButton(
        onClick = { onAddFavoriteClicked() },
        modifier = modifier.height(52.dp),
        shape = shape
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Image(
                painter = painterResource(id = AppDrawables.ic_plus_fat),
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )
            // Fixed gaps of 10dp before and 24dp after the title replace the centring used by the
            // long variant.
            Space(10.dp)
            Text(
                text = title,
                style = MaterialTheme.typography.buttonMediumTextStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Space(24.dp)
        }
    }
}

@Composable
fun FavoriteButton(
    favorite: StableValue<FavoriteItem.RegularFavorite>,
    onFavoriteClicked: (FavoriteItem) -> Unit
) {
    val favoriteItem = favorite.value
    val title = favoriteItem.title
    val iconId = favoriteItem.iconId

    val shape = tapsiShapes.medium

    // The click hands the unwrapped item to the callback, not the StableValue wrapper.
    OutlinedButton(
        onClick = { onFavoriteClicked(favoriteItem) },
        modifier = Modifier.height(52.dp),
        shape = shape
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(
                    id =
                    when (iconId) {
                        // The home and work ids get their own drawables, and any other iconId
                        // falls back to the general favorite icon.
                        SmartLocationIcon.HOME.id -> AppDrawables.ic_home_fav
                        SmartLocationIcon.WORK.id -> AppDrawables.ic_work_fav
                        else -> AppDrawables.ic_general_fav
                    }
                ),
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )
            Space(10.dp)

            Text(
                text = title,
                style = MaterialTheme.typography.regularTitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

@Composable
fun FavoriteList(
    modifier: Modifier = Modifier,
    hideFavorites: Boolean,
    favoriteList: StableValue<List<FavoriteItem.RegularFavorite>>,
    onFavoriteClicked: (FavoriteItem) -> Unit,
    addState: MutableState<AnnouncementRepository>,
    onAddFavoriteClicked: () -> Unit,
    scrollState: ScrollState
) {

    // When hideFavorites is true no row is emitted, so neither the favorites nor the short add
    // button appear.
    if (hideFavorites.not()) {
        Row(
            modifier = modifier
                .height(52.dp)
                .horizontalScroll(scrollState),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Keying each button by item.id ties its composition to that favorite when the list is
            // reordered or changed.
            favoriteList.value.forEach { item ->
                key(item.id) {
                    FavoriteButton(stable(item), onFavoriteClicked)
                    // An 8dp gap follows every item, including the last, so the short add button
                    // sits 8dp after the final favorite.
                    Space(8.dp)
                }
            }

            if (addState.value == AnnouncementRepository.Short) {
                // The fixed key gives the add button its own identity, separate from the id-keyed
                // favorites.
                key(-1) {
                    ShortAddFavoriteItem(
                        title = stringResource(id = StringResources.addFavoriteShortTitle),
                        onAddFavoriteClicked = onAddFavoriteClicked
                    )
                }
            }
        }
    }
    // The long button is drawn outside the row at full width, so it does not scroll with the
    // favorites.
    if (addState.value == AnnouncementRepository.Long) {
        LongAddFavoriteItem(
            title = stringResource(id = StringResources.add_favorite_title),
            onAddFavoriteClicked = onAddFavoriteClicked,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
