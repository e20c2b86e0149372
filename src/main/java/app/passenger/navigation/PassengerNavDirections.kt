/*
 * Exposes the ride navigation graph's actions through a companion object, so callers build
 * NavDirections by calling PassengerNavDirections.actionX(...) without creating an instance. The
 * internal constructor stops other modules from creating one. Every function passes its arguments,
 * in declaration order, to the RideNavGraphDirections function of the same name and returns that
 * NavDirections unchanged. Default values declared here are filled in before the call is
 * forwarded. A caller that omits an argument therefore gets this file's default, whatever default
 * the target may declare. Nothing is stored, so the functions can be called in any order.
 */
package app.passenger.navigation

import app.ride.navigation.RideNavGraphDirections
import com.zalrerex.cartographer.LatLng
import taxi.tap30.SmartLocationIcon
import taxi.tap30.SmartLocationType
import taxi.tap30.passenger.ConfirmChangeFavoriteType
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.OriginPoiNto
import taxi.tap30.passenger.OriginScreenParams
import taxi.tap30.passenger.PickUpSuggestion
import taxi.tap30.passenger.PricingNto
import taxi.tap30.passenger.RequestRideNavigationParams
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.TorvaVexWelcomeItemNto
import taxi.tap30.passenger.SmartLocationNto
import taxi.tap30.passenger.SurgePriceChangeRequestNto
import taxi.tap30.passenger.SurgePricingInfoNto
import taxi.tap30.passenger.datastore.TorvaVexRequestDescription
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.EstimatedPrice
import taxi.tap30.passenger.domain.entity.FavoriteType
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.SearchFullScreenSource

/**
 * Facade over RideNavGraphDirections: each member forwards its arguments unchanged and returns the same
 * directions, so callers in this package get the ride graph's actions without depending on that
 * class directly.
 */
