/*
 * Provides one static function per ride navigation action. Each returns the NavDirections built by
 * the RideNavGraphDirections method of the same name, with the arguments in the same order.
 * Nothing here holds state or checks or converts arguments, so null, range and type handling all
 * happen in RideNavGraphDirections. This layer adds only the Kotlin default values that some
 * parameters carry.
 */
package passenger.navigation2

import com.zalrerex.cartographer.LatLng
import app.ride.navigation.RideNavGraphDirections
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
import androidx.navigation.NavDirections

/**
 * Static entry points that forward every call unchanged to RideNavGraphDirections. Defaults declared
 * here apply to callers of this class, so keep them matching the RideNavGraphDirections signatures when
 * either side changes.
 */
class PassengerNavActions {
    companion object {
        /**
         * Calling with only a location is the same as passing FavoriteType.REGULAR,
         * SmartLocationType.FAVORITE and false for isNewSmartLocation.
         */
        public fun actionAddFavoriteSubmit(
            location: LatLng,
            favoriteType: FavoriteType = FavoriteType.REGULAR,
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            isNewSmartLocation: Boolean = false
        ): NavDirections = RideNavGraphDirections.actionAddFavoriteSubmit(location, favoriteType, smartLocationType,
          isNewSmartLocation)

        /**
         * None of the three parameters has a default, so every caller must supply the id, the
         * title and the ConfirmChangeFavoriteType.
         */
        public fun actionChangeFavorite(
            favoriteUtilId: Int,
            title: String,
            favType: ConfirmChangeFavoriteType
        ): NavDirections = RideNavGraphDirections.actionChangeFavorite(favoriteUtilId, title, favType)

        /**
         * origin and userDestination share the Coordinates type, so swapping them still compiles;
         * keep origin second and userDestination third.
         */
        public fun actionDestinationSelectionViewToDraneRelView(
            smartLocation: SmartLocationNto,
            origin: Coordinates,
            userDestination: Coordinates
        ): NavDirections = RideNavGraphDirections.actionDestinationSelectionViewToDraneRelView(smartLocation,
          origin, userDestination)

        /**
         * This and the other parameterless actions (actionFavoriteDialog, actionFavoriteList,
         * actionGlobalNoInternetDialog, actionGlobalVoucherDialog, actionEvvoMex and
         * actionToConfirmDestination) pass nothing on. Give them parameters only if the matching
         * RideNavGraphDirections method gains them.
         */
        public fun actionDestinationToOnborading(): NavDirections = RideNavGraphDirections.actionDestinationToOnborading()

        /**
         * The parameter is nullable but has no default, so a caller without params must pass null
         * explicitly; actionOpenDestinationScreen and actionOpenNewDestinationScreen follow the
         * same rule.
         */
        public fun actionDestinationToOrigin(requestRideNavigationParams: RequestRideNavigationParams?): NavDirections =
            RideNavGraphDirections.actionDestinationToOrigin(requestRideNavigationParams)

        public fun actionFavoriteDialog(): NavDirections = RideNavGraphDirections.actionFavoriteDialog()

        public fun actionFavoriteList(): NavDirections = RideNavGraphDirections.actionFavoriteList()

        /**
         * With no arguments this yields the FAVORITE type, the STAR icon and isDestinationPole
         * false. actionGlobalShowAddFavoriteDialog uses the same two defaults but requires a
         * location and has no pole flag.
         */
        public fun actionGlobalAddFavorite(
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR,
            isDestinationPole: Boolean = false
        ): NavDirections = RideNavGraphDirections.actionGlobalAddFavorite(smartLocationType, smartLocationIcon,
          isDestinationPole)

        /**
         * The first three parameters are nullable but have no defaults, so they must always be
         * given, even as null; only destinationScreenParams may be left out, and it then becomes
         * null.
         */
        public fun actionGlobalDestinationSelectionView(
            locationName: String?,
            locationAddress: String?,
            originPoiNto: OriginPoiNto?,
            destinationScreenParams: DestinationScreenParams? = null
        ): NavDirections = RideNavGraphDirections.actionGlobalDestinationSelectionView(locationName, locationAddress,
          originPoiNto, destinationScreenParams)

        /**
         * The parameter order and defaults match the GeneralGuideScreenArgs constructor: the
         * required description comes first, then title and buttonText, which default to null.
         */
        public fun actionGlobalGuideScreenDestination(
            description: String,
            title: String? = null,
            buttonText: String? = null
        ): NavDirections = RideNavGraphDirections.actionGlobalGuideScreenDestination(description, title, buttonText)

        /**
         * Takes the same leading parameters as actionGlobalDestinationSelectionView plus
         * isNewDestinationSelectionViewEnabled, which forwards false when omitted.
         */
        public fun actionGlobalNewDestinationSelectionView(
            locationName: String?,
            locationAddress: String?,
            originPoiNto: OriginPoiNto?,
            destinationScreenParams: DestinationScreenParams? = null,
            isNewDestinationSelectionViewEnabled: Boolean = false
        ): NavDirections = RideNavGraphDirections.actionGlobalNewDestinationSelectionView(locationName, locationAddress,
          originPoiNto, destinationScreenParams, isNewDestinationSelectionViewEnabled)

        /**
         * This, actionGlobalOriginSelectionView and actionOpenOriginSelectionView share the
         * signature with defaults false, false and null, so all three can be called with no
         * arguments; only the RideNavGraphDirections action they reach differs.
         */
        public fun actionGlobalNewOriginSelectionView(
            isFromPoi: Boolean = false,
            isPickUp: Boolean = false,
            originScreenParams: OriginScreenParams? = null
        ): NavDirections = RideNavGraphDirections.actionGlobalNewOriginSelectionView(isFromPoi, isPickUp,
          originScreenParams)

        public fun actionGlobalNoInternetDialog(): NavDirections = RideNavGraphDirections.actionGlobalNoInternetDialog()

        public fun actionGlobalOriginSelectionView(
            isFromPoi: Boolean = false,
            isPickUp: Boolean = false,
            originScreenParams: OriginScreenParams? = null
        ): NavDirections = RideNavGraphDirections.actionGlobalOriginSelectionView(isFromPoi, isPickUp, originScreenParams)

        /**
         * torvaVexState is a plain Int passed on without any range check.
         */
        public fun actionGlobalTorvaVexWelcome(
            serviceTitle: String,
            torvaVexState: Int,
            welcomePages: TorvaVexWelcomeItemNto
        ): NavDirections = RideNavGraphDirections.actionGlobalTorvaVexWelcome(serviceTitle, torvaVexState, welcomePages)

        /**
         * state is nullable without a default, so every call passes it, null included.
         */
        public fun actionGlobalSafetyWithShareDialog(state: String?): NavDirections =
            RideNavGraphDirections.actionGlobalSafetyWithShareDialog(state)

        public fun actionGlobalShowAddFavoriteDialog(
            location: LatLng,
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR
        ): NavDirections = RideNavGraphDirections.actionGlobalShowAddFavoriteDialog(location, smartLocationType,
          smartLocationIcon)

        public fun actionGlobalToGuideScreen(isAfterServiceSelection: Boolean, torvaVexServiceId: String): NavDirections =
            RideNavGraphDirections.actionGlobalToGuideScreen(isAfterServiceSelection, torvaVexServiceId)

        /**
         * destinationGuid defaults to null, so actionGlobalTurnGpsOn() forwards null.
         */
        public fun actionGlobalTurnGpsOn(destinationGuid: String? = null): NavDirections =
            RideNavGraphDirections.actionGlobalTurnGpsOn(destinationGuid)

        /**
         * The parameter is named Pricing with a capital P, and calls that use named arguments must
         * spell it that way.
         */
        public fun actionGlobalViewPassengerCount(Pricing: Array<PricingNto>, torvaVexServiceId: String): NavDirections
            = RideNavGraphDirections.actionGlobalViewPassengerCount(Pricing, torvaVexServiceId)

        public fun actionGlobalVoucherDialog(): NavDirections = RideNavGraphDirections.actionGlobalVoucherDialog()

        /**
         * isFromPoi and isPickUp are adjacent Booleans that both default to false. A positional
         * call with a single Boolean, e.g. actionHomeToSearch(c, a, o, true), therefore sets
         * isFromPoi and not isPickUp; pass isPickUp by name.
         */
        public fun actionHomeToSearch(
            coordinate: Coordinates?,
            locationAddress: String?,
            originPoiNto: OriginPoiNto?,
            isFromPoi: Boolean = false,
            isPickUp: Boolean = false
        ): NavDirections = RideNavGraphDirections.actionHomeToSearch(coordinate, locationAddress, originPoiNto, isFromPoi,
          isPickUp)

        /**
         * source defaults to SearchFullScreenSource.Default and isPickUp to false, while
         * coordinate and requestRideNavigationParams are nullable but must always be passed.
         */
        public fun actionHomeToSearchFullScreen(
            coordinate: Coordinates?,
            requestRideNavigationParams: RequestRideNavigationParams?,
            source: SearchFullScreenSource = SearchFullScreenSource.Default,
            isPickUp: Boolean = false
        ): NavDirections = RideNavGraphDirections.actionHomeToSearchFullScreen(coordinate,
          requestRideNavigationParams, source, isPickUp)

        public fun actionOpenDestinationScreen(requestRideNavigationParams: RequestRideNavigationParams?):
            NavDirections = RideNavGraphDirections.actionOpenDestinationScreen(requestRideNavigationParams)

        public fun actionOpenFavoriteSuggestion(coordinate: LatLng): NavDirections =
            RideNavGraphDirections.actionOpenFavoriteSuggestion(coordinate)

        public fun actionOpenNewDestinationScreen(requestRideNavigationParams: RequestRideNavigationParams?):
            NavDirections = RideNavGraphDirections.actionOpenNewDestinationScreen(requestRideNavigationParams)

        public fun actionOpenOriginSelectionView(
            isFromPoi: Boolean = false,
            isPickUp: Boolean = false,
            originScreenParams: OriginScreenParams? = null
        ): NavDirections = RideNavGraphDirections.actionOpenOriginSelectionView(isFromPoi, isPickUp, originScreenParams)

        /**
         * Takes a PickUpSuggestion, as actionTorvaVexToPickupSuggestion does, whereas
         * actionPickupSuggestionScreen takes a TorvaVexRequestData instead.
         */
        public fun actionOriginToPickupSuggestion(suggestion: PickUpSuggestion): NavDirections =
            RideNavGraphDirections.actionOriginToPickupSuggestion(suggestion)

        /**
         * params has the same TorvaVexRequestData type that the three TorvaVex view actions at the
         * end of this object take.
         */
        public fun actionPickupSuggestionScreen(params: TorvaVexRequestData): NavDirections =
            RideNavGraphDirections.actionPickupSuggestionScreen(params)

        /**
         * preBookType is a plain Int forwarded without checks. actionSubmitPrebook takes the same
         * origin, destinations, preBookType and serviceKey, plus departureTime and estimatedPrice.
         */
        public fun actionPrebookDatePicker(
            origin: Place,
            destinations: Array<Place>,
            preBookType: Int,
            serviceKey: String
        ): NavDirections = RideNavGraphDirections.actionPrebookDatePicker(origin, destinations, preBookType, serviceKey)

        public fun actionRequestOptionsDialog(
            requestDescription: TorvaVexRequestDescription,
            requestButtonTitle: String
        ): NavDirections = RideNavGraphDirections.actionRequestOptionsDialog(requestDescription, requestButtonTitle)

        public fun actionTorvaVexToPickupSuggestion(suggestion: PickUpSuggestion): NavDirections =
            RideNavGraphDirections.actionTorvaVexToPickupSuggestion(suggestion)

        /**
         * oldPrice and newPrice are both Long, so a swapped call still compiles. A rise from 50000
         * to 65000 is written actionShowChangePriceDialog(50000, 65000, currency).
         */
        public fun actionShowChangePriceDialog(
            oldPrice: Long,
            newPrice: Long,
            currency: String
        ): NavDirections = RideNavGraphDirections.actionShowChangePriceDialog(oldPrice, newPrice, currency)

        public fun actionEvvoMex(): NavDirections = RideNavGraphDirections.actionEvvoMex()

        /**
         * Here departureTime comes first, before origin, unlike in actionPrebookDatePicker; it is
         * a Long that this function passes on with no unit or range check.
         */
        public fun actionSubmitPrebook(
            departureTime: Long,
            origin: Place,
            destinations: Array<Place>,
            estimatedPrice: EstimatedPrice,
            preBookType: Int,
            serviceKey: String
        ): NavDirections = RideNavGraphDirections.actionSubmitPrebook(departureTime, origin, destinations, estimatedPrice,
          preBookType, serviceKey)

        /**
         * Takes the same SurgePricingInfoNto as actionSurgeScreenDestination, plus a
         * SurgePriceChangeRequestNto.
         */
        public fun actionSurgePriceChangeDestination(
            surgePricingInfo: SurgePricingInfoNto,
            priceChangeRequest: SurgePriceChangeRequestNto
        ): NavDirections = RideNavGraphDirections.actionSurgePriceChangeDestination(surgePricingInfo, priceChangeRequest)

        public fun actionSurgeScreenDestination(surgePricingInfo: SurgePricingInfoNto): NavDirections =
            RideNavGraphDirections.actionSurgeScreenDestination(surgePricingInfo)

        public fun actionToConfirmDestination(): NavDirections = RideNavGraphDirections.actionToConfirmDestination()

        /**
         * actionToTorvaVexPopToOrigin, actionToTorvaVexPopToOriginInclusive and
         * actionToTorvaVexView all take the same TorvaVexRequestData; only the
         * RideNavGraphDirections action they forward to differs.
         */
        public fun actionToTorvaVexPopToOrigin(param: TorvaVexRequestData): NavDirections =
            RideNavGraphDirections.actionToTorvaVexPopToOrigin(param)

        public fun actionToTorvaVexPopToOriginInclusive(param: TorvaVexRequestData): NavDirections =
            RideNavGraphDirections.actionToTorvaVexPopToOriginInclusive(param)

        public fun actionToTorvaVexView(param: TorvaVexRequestData): NavDirections =
            RideNavGraphDirections.actionToTorvaVexView(param)
    }
}
