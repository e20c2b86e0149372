/*
 * Holds a composable preview that builds two favorite SmartLocations sharing one placeholder Place
 * and maps them through mapToFavorite. It then renders FavoriteRow twice in a top-start Column:
 * first with the mapped items, then with an empty list. Both rows are in edit mode with no-op
 * callbacks.
 */
package app.favorite

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.favorite2.FavoriteItem
import app.favorite2.mapToFavorite
import app.common.stable
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationIcon
import taxi.tap30.SmartLocationType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place

internal object FavoriteRowPreviews {
    /**
     * The lambda takes ColumnScope as its receiver, so it can only be invoked where such a scope
     * is supplied, for example inside a Column.
     */
    internal val preview: @Composable ColumnScope.() -> Unit = {
        val place = Place(
            shortAddress = "short",
            completeAddress = "address",
            coordinates = Coordinates(0.0, 0.0),
        )
        val location = SmartLocation(
            id = 0,
            place = place,
            title = "محل کار",
            type = SmartLocationType.FAVORITE,
            icon = SmartLocationIcon.WORK.id)
        val home = SmartLocation(
            id = 0,
            place = place,
            title = "خانه",
            type = SmartLocationType.FAVORITE,
            icon = SmartLocationIcon.HOME.id)
        // The copied locations are not used
        home.copy(title = "تست")
        home.copy(title = "تست")

        val list = listOf(
            mapToFavorite(location),
            mapToFavorite(home)
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // filterIsInstance keeps only mapToFavorite results that are RegularFavorite and drops
            // any other FavoriteItem subtype, so this row can show fewer than two items.
            FavoriteRow(
                favoriteItems = stable(list.filterIsInstance<FavoriteItem.RegularFavorite>()),
                onItemClick = {},
                isEditMode = true,
                onCheckChanged = {}
            )

            // An explicitly typed empty list shows how FavoriteRow renders edit mode when there is
            // nothing to list.
            FavoriteRow(
                favoriteItems = stable(listOf<FavoriteItem.RegularFavorite>()),
                onItemClick = {},
                isEditMode = true,
                onCheckChanged = {}
            )

        }
    }
}