public class PassengerNavDirections internal constructor() {
  /**
   * Members are called on the class name; no call depends on an earlier one.
   */
  public companion object {
    /**
     * If both optional arguments are omitted, SmartLocationType.FAVORITE and
     * SmartLocationIcon.STAR are forwarded along with the location.
     */
    public fun actionGlobalShowAddFavoriteDialog(
      location: LatLng,
      smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
      smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR,
    ): androidx.navigation.NavDirections = RideNavGraphDirections.actionGlobalShowAddFavoriteDialog(location,
        smartLocationType, smartLocationIcon)

    /**
     * isFirst and isSecond are adjacent Booleans passed by position, so swapping them at a call
     * site still compiles but sends different flags; omitted, both are false and params is null.
     */
    public fun actionGlobalOriginSelectionView(
      isFirst: Boolean = false,
      isSecond: Boolean = false,
      params: OriginScreenParams? = null,
    ): androidx.navigation.NavDirections = RideNavGraphDirections.actionGlobalOriginSelectionView(isFirst, isSecond,
        params)

    /**
     * Has the same parameters and defaults as actionGlobalOriginSelectionView; only the target
     * action differs, so the caller's choice of function decides the destination.
     */
    public fun actionGlobalNewOriginSelectionView(
      isFirst: Boolean = false,
      isSecond: Boolean = false,
      params: OriginScreenParams? = null,
    ): androidx.navigation.NavDirections = RideNavGraphDirections.actionGlobalNewOriginSelectionView(isFirst,
        isSecond, params)

    public fun actionRequestOptionsDialog(
      requestDescription: TorvaVexRequestDescription,
      requestButtonTitle: String,
    ): androidx.navigation.NavDirections = RideNavGraphDirections.actionRequestOptionsDialog(requestDescription,
        requestButtonTitle)

    /**
     * A null params is forwarded as null; nothing here substitutes a value.
     */
    public fun actionOpenNewDestinationScreen(params: RequestRideNavigationParams?):
        androidx.navigation.NavDirections = RideNavGraphDirections.actionOpenNewDestinationScreen(params)

    /**
     * title, subtitle and originPoi have no defaults and must be written out even when they are
     * null; params defaults to null and enableL17 to false.
     */
    public fun actionGlobalNewDestinationSelectionView(
      title: String?,
      subtitle: String?,
      originPoi: OriginPoiNto?,
      params: DestinationScreenParams? = null,
      enableL17: Boolean = false,
    ): androidx.navigation.NavDirections =
        RideNavGraphDirections.actionGlobalNewDestinationSelectionView(title, subtitle,
        originPoi, params, enableL17)

    public fun actionOriginToPickupSuggestion(suggestion: PickUpSuggestion): androidx.navigation.NavDirections =
        RideNavGraphDirections.actionOriginToPickupSuggestion(suggestion)

    /**
     * Called with no argument, it forwards a null message.
     */
    public fun actionGlobalTurnGpsOn(message: String? = null): androidx.navigation.NavDirections =
        RideNavGraphDirections.actionGlobalTurnGpsOn(message)

    /**
     * This is a third entry point with the same three parameters and defaults as the two
     * origin-selection functions above, so the same positional care with the Booleans applies.
     */
    public fun actionOpenOriginSelectionView(
      isFirst: Boolean = false,
      isSecond: Boolean = false,
      params: OriginScreenParams? = null,
    ): androidx.navigation.NavDirections = RideNavGraphDirections.actionOpenOriginSelectionView(isFirst, isSecond,
        params)

    /**
     * Only description is required; detail and extra are forwarded as null when omitted.
     */
    public fun actionGlobalGuideScreenDestination(
      description: String,
      detail: String? = null,
      extra: String? = null,
    ): androidx.navigation.NavDirections = RideNavGraphDirections.actionGlobalGuideScreenDestination(description,
        detail, extra)

    public fun actionSurgeScreenDestination(surgePricingInfo: SurgePricingInfoNto): androidx.navigation.NavDirections = RideNavGraphDirections.actionSurgeScreenDestination(surgePricingInfo)

    public fun actionOpenFavoriteSuggestion(coordinate: LatLng): androidx.navigation.NavDirections = RideNavGraphDirections.actionOpenFavoriteSuggestion(coordinate)

    /**
     * Omitted arguments become FavoriteType.REGULAR, SmartLocationType.FAVORITE and enableL17 =
     * false; unlike actionGlobalShowAddFavoriteDialog, it takes no icon argument.
     */
    public fun actionAddFavoriteSubmit(
      location: LatLng,
      favoriteType: FavoriteType = FavoriteType.REGULAR,
      smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
      enableL17: Boolean = false,
    ): androidx.navigation.NavDirections =
        RideNavGraphDirections.actionAddFavoriteSubmit(location, favoriteType, smartLocationType,
        enableL17)

    public fun actionTorvaVexToPickupSuggestion(suggestion: PickUpSuggestion): androidx.navigation.NavDirections =
        RideNavGraphDirections.actionTorvaVexToPickupSuggestion(suggestion)

    public fun actionGlobalSafetyWithShareDialog(shareTitle: String?): androidx.navigation.NavDirections =
        RideNavGraphDirections.actionGlobalSafetyWithShareDialog(shareTitle)

    public fun actionOpenDestinationScreen(params: RequestRideNavigationParams?): androidx.navigation.NavDirections =
        RideNavGraphDirections.actionOpenDestinationScreen(params)

    /**
     * All three arguments are required and are forwarded as given, with no check here on
     * favoriteId or title.
     */
    public fun actionChangeFavorite(
      favoriteId: Int,
      title: String,
      favType: ConfirmChangeFavoriteType,
    ): androidx.navigation.NavDirections = RideNavGraphDirections.actionChangeFavorite(favoriteId, title, favType)

    /**
     * oldPrice and newPrice are both Long and positional, so a swapped call compiles; nothing here
     * compares them or formats the currency.
     */
    public fun actionShowChangePriceDialog(
      oldPrice: Long,
      newPrice: Long,
      currency: String,
    ): androidx.navigation.NavDirections = RideNavGraphDirections.actionShowChangePriceDialog(oldPrice, newPrice,
        currency)

    /**
     * Both Nto arguments are required and forwarded in this order.
     */
    public fun actionSurgePriceChangeDestination(
      surgePricingInfo: SurgePricingInfoNto,
      priceChangeRequest: SurgePriceChangeRequestNto,
    ): androidx.navigation.NavDirections =
        RideNavGraphDirections.actionSurgePriceChangeDestination(surgePricingInfo, priceChangeRequest)

    public fun actionFavoriteList(): androidx.navigation.NavDirections = RideNavGraphDirections.actionFavoriteList()

    public fun actionPickupSuggestionScreen(params: TorvaVexRequestData): androidx.navigation.NavDirections =
        RideNavGraphDirections.actionPickupSuggestionScreen(params)

    /**
     * The Pricing array is forwarded as received; an empty array is not rejected here.
     */
    public fun actionGlobalViewPassengerCount(
      Pricing: Array<PricingNto>,
      torvaVexServiceId: String,
    ): androidx.navigation.NavDirections =
        RideNavGraphDirections.actionGlobalViewPassengerCount(Pricing, torvaVexServiceId)

    public fun actionDestinationToOnborading(): androidx.navigation.NavDirections = RideNavGraphDirections.actionDestinationToOnborading()

    /**
     * count and welcomePages are forwarded as given, with no check that the two agree.
     */
    public fun actionGlobalTorvaVexWelcome(
      serviceTitle: String,
      count: Int,
      welcomePages: TorvaVexWelcomeItemNto,
    ): androidx.navigation.NavDirections =
        RideNavGraphDirections.actionGlobalTorvaVexWelcome(serviceTitle, count, welcomePages)

    public fun actionEvvoMex(): androidx.navigation.NavDirections = RideNavGraphDirections.actionEvvoMex()

    public fun actionToConfirmDestination(): androidx.navigation.NavDirections = RideNavGraphDirections.actionToConfirmDestination()

    /**
     * All four arguments are required; destinations is an array and may hold any number of places,
     * which this function does not check.
     */
    public fun actionPrebookDatePicker(
      origin: Place,
      destinations: Array<Place>,
      count: Int,
      serviceKey: String,
    ): androidx.navigation.NavDirections =
        RideNavGraphDirections.actionPrebookDatePicker(origin, destinations, count, serviceKey)

    /**
     * origin and userDestination share the type Coordinates and are passed by position, so their
     * order at the call site must match this signature.
     */
    public fun actionDestinationSelectionViewToDraneRelView(
      smartLocation: SmartLocationNto,
      origin: Coordinates,
      userDestination: Coordinates,
    ): androidx.navigation.NavDirections =
        RideNavGraphDirections.actionDestinationSelectionViewToDraneRelView(smartLocation,
        origin, userDestination)

    public fun actionGlobalNoInternetDialog(): androidx.navigation.NavDirections = RideNavGraphDirections.actionGlobalNoInternetDialog()

    /**
     * coordinates and params are nullable without defaults; source falls back to
     * SearchFullScreenSource.Default and enableNavGraphServices to false.
     */
    public fun actionHomeToSearchFullScreen(
      coordinates: Coordinates?,
      params: RequestRideNavigationParams?,
      source: SearchFullScreenSource = SearchFullScreenSource.Default,
      enableNavGraphServices: Boolean = false,
    ): androidx.navigation.NavDirections =
        RideNavGraphDirections.actionHomeToSearchFullScreen(coordinates, params, source,
        enableNavGraphServices)

    /**
     * The two trailing Booleans default to false and, as in the origin-selection functions, are
     * matched by position.
     */
    public fun actionHomeToSearch(
      coordinates: Coordinates?,
      query: String?,
      originPoi: OriginPoiNto?,
      isFirst: Boolean = false,
      isSecond: Boolean = false,
    ): androidx.navigation.NavDirections = RideNavGraphDirections.actionHomeToSearch(coordinates, query, originPoi,
        isFirst, isSecond)

    /**
     * time comes first and all six arguments are required; like actionPrebookDatePicker it takes
     * origin, destinations, count and serviceKey, with time and estimatedPrice added.
     */
    public fun actionSubmitPrebook(
      time: Long,
      origin: Place,
      destinations: Array<Place>,
      estimatedPrice: EstimatedPrice,
      count: Int,
      serviceKey: String,
    ): androidx.navigation.NavDirections =
        RideNavGraphDirections.actionSubmitPrebook(time, origin, destinations,
        estimatedPrice, count, serviceKey)

    /**
     * This is the first of three functions that take one TorvaVexRequestData and forward it
     * unchanged.
     */
    public fun actionToTorvaVexView(param: TorvaVexRequestData): androidx.navigation.NavDirections =
        RideNavGraphDirections.actionToTorvaVexView(param)

    /**
     * Shares its argument with actionToTorvaVexView; the two differ only in which target action
     * they pick.
     */
    public fun actionToTorvaVexPopToOrigin(param: TorvaVexRequestData): androidx.navigation.NavDirections =
        RideNavGraphDirections.actionToTorvaVexPopToOrigin(param)

    /**
     * Inclusive variant of actionToTorvaVexPopToOrigin; it takes the same single argument.
     */
    public fun actionToTorvaVexPopToOriginInclusive(param: TorvaVexRequestData):
        androidx.navigation.NavDirections =
        RideNavGraphDirections.actionToTorvaVexPopToOriginInclusive(param)

    public fun actionFavoriteDialog(): androidx.navigation.NavDirections = RideNavGraphDirections.actionFavoriteDialog()

    public fun actionGlobalVoucherDialog(): androidx.navigation.NavDirections = RideNavGraphDirections.actionGlobalVoucherDialog()

    /**
     * enableGuideScreen has no default, unlike the enable flags on the other functions, so every
     * caller must state it.
     */
    public fun actionGlobalToGuideScreen(enableGuideScreen: Boolean, torvaVexServiceId: String):
        androidx.navigation.NavDirections = RideNavGraphDirections.actionGlobalToGuideScreen(enableGuideScreen,
        torvaVexServiceId)

    public fun actionDestinationToOrigin(params: RequestRideNavigationParams?): androidx.navigation.NavDirections =
        RideNavGraphDirections.actionDestinationToOrigin(params)

    /**
     * Takes the same arguments as actionGlobalNewDestinationSelectionView except enableL17, and
     * targets a different action.
     */
    public fun actionGlobalDestinationSelectionView(
      title: String?,
      subtitle: String?,
      originPoi: OriginPoiNto?,
      params: DestinationScreenParams? = null,
    ): androidx.navigation.NavDirections =
        RideNavGraphDirections.actionGlobalDestinationSelectionView(title, subtitle, originPoi,
        params)

    /**
     * Unlike the other favorite actions, it takes no location; the three defaults match those used
     * elsewhere in this class.
     */
    public fun actionGlobalAddFavorite(
      smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
      smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR,
      enableL17: Boolean = false,
    ): androidx.navigation.NavDirections =
        RideNavGraphDirections.actionGlobalAddFavorite(smartLocationType, smartLocationIcon,
        enableL17)
  }
}
