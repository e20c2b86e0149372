/*
 * Holds a composable lambda that renders the select-favorite-on-map screen with fixed values and
 * empty callbacks.
 */
package favorite.map

import androidx.compose.runtime.Composable
import resource.Loading
import resource.Success
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place

object FavoriteMapSingletons {

    /**
     * Location is null and locationResource is Loading while addressLiveData is already Success,
     * so the screen gets both states at once; being an internal var, code in the same module can
     * replace it.
     */
    internal var `lambda-1`: @Composable () -> Unit = {
        SelectFavoriteOnMapScreen(
            location = null,
            locationResource = Loading,
            initialLocationLiveData = com.zalrerex.cartographer.LatLng(1.0, 1.0),
            addressLiveData = Success(
                Place(
                    shortAddress = "Address",
                    address = "Address",
                    location = Coordinates(1.0, 1.0)
                )
            ),
            onVoiceClicked = {},
            onSearchClicked = {},
            onMapMoved = {},
            onSubmitClicked = { _, _, _, _, _ -> },
            onBackPressed = {},
            shownErrors = {}
        )
    }
}
