/*
 * Gathers navigation actions used around favorites. Each is a companion function that passes its
 * arguments, in the same order, to the same-named function of NavigationDirections and returns the
 * NavDirections it gets back. The defaults declared here are applied before that call, so a caller
 * that omits an argument gets these values.
 */
package app.favorite.args

import com.zalrerex.cartographer.LatLng
import app.ride.navigation.NavigationDirections
import taxi.tap30.SmartLocationIcon
import taxi.tap30.SmartLocationType
import taxi.tap30.passenger.ConfirmChangeFavoriteType
import taxi.tap30.passenger.RequestRideNavigationParams
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.FavoriteType
import taxi.tap30.passenger.domain.entity.SearchFullScreenSource
import androidx.navigation.NavDirections

/**
 * The class has a public constructor but no instance members, so every action is reached through
 * the companion.
 */
public class FavoriteNavActions() {
  public companion object {
    /**
     * location is the only required argument. favoriteType defaults to REGULAR and
     * smartLocationType to FAVORITE.
     */
    public fun actionAddFavoriteSubmit(
      location: LatLng,
      favoriteType: FavoriteType = FavoriteType.REGULAR,
      smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
      isFromList: Boolean = false
    ): NavDirections = NavigationDirections.actionAddFavoriteSubmit(
        location,
        favoriteType,
        smartLocationType,
        isFromList
    )

    public fun actionChangeFavorite(
      locationId: Int,
      title: String,
      favType: ConfirmChangeFavoriteType
    ): NavDirections = NavigationDirections.actionChangeFavorite(
        locationId,
        title,
        favType
    )

    /**
     * Its defaults (FAVORITE, STAR and false) match those of AddFavoriteMapScreenArgs.
     */
    public fun actionGlobalAddFavorite(
      smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
      smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR,
      isFromList: Boolean = false
    ): NavDirections = NavigationDirections.actionGlobalAddFavorite(
        smartLocationType,
        smartLocationIcon,
        isFromList
    )

    public fun actionGlobalTurnGpsOn(descriptionMessage: String? = null): NavDirections =
        NavigationDirections.actionGlobalTurnGpsOn(descriptionMessage)

    /**
     * The first two parameters are nullable but have no default, so callers must pass them
     * explicitly, even when the value is null.
     */
    public fun actionHomeToSearchFullScreen(
      isDeepLinkInitialRidePlaced: Coordinates?,
      requestRideNavigationParams: RequestRideNavigationParams?,
      source: SearchFullScreenSource = SearchFullScreenSource.Default,
      requiredWaypoint: Boolean = false
    ): NavDirections = NavigationDirections.actionHomeToSearchFullScreen(
        isDeepLinkInitialRidePlaced,
        requestRideNavigationParams,
        source,
        requiredWaypoint
    )
  }
}
