/*
 * Models the rows of a favorites list: placeholder rows offering to add a home or work place, and
 * regular rows whose display fields are copied from a SmartLocation when the row is built.
 */
package app.favorite2

import com.zalrerex.cartographer.LatLng
import taxi.tap30.SmartLocation
import taxi.tap30.passenger.domain.entity.toLatLng

sealed class FavoriteItem(val favoriteViewType: FavoriteViewType) {
    object AddHomeFavorite : FavoriteItem(FavoriteViewType.ADD_HOME)
    object AddWorkFavorite : FavoriteItem(FavoriteViewType.ADD_WORK)

    data class RegularFavorite(
        val smartLocation: SmartLocation
    ) : FavoriteItem(FavoriteViewType.REGULAR) {
        val id = smartLocation.id
        val title = smartLocation.title
        val address = smartLocation.place.shortAddress
        val icon = smartLocation.icon.url
        val location: LatLng = smartLocation.place.location.toLatLng()
        var optionSelected = false
        /**
         * Holds -1 until set; mapToFavorite always overwrites it with the location's own icon id.
         */
        var iconId = -1
    }
}
