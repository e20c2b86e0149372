/*
 * Shows one regular favorite as a flat, bordered, rounded card whose collapsed summary is always
 * visible, with an action row that animates open only while this item is the selected one.
 * Selection is not held here: the collapsed card's callback reports the item through onSelected,
 * and the caller must pass the chosen id back as selectedId. The expanded row holds delete and,
 * behind a feature flag, edit before it.
 */
package app.favorite.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.favorite2.FavoriteItem
import app.features.FeatureFlags
import app.resources2.IconResources
import app.resources2.StringResources
import app.ui.spacing.border

/**
 * Each callback receives this same favoriteItem, so one set of handlers can serve a whole list of
 * these cards.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FavoriteItem(
    selectedId: Int?,
    favoriteItem: FavoriteItem.RegularFavorite,
    onClick: (item: FavoriteItem.RegularFavorite) -> Unit,
    onRemove: (item: FavoriteItem.RegularFavorite) -> Unit,
    onEdit: (item: FavoriteItem.RegularFavorite) -> Unit,
    onSelected: (item: FavoriteItem.RegularFavorite) -> Unit
) {
    // A tap anywhere on the card goes to onClick, separate from the selection callback below.
    Card(
        onClick = { onClick(favoriteItem) },
        modifier = Modifier,
        shape = RoundedCornerShape(12.dp),
        backgroundColor = MaterialTheme.colors.background,
        border = BorderStroke(
            0.5.dp,
            MaterialTheme.colors.border,
        ),
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 16.dp,
                end = 8.dp,
                bottom = 16.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null selectedId expands no card; with selectedId 5, only the item whose id is 5
            // opens.
            val isSelected = selectedId != null && selectedId == favoriteItem.id

            // The trailing lambda forwards this item to onSelected; nothing changes visually until
            // the caller updates selectedId.
            CollapsedFavoriteCard(favoriteItem = favoriteItem) {
                onSelected(favoriteItem)
            }

            // Toggling isSelected animates the action row in or out rather than switching it
            // instantly.
            AnimatedVisibility(visible = isSelected) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The spacer sits inside this block so that, with the flag off, delete is
                    // shown alone without a leading gap.
                    if (FeatureFlags.favoriteEdit.enabled) {
                        FavoriteActionButton(
                            favoriteItem = favoriteItem,
                            onClick = onEdit,
                            title = androidx.compose.ui.res.stringResource(StringResources.favorite_edit_text),
                            icon = IconResources.ic_edit_fav,
                        )

                        Spacer(modifier = Modifier.size(8.dp))
                    }

                    // Delete is the one action present whenever the row is expanded.
                    FavoriteActionButton(
                        favoriteItem = favoriteItem,
                        onClick = onRemove,
                        title = androidx.compose.ui.res.stringResource(StringResources.favorite_delete_text),
                        icon = IconResources.ic_delete,
                    )
                }
            }
        }
    }
}
