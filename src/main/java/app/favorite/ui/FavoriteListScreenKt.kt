/*
 * Renders a favorites screen with a toolbar, a list of regular favorites taken from the view
 * state, and a row for adding a new favorite. Data flows from the state's favoriteLocations
 * through mapToFavorites, is narrowed to RegularFavorite entries, and each entry becomes one
 * FavoriteItem row. Click, remove and edit callbacks pass straight through to the caller. The only
 * local state is the id of the selected row, and an empty layout replaces the list when there are
 * no regular favorites.
 */
package app.favorite.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.favorite.args.FavoriteViewModel.FavoriteViewState
import app.favorite2.FavoriteItem.RegularFavorite
import app.favorite2.mapToFavorites
import app.page.ScreenToolbar
import app.resources2.DrawableResources
import app.resources2.StringResources
import app.ui.layout.Space
import app.ui.spacing.contentPaddings
import app.ui.spacing.disabledSubtitle
import app.ui.spacing.mediumTitle
import resource.Resource

@Composable
fun FavoriteListScreenCompose(
    favoriteState: FavoriteViewState,
    onItemClicked: (RegularFavorite) -> Unit,
    onItemRemove: (RegularFavorite) -> Unit,
    onItemEdit: (RegularFavorite) -> Unit,
    onAddFavorite: () -> Unit = {},
    onRetry: () -> Unit = {}
) {
    Column(
        modifier = Modifier.fillMaxSize().contentPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ScreenToolbar(
            title = stringResource(StringResources.favorites_list_title),
            onBackPressed = onRetry
        )
        // FavoriteList has ColumnScope as its receiver, so it can give the list a weight inside
        // this Column.
        FavoriteList(
            favoriteState = favoriteState,
            onItemClicked = onItemClicked,
            onItemRemove = onItemRemove,
            onItemEdit = onItemEdit
        )
        Space(16.dp)
        AddFavoriteButton(onAddFavorite)
    }
}

@Preview
@Composable
fun FavoriteListScreenPreview() {
    // With an empty success list, the preview shows the empty layout. The positional lambdas fill
    // onItemClicked, onItemRemove, onItemEdit, onAddFavorite and onRetry, in that order.
    FavoriteListScreenCompose(
        favoriteState = remember { FavoriteViewState(favoriteLocations = Resource.Success(emptyList())) },
        {},
        {},
        {},
        {},
        {},
    )
}

@Composable
private fun ColumnScope.FavoriteList(
    favoriteState: FavoriteViewState,
    onItemClicked: (RegularFavorite) -> Unit,
    onItemRemove: (RegularFavorite) -> Unit,
    onItemEdit: (RegularFavorite) -> Unit
) {
    // The mapping runs again only when favoriteLocations changes by equality. Null data becomes an
    // empty list, which leads to EmptyFavoriteLayout.
    val favoritesOrNull =
        remember(favoriteState.favoriteLocations) {
            (favoriteState.favoriteLocations.data ?: emptyList()).mapToFavorites()
        }
    // The filter is not remembered, so it runs on every recomposition. Favorites of any other kind
    // are dropped from the list.
    val regularsOrNull = favoritesOrNull.filterIsInstance<RegularFavorite>()
    val content = regularsOrNull
    if (content.isEmpty()) {
        EmptyFavoriteLayout()
    } else {
        // This state exists only in the non-empty branch. If the list becomes empty, the state
        // leaves composition and is discarded, so a later list starts with nothing selected.
        var selectedId by rememberSaveable { mutableStateOf<Int?>(null) }
        // The weight of 1f lets the list take only the height that is left, so the add button
        // below it stays on screen however many items there are.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            content = {
                items(content) { item ->
                    Spacer(modifier = Modifier.height(12.dp))
                    // Every row receives the same selectedId, and onSelected is the only place
                    // that changes it.
                    FavoriteItem(
                        selectedId = selectedId,
                        favoriteItem = item,
                        onClick = onItemClicked,
                        onRemove = onItemRemove,
                        onEdit = onItemEdit,
                        onSelected = { regularFavorite: RegularFavorite ->
                            // Selecting the already selected item clears the selection
                            selectedId = if (selectedId == null || selectedId != regularFavorite.id) {
                                (regularFavorite.id)
                            } else {
                                // For example, starting from null, selecting id 5 stores 5,
                                // selecting 5 again stores null, and selecting 7 instead stores 7.
                                null
                            }
                        }
                    )
                }
            }
        )
    }
}

/**
 * The whole row is a single click target that calls addFavoriteAction.
 */
@Composable
fun AddFavoriteButton(
    addFavoriteAction: (() -> Unit)
) {
    // The clip comes before clickable, so the click ripple stays inside the medium theme shape.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .clickable(onClick = addFavoriteAction),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The icon's content description reuses the same title string that the first Text shows.
        Image(
            painter = painterResource(DrawableResources.ic_add_with_background),
            contentDescription = stringResource(StringResources.favorite_lis_add_text)
        )
        Column(
            modifier = Modifier.padding(start = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(StringResources.favorite_lis_add_text),
                style = MaterialTheme.typography.mediumTitle
            )
            Text(
                text = stringResource(StringResources.favorite_lis_add_description_text),
                modifier = Modifier.padding(top = 8.dp),
                style = MaterialTheme.typography.disabledSubtitle
            )
        }
    }
}
