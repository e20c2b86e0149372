package app.navigation2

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
 * Each factory forwards its arguments unchanged to the RideNavGraphDirections function of the
 * same name, so callers depend on this class rather than on the generated directions type; a
 * destination argument added or renamed there must be mirrored here.
 */
class PassengerNavigation {
    /**
     * The factories live in the companion object, so callers write
     * PassengerNavigation.actionX(...) without creating an instance. Nothing is stored between
     * calls, so each call builds its NavDirections from its own arguments alone.
     */
    companion object {
        /**
         * Called with only a location, this sends SmartLocationType.FAVORITE and
         * SmartLocationIcon.STAR. To get a different type or icon, pass it explicitly; the other
         * value keeps its default.
         */
        fun actionGlobalShowAddFavoriteDialog(
            location: LatLng,
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR
        ): NavDirections {
            // Named arguments bind each value by parameter name rather than position, so a
            // reordering of the generated function's parameters cannot swap type and icon here.
            return RideNavGraphDirections.actionGlobalShowAddFavoriteDialog(
                location = location,
                smartLocationType = smartLocationType,
                smartLocationIcon = smartLocationIcon
            )
        }

        /**
         * Uses the same type and icon defaults as actionGlobalShowAddFavoriteDialog but takes no
         * location, and the Boolean flag defaults to false.
         */
        fun actionGlobalAddFavorite(
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR,
            isFromMap: Boolean = false
        ): NavDirections {
            return RideNavGraphDirections.actionGlobalAddFavorite(
                smartLocationType = smartLocationType,
                smartLocationIcon = smartLocationIcon,
                isFromList = isFromMap
            )
        }

        /**
         * shareText is nullable and is forwarded as is, so how a null text is handled is decided
         * by the destination, not here.
         */
        fun actionGlobalSafetyWithShareDialog(shareText: String?) = RideNavGraphDirections.actionGlobalSafetyWithShareDialog(shareText)
        /**
         * Both flags default to false, so actionHomeToSearch(c, t, n) gives isFromMap = false and
         * isFromList = false. Nothing here stops a caller from passing true for both.
         */
        fun actionHomeToSearch(coordinates: Coordinates?, title: String?, nto: OriginPoiNto?, isFromMap: Boolean = false, isFromList: Boolean = false) = RideNavGraphDirections.actionHomeToSearch(coordinates, title, nto, isFromMap, isFromList)
        /**
         * Shares its single TorvaVexRequestData argument with actionToTorvaVexPopToOriginInclusive
         * and actionToTorvaVexView. The three differ only in the generated action they build.
         */
        fun actionToTorvaVexPopToOrigin(param: TorvaVexRequestData) = RideNavGraphDirections.actionToTorvaVexPopToOrigin(param)
        /**
         * Takes the same PickUpSuggestion as actionOriginToPickupSuggestion below. The two resolve
         * to different generated actions.
         */
        fun actionTorvaVexToPickupSuggestion(suggestion: PickUpSuggestion) = RideNavGraphDirections.actionTorvaVexToPickupSuggestion(suggestion)
        fun actionRequestOptionsDialog(requestDescription: TorvaVexRequestDescription, requestButtonTitle: String) = RideNavGraphDirections.actionRequestOptionsDialog(requestDescription, requestButtonTitle)
        fun actionOriginToPickupSuggestion(suggestion: PickUpSuggestion) = RideNavGraphDirections.actionOriginToPickupSuggestion(suggestion)
        /**
         * This function and actionGlobalOriginSelectionView have identical signatures and
         * defaults. A call with no arguments yields isFirst = false, isSecond = false and params =
         * null.
         */
        fun actionOpenOriginSelectionView(isFirst: Boolean = false, isSecond: Boolean = false, params: OriginScreenParams? = null) = RideNavGraphDirections.actionOpenOriginSelectionView(isFirst, isSecond, params)
        fun actionGlobalOriginSelectionView(isFirst: Boolean = false, isSecond: Boolean = false, params: OriginScreenParams? = null) = RideNavGraphDirections.actionGlobalOriginSelectionView(isFirst, isSecond, params)
        /**
         * Takes the same nullable RequestRideNavigationParams as actionOpenDestinationScreen and
         * actionDestinationToOrigin. Passing null is allowed by the signature.
         */
        fun actionOpenNewDestinationScreen(params: RequestRideNavigationParams?) = RideNavGraphDirections.actionOpenNewDestinationScreen(params)
        /**
         * The parameter is spelled Pricing, with a capital letter, so named-argument callers must
         * write Pricing = .... Both arguments are required.
         */
        fun actionGlobalViewPassengerCount(Pricing: Array<PricingNto>, torvaVexServiceId: String) = RideNavGraphDirections.actionGlobalViewPassengerCount(Pricing, torvaVexServiceId)
        /**
         * With no argument, text is null.
         */
        fun actionGlobalTurnGpsOn(text: String? = null) = RideNavGraphDirections.actionGlobalTurnGpsOn(text)
        fun actionGlobalNoInternetDialog() = RideNavGraphDirections.actionGlobalNoInternetDialog()
        fun actionDestinationSelectionViewToDraneRelView(smartLocation: SmartLocationNto, origin: Coordinates, userDestination: Coordinates) = RideNavGraphDirections.actionDestinationSelectionViewToDraneRelView(smartLocation, origin, userDestination)
        /**
         * Neither argument has a default here, unlike the isFromMap flags elsewhere, so callers
         * must always supply both.
         */
        fun actionGlobalToGuideScreen(isFromMap: Boolean, torvaVexServiceId: String) = RideNavGraphDirections.actionGlobalToGuideScreen(isFromMap, torvaVexServiceId)
        fun actionChangeFavorite(id: Int, title: String, favType: ConfirmChangeFavoriteType) = RideNavGraphDirections.actionChangeFavorite(id, title, favType)
        fun actionFavoriteDialog() = RideNavGraphDirections.actionFavoriteDialog()
        fun actionPickupSuggestionScreen(params: TorvaVexRequestData) = RideNavGraphDirections.actionPickupSuggestionScreen(params)
        /**
         * Only params has a default, null. title, subtitle and nto are nullable but have no
         * default, so they must be passed, even as null.
         */
        fun actionGlobalDestinationSelectionView(title: String?, subtitle: String?, nto: OriginPoiNto?, params: DestinationScreenParams? = null) = RideNavGraphDirections.actionGlobalDestinationSelectionView(title, subtitle, nto, params)
        fun actionToTorvaVexView(param: TorvaVexRequestData) = RideNavGraphDirections.actionToTorvaVexView(param)
        /**
         * The position Int is forwarded as given. No range check against welcomePages happens in
         * this function.
         */
        fun actionGlobalTorvaVexWelcome(serviceTitle: String, position: Int, welcomePages: TorvaVexWelcomeItemNto) = RideNavGraphDirections.actionGlobalTorvaVexWelcome(serviceTitle, position, welcomePages)
        /**
         * Three parameters have defaults, so actionAddFavoriteSubmit(loc) is the same as
         * actionAddFavoriteSubmit(loc, FavoriteType.REGULAR, SmartLocationType.FAVORITE, false).
         */
        fun actionAddFavoriteSubmit(location: LatLng, favoriteType: FavoriteType = FavoriteType.REGULAR, smartLocationType: SmartLocationType = SmartLocationType.FAVORITE, isFromMap: Boolean = false) = RideNavGraphDirections.actionAddFavoriteSubmit(location, favoriteType, smartLocationType, isFromMap)
        /**
         * Needs both surge objects. actionSurgeScreenDestination below takes only the surge
         * pricing info.
         */
        fun actionSurgePriceChangeDestination(surgePricingInfo: SurgePricingInfoNto, priceChangeRequest: SurgePriceChangeRequestNto) = RideNavGraphDirections.actionSurgePriceChangeDestination(surgePricingInfo, priceChangeRequest)
        fun actionSurgeScreenDestination(surgePricingInfo: SurgePricingInfoNto) = RideNavGraphDirections.actionSurgeScreenDestination(surgePricingInfo)
        /**
         * Both prices are Long values plus a separate currency string. No comparison or conversion
         * is done here, so oldPrice = 500 and newPrice = 500 is forwarded unchanged.
         */
        fun actionShowChangePriceDialog(oldPrice: Long, newPrice: Long, currency: String) = RideNavGraphDirections.actionShowChangePriceDialog(oldPrice, newPrice, currency)
        fun actionToConfirmDestination() = RideNavGraphDirections.actionToConfirmDestination()
        fun actionDestinationToOnborading() = RideNavGraphDirections.actionDestinationToOnborading()
        fun actionGlobalVoucherDialog() = RideNavGraphDirections.actionGlobalVoucherDialog()
        fun actionFavoriteList() = RideNavGraphDirections.actionFavoriteList()
        /**
         * Takes the same single argument as actionToTorvaVexPopToOrigin; the two differ only in
         * which generated action they resolve to.
         */
        fun actionToTorvaVexPopToOriginInclusive(param: TorvaVexRequestData) = RideNavGraphDirections.actionToTorvaVexPopToOriginInclusive(param)
        /**
         * Same parameter as actionOpenNewDestinationScreen, but resolves to a different generated
         * action.
         */
        fun actionOpenDestinationScreen(params: RequestRideNavigationParams?) = RideNavGraphDirections.actionOpenDestinationScreen(params)
        /**
         * Takes a LatLng rather than the domain Coordinates type that other factories use.
         */
        fun actionOpenFavoriteSuggestion(coordinate: LatLng) = RideNavGraphDirections.actionOpenFavoriteSuggestion(coordinate)
        /**
         * description is required, while title and subtitle default to null. A call with only a
         * description therefore forwards two nulls.
         */
        fun actionGlobalGuideScreenDestination(description: String, title: String? = null, subtitle: String? = null) = RideNavGraphDirections.actionGlobalGuideScreenDestination(description, title, subtitle)
        /**
         * Takes the same nullable params type as the two destination-screen factories above.
         */
        fun actionDestinationToOrigin(params: RequestRideNavigationParams?) = RideNavGraphDirections.actionDestinationToOrigin(params)
        /**
         * Same signature and defaults as actionGlobalOriginSelectionView, but builds a different
         * generated action.
         */
        fun actionGlobalNewOriginSelectionView(
            isFirst: Boolean = false, isSecond: Boolean = false, params: OriginScreenParams? = null
        ) = RideNavGraphDirections.actionGlobalNewOriginSelectionView(isFirst, isSecond, params)

        /**
         * Adds isFromMap, defaulting to false, to the parameters of
         * actionGlobalDestinationSelectionView. The trailing comma after the last parameter is
         * legal in Kotlin.
         */
        fun actionGlobalNewDestinationSelectionView(
            title: String?, subtitle: String?, nto: OriginPoiNto?, params: DestinationScreenParams? = null, isFromMap: Boolean = false,
        ) = RideNavGraphDirections.actionGlobalNewDestinationSelectionView(title, subtitle, nto, params, isFromMap)

        /**
         * source defaults to SearchFullScreenSource.Default and isFromMap to false, so only
         * coordinates and params must be given. Both of those may be null.
         */
        fun actionHomeToSearchFullScreen(
            coordinates: Coordinates?,
            params: RequestRideNavigationParams?,
            source: SearchFullScreenSource = SearchFullScreenSource.Default,
            isFromMap: Boolean = false

        ) = RideNavGraphDirections.actionHomeToSearchFullScreen(coordinates, params, source, isFromMap)

        /**
         * Takes origin, destinations, index and serviceKey in that order. actionSubmitPrebook
         * repeats them, placing time first and estimatedPrice after destinations.
         */
        fun actionPrebookDatePicker(
            origin: Place,
            destinations: Array<Place>,
            index: Int,
            serviceKey: String

        ) = RideNavGraphDirections.actionPrebookDatePicker(origin, destinations, index, serviceKey)

        /**
         * time comes first and index sits after estimatedPrice, so positional callers moving from
         * actionPrebookDatePicker must insert the extra values at those two points.
         */
        fun actionSubmitPrebook(
            time: Long,
            origin: Place,
            destinations: Array<Place>,
            estimatedPrice: EstimatedPrice,
            index: Int,
            serviceKey: String

        ) = RideNavGraphDirections.actionSubmitPrebook(time, origin, destinations, estimatedPrice, index, serviceKey)


        /**
         * Takes no arguments and returns whatever the generated action builds.
         */
        fun actionEvvoMex() = RideNavGraphDirections.actionEvvoMex()

    }
}
