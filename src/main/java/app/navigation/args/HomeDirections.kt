/*
 * Builds the home screen's navigation actions. Each function in the companion object passes its
 * arguments unchanged to the function of the same name on NavigationDirections and returns the
 * NavDirections it gets back. Defaults such as FavoriteType.REGULAR, SmartLocationType.FAVORITE
 * and SmartLocationIcon.STAR are filled in here, so callers may leave them out.
 */
package app.navigation.args

import androidx.annotation.CheckResult
import androidx.annotation.Keep
import app.ride.navigation.NavigationDirections
import com.zalrerex.cartographer.LatLng
import taxi.tap30.SmartLocationIcon
import taxi.tap30.SmartLocationType
import taxi.tap30.passenger.ConfirmChangeFavoriteType
import taxi.tap30.passenger.RequestRideNavigationParams
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.FavoriteType
import taxi.tap30.passenger.domain.entity.SearchFullScreenSource
import androidx.navigation.NavDirections

@Keep
class HomeDirections {
    @Keep
    public companion object {
        @CheckResult
        public fun actionAddFavoriteSubmit(
            location: LatLng,
            favoriteType: FavoriteType = FavoriteType.REGULAR,
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            sharedTransitionEnabled: Boolean = false,
        ): NavDirections = NavigationDirections.actionAddFavoriteSubmit(location, favoriteType,
            smartLocationType, sharedTransitionEnabled)

        /**
         * All three arguments are required. They are passed on in the same order they are
         * declared.
         */
        @CheckResult
        public fun actionChangeFavorite(
            id: Int,
            title: String,
            favType: ConfirmChangeFavoriteType,
        ): NavDirections = NavigationDirections.actionChangeFavorite(id, title, favType)

        @CheckResult
        public fun actionGlobalAddFavorite(
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR,
            sharedTransitionEnabled: Boolean = false,
        ): NavDirections = NavigationDirections.actionGlobalAddFavorite(smartLocationType,
            smartLocationIcon, sharedTransitionEnabled)

        /**
         * The argument is a nullable String, not a Boolean, and defaults to null. It is passed on
         * as given.
         */
        @CheckResult
        public fun actionGlobalTurnGpsOn(isCheckPermission: String? = null): NavDirections =
            NavigationDirections.actionGlobalTurnGpsOn(isCheckPermission)

        /**
         * cameraLocation and params have no defaults and must be supplied, though either may be
         * null. source and isVoiceSearch use the same defaults as SearchFullScreenArgs.
         */
        @CheckResult
        public fun actionHomeToSearchFullScreen(
            cameraLocation: Coordinates?,
            params: RequestRideNavigationParams?,
            source: SearchFullScreenSource = SearchFullScreenSource.Default,
            isVoiceSearch: Boolean = false,
        ): NavDirections = NavigationDirections.actionHomeToSearchFullScreen(cameraLocation, params, source,
            isVoiceSearch)
    }
}
