/*
 * Builds the NavDirections objects that a navigation controller uses to move between the screens
 * of the ride flow. Most companion functions pass their arguments unchanged, in the same order, to
 * the matching RideNavGraphDirections function and return what it builds. Four functions return an
 * ActionOnlyNavDirections that holds only a ViewIds action id. Two functions, actionToWelcome and
 * actionToGuide, build the nested data classes, which keep their values and pack them into a new
 * Bundle each time arguments is read. Calls share no state, and each call returns a new directions
 * object.
 */
package obtelio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.ride.navigation.ViewIds
import com.zalrerex.cartographer.LatLng
import java.io.Serializable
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
 * The private constructor means the class is never instantiated, so callers reach everything
 * through the companion object.
 */
class TorvaVexDirections private constructor() {


  /**
   * The constructor is internal, so code outside the module gets this object only through
   * actionToWelcome. As a data class, two instances are equal when title, color and pages are
   * equal.
   */
  data class ActionToWelcome internal constructor(
    val serviceTitle: String,
    val serviceColor: Int,
    val welcomePages: TorvaVexWelcomeItemNto
  ) : NavDirections {

    /**
     * NavController.navigate(NavDirections) reads this id together with arguments to pick the
     * action to run.
     */
    override val actionId = ViewIds.action_to_welcome

    override val arguments: Bundle
      get(): Bundle {
        // A fresh Bundle is built on every read, so changing one returned Bundle does not affect
        // the next read.
        val result = Bundle()
        // The receiving screen must read the values back under these same key strings, so renaming
        // a key here breaks that lookup.
        result.putString("serviceTitle",
            this.serviceTitle)
        result.putInt("serviceColor",
            this.serviceColor)
        // This tests the declared class TorvaVexWelcomeItemNto, not the runtime value, so the same
        // branch is taken on every call. Parcelable is tested first, so a type that implements
        // both is stored as a parcelable.
        if (Parcelable::class.java.isAssignableFrom(
              TorvaVexWelcomeItemNto::class.java)) {
          result.putParcelable("welcomePages",
              this.welcomePages as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(
              TorvaVexWelcomeItemNto::class.java)) {
          result.putSerializable("welcomePages",
              this.welcomePages as Serializable)
        } else {
          // Because the test depends only on the class, this exception is thrown on every read of
          // arguments or on none; it is raised lazily when arguments is read, not when the object
          // is built.
          throw UnsupportedOperationException(
              TorvaVexWelcomeItemNto::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Holds the single flag for ViewIds.action_to_guide; it is built only through actionToGuide
   * because the constructor is internal.
   */
  data class ActionToGuide internal constructor(
    val shouldCheckNextStep: Boolean
  ) : NavDirections {

    override val actionId = ViewIds.action_to_guide

    override val arguments: Bundle
      get(): Bundle {
        val result = Bundle()
        // For example, actionToGuide(true) yields a Bundle that maps "shouldCheckNextStep" to
        // true.
        result.putBoolean("shouldCheckNextStep",
            this.shouldCheckNextStep)
        return result
      }
  }

  /**
   * Each function returns a new NavDirections and does no checking of its own, so null, empty or
   * out-of-range values reach the graph action or the Bundle unchanged.
   */
  companion object {
    /**
     * Does no validation of serviceTitle or serviceColor; any checks happen in
     * RideNavGraphDirections, if at all.
     */
    fun actionGlobalTorvaVexWelcome(
      serviceTitle: String,
      serviceColor: Int,
      welcomePages: TorvaVexWelcomeItemNto
    ): NavDirections = app.ride.navigation.RideNavGraphDirections.actionGlobalTorvaVexWelcome(serviceTitle,
        serviceColor, welcomePages)

    fun actionToConfirmDestination(): NavDirections =
        app.ride.navigation.RideNavGraphDirections.actionToConfirmDestination()

    fun actionPickupSuggestionScreen(params: TorvaVexRequestData): NavDirections =
        app.ride.navigation.RideNavGraphDirections.actionPickupSuggestionScreen(params)

    fun actionTorvaVexToPickupSuggestion(suggestion: PickUpSuggestion): NavDirections =
        app.ride.navigation.RideNavGraphDirections.actionTorvaVexToPickupSuggestion(suggestion)

    /**
     * This differs from actionToGuide below: it also passes torvaVexServiceId and goes through
     * the graph-level action, not ViewIds.action_to_guide.
     */
    fun actionGlobalToGuideScreen(shouldCheckNextStep: Boolean,
      torvaVexServiceId: String): NavDirections =
        app.ride.navigation.RideNavGraphDirections.actionGlobalToGuideScreen(shouldCheckNextStep,
        torvaVexServiceId)

    /**
     * ActionOnlyNavDirections carries an empty argument Bundle, so the setting screen receives no
     * values from this call.
     */
    fun actionToSettingOption(): NavDirections = ActionOnlyNavDirections(
        ViewIds.action_to_setting_option)

    /**
     * With no arguments the call sends FAVORITE, STAR and false; favoriteId is a Boolean and is
     * forwarded as given.
     */
    fun actionGlobalAddFavorite(smartLocationType: SmartLocationType = SmartLocationType.FAVORITE, smartLocationIcon:
        SmartLocationIcon = SmartLocationIcon.STAR, favoriteId: Boolean = false): NavDirections =
        app.ride.navigation.RideNavGraphDirections.actionGlobalAddFavorite(smartLocationType, smartLocationIcon, favoriteId)

    /**
     * A null param is forwarded as null; this function does not substitute a default.
     */
    fun actionDestinationToOrigin(param: RequestRideNavigationParams?): NavDirections =
        app.ride.navigation.RideNavGraphDirections.actionDestinationToOrigin(param)

    /**
     * All three parameters have defaults, so a caller that sets only param must name it.
     */
    fun actionOpenOriginSelectionView(
      disablePickupSuggestion: Boolean = false,
      isForCheckingPickupSuggestion: Boolean = false,
      param: OriginScreenParams? = null
    ): NavDirections = app.ride.navigation.RideNavGraphDirections.actionOpenOriginSelectionView(
        disablePickupSuggestion, isForCheckingPickupSuggestion, param)

    fun actionEvvoMex(): NavDirections =
        app.ride.navigation.RideNavGraphDirections.actionEvvoMex()

    fun actionChangeFavorite(
      locationId: Int,
      title: String,
      favType: ConfirmChangeFavoriteType
    ): NavDirections =
        app.ride.navigation.RideNavGraphDirections.actionChangeFavorite(locationId, title,
        favType)

    fun actionOpenDestinationScreen(param: RequestRideNavigationParams?): NavDirections =
        app.ride.navigation.RideNavGraphDirections.actionOpenDestinationScreen(param)

    /**
     * The prices are not compared here, so equal or lower newPrice values still produce
     * directions.
     */
    fun actionShowChangePriceDialog(
      oldPrice: Long,
      newPrice: Long,
      currency: String
    ): NavDirections = app.ride.navigation.RideNavGraphDirections.actionShowChangePriceDialog(oldPrice,
        newPrice, currency)

    /**
     * Carries only the voucher action id and no arguments.
     */
    fun actionToVoucher(): NavDirections = ActionOnlyNavDirections(
        ViewIds.action_to_voucher)

    /**
     * Takes the same TorvaVexRequestData as actionToTorvaVexPopToOrigin; any back-stack popping
     * comes from the graph action, not from this code.
     */
    fun actionToTorvaVexPopToOriginInclusive(param: TorvaVexRequestData): NavDirections =
        app.ride.navigation.RideNavGraphDirections.actionToTorvaVexPopToOriginInclusive(param)

    /**
     * Only location is required; for example, actionAddFavoriteSubmit(loc) sends REGULAR, FAVORITE
     * and false with it.
     */
    fun actionAddFavoriteSubmit(
      location: LatLng,
      favoriteType: FavoriteType = FavoriteType.REGULAR,
      smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
      isNewFavorite: Boolean = false
    ): NavDirections =
        app.ride.navigation.RideNavGraphDirections.actionAddFavoriteSubmit(location, favoriteType,
        smartLocationType, isNewFavorite)

    fun actionOpenFavoriteSuggestion(coordinate: LatLng): NavDirections =
        app.ride.navigation.RideNavGraphDirections.actionOpenFavoriteSuggestion(coordinate)

    fun actionFavoriteList(): NavDirections =
        app.ride.navigation.RideNavGraphDirections.actionFavoriteList()

    fun actionDestinationToOnborading(): NavDirections =
        app.ride.navigation.RideNavGraphDirections.actionDestinationToOnborading()

    fun actionGlobalVoucherDialog(): NavDirections =
        app.ride.navigation.RideNavGraphDirections.actionGlobalVoucherDialog()

    /**
     * Carries only the delivery detail action id and no arguments.
     */
    fun actionToDeliveryDetail(): NavDirections = ActionOnlyNavDirections(
        ViewIds.action_to_delivery_detail)

    fun actionOriginToPickupSuggestion(suggestion: PickUpSuggestion): NavDirections =
        app.ride.navigation.RideNavGraphDirections.actionOriginToPickupSuggestion(suggestion)

    /**
     * The number of destinations, dropOffsEnabled and time are not checked here; they are
     * forwarded exactly as passed.
     */
    fun actionSubmitPrebook(
      time: Long,
      origin: Place,
      destinations: Array<Place>,
      estimatedPrice: EstimatedPrice,
      dropOffsEnabled: Int,
      serviceKey: String
    ): NavDirections = app.ride.navigation.RideNavGraphDirections.actionSubmitPrebook(time, origin,
        destinations, estimatedPrice, dropOffsEnabled, serviceKey)

    fun actionFavoriteDialog(): NavDirections =
        app.ride.navigation.RideNavGraphDirections.actionFavoriteDialog()

    fun actionToTorvaVexView(param: TorvaVexRequestData): NavDirections =
        app.ride.navigation.RideNavGraphDirections.actionToTorvaVexView(param)

    /**
     * source defaults to null, and null is forwarded unchanged.
     */
    fun actionGlobalTurnGpsOn(source: String? = null): NavDirections =
        app.ride.navigation.RideNavGraphDirections.actionGlobalTurnGpsOn(source)

    /**
     * Carries only the edit destination action id and no arguments.
     */
    fun actionToEditDestination(): NavDirections = ActionOnlyNavDirections(
        ViewIds.action_to_edit_destination)

    /**
     * Unlike actionSubmitPrebook, this takes an estimateId Int rather than an EstimatedPrice and
     * has no time.
     */
    fun actionPrebookDatePicker(
      origin: Place,
      destinations: Array<Place>,
      estimateId: Int,
      serviceKey: String
    ): NavDirections =
        app.ride.navigation.RideNavGraphDirections.actionPrebookDatePicker(origin, destinations,
        estimateId, serviceKey)

    fun actionRequestOptionsDialog(
      requestDescription: TorvaVexRequestDescription,
      requestButtonTitle: String
    ): NavDirections =
        app.ride.navigation.RideNavGraphDirections.actionRequestOptionsDialog(requestDescription,
        requestButtonTitle)

    /**
     * Builds the local ActionToGuide, whose Bundle holds only shouldCheckNextStep.
     */
    fun actionToGuide(shouldCheckNextStep: Boolean): NavDirections =
        ActionToGuide(shouldCheckNextStep)

    fun actionOpenNewDestinationScreen(param: RequestRideNavigationParams?): NavDirections =
        app.ride.navigation.RideNavGraphDirections.actionOpenNewDestinationScreen(param)

    /**
     * Has the same parameters and defaults as actionOpenOriginSelectionView, but forwards to a
     * different graph function.
     */
    fun actionGlobalNewOriginSelectionView(
      disablePickupSuggestion: Boolean = false,
      isForCheckingPickupSuggestion: Boolean = false,
      param: OriginScreenParams? = null
    ): NavDirections = app.ride.navigation.RideNavGraphDirections.actionGlobalNewOriginSelectionView(
        disablePickupSuggestion, isForCheckingPickupSuggestion, param)

    /**
     * Only location is required; the type and icon default to FAVORITE and STAR, as in
     * actionGlobalAddFavorite.
     */
    fun actionGlobalShowAddFavoriteDialog(
      location: LatLng,
      smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
      smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR
    ): NavDirections =
        app.ride.navigation.RideNavGraphDirections.actionGlobalShowAddFavoriteDialog(location,
        smartLocationType, smartLocationIcon)

    /**
     * className, functionName and originPoi have no defaults and must be given, even if as null;
     * only param may be omitted.
     */
    fun actionGlobalDestinationSelectionView(
      className: String?,
      functionName: String?,
      originPoi: OriginPoiNto?,
      param: DestinationScreenParams? = null
    ): NavDirections =
        app.ride.navigation.RideNavGraphDirections.actionGlobalDestinationSelectionView(className,
        functionName, originPoi, param)

    /**
     * The parameter named Pricing is forwarded as the whole array, with no check for an empty
     * array.
     */
    fun actionGlobalViewPassengerCount(Pricing: Array<PricingNto>,
        torvaVexServiceId: String): NavDirections =
        app.ride.navigation.RideNavGraphDirections.actionGlobalViewPassengerCount(Pricing, torvaVexServiceId)

    /**
     * This builds the local ActionToWelcome, whereas actionGlobalTorvaVexWelcome forwards the
     * same three arguments to the graph-level action.
     */
    fun actionToWelcome(
      serviceTitle: String,
      serviceColor: Int,
      welcomePages: TorvaVexWelcomeItemNto
    ): NavDirections = ActionToWelcome(serviceTitle, serviceColor, welcomePages)

    fun actionGlobalSafetyWithShareDialog(source: String?): NavDirections =
        app.ride.navigation.RideNavGraphDirections.actionGlobalSafetyWithShareDialog(source)

    /**
     * Matches actionGlobalDestinationSelectionView plus appBarHasAction, which defaults to false.
     */
    fun actionGlobalNewDestinationSelectionView(
      className: String?,
      functionName: String?,
      originPoi: OriginPoiNto?,
      param: DestinationScreenParams? = null,
      appBarHasAction: Boolean = false
    ): NavDirections =
        app.ride.navigation.RideNavGraphDirections.actionGlobalNewDestinationSelectionView(className,
        functionName, originPoi, param, appBarHasAction)

    fun actionSurgeScreenDestination(surgePricingInfo: SurgePricingInfoNto): NavDirections =
        app.ride.navigation.RideNavGraphDirections.actionSurgeScreenDestination(surgePricingInfo)

    /**
     * Arguments are forwarded by position, so destinationType, className, source and isForOrigin
     * must stay in this order to match the graph function.
     */
    fun actionHomeToSearchFullScreen(
      destinationType: Coordinates?,
      className: RequestRideNavigationParams?,
      source: SearchFullScreenSource = SearchFullScreenSource.Default,
      isForOrigin: Boolean = false
    ): NavDirections = app.ride.navigation.RideNavGraphDirections.actionHomeToSearchFullScreen(destinationType,
        className, source, isForOrigin)

    /**
     * Both flags default to false, so a call giving only the three nullable values sends false for
     * each.
     */
    fun actionHomeToSearch(
      destinationType: Coordinates?,
      className: String?,
      originPoi: OriginPoiNto?,
      destinedShareableServiceEnabled: Boolean = false,
      isSourceTorvaVex: Boolean = false
    ): NavDirections = app.ride.navigation.RideNavGraphDirections.actionHomeToSearch(destinationType,
        className, originPoi, destinedShareableServiceEnabled, isSourceTorvaVex)

    /**
     * Only description is required; sessionToken and tripStatus default to null.
     */
    fun actionGlobalGuideScreenDestination(
      description: String,
      sessionToken: String? = null,
      tripStatus: String? = null
    ): NavDirections = app.ride.navigation.RideNavGraphDirections.actionGlobalGuideScreenDestination(description,
        sessionToken, tripStatus)

    /**
     * Takes the same TorvaVexRequestData as actionToTorvaVexPopToOriginInclusive and forwards it
     * to a separate graph function.
     */
    fun actionToTorvaVexPopToOrigin(param: TorvaVexRequestData): NavDirections =
        app.ride.navigation.RideNavGraphDirections.actionToTorvaVexPopToOrigin(param)

    /**
     * All three values are required and non-null, and they are forwarded in this order.
     */
    fun actionDestinationSelectionViewToDraneRelView(
      smartLocation: SmartLocationNto,
      origin: Coordinates,
      userDestination: Coordinates
    ): NavDirections =
        app.ride.navigation.RideNavGraphDirections.actionDestinationSelectionViewToDraneRelView(smartLocation,
        origin, userDestination)

    /**
     * This is the third origin selection builder with the same three parameters and defaults; each
     * one forwards to its own graph function.
     */
    fun actionGlobalOriginSelectionView(
      disablePickupSuggestion: Boolean = false,
      isForCheckingPickupSuggestion: Boolean = false,
      param: OriginScreenParams? = null
    ): NavDirections = app.ride.navigation.RideNavGraphDirections.actionGlobalOriginSelectionView(disablePickupSuggestion,
        isForCheckingPickupSuggestion, param)

    /**
     * Both values are required; the surge info and the change request are forwarded as a pair.
     */
    fun actionSurgePriceChangeDestination(
      surgePricingInfo: SurgePricingInfoNto,
      priceChangeRequest: SurgePriceChangeRequestNto
    ): NavDirections =
        app.ride.navigation.RideNavGraphDirections.actionSurgePriceChangeDestination(surgePricingInfo, priceChangeRequest)

    /**
     * Takes no arguments and returns whatever the graph function builds.
     */
    fun actionGlobalNoInternetDialog(): NavDirections =
        app.ride.navigation.RideNavGraphDirections.actionGlobalNoInternetDialog()
  }
}
