package app.navigation2

import com.zalrerex.cartographer.LatLng
import app.ride.navigation.RideNavGraphDirections as RideNavigationDirections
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
 * Each factory forwards its arguments unchanged to the RideNavigationDirections function of the
 * same name, so callers depend on this class rather than on the generated directions type; a
 * destination argument added or renamed there must be mirrored here.
 */
class PassengerNavigation {
    /**
     * Members sit in the companion object so call sites can write PassengerNavigation.actionX(...)
     * without holding an instance; the class itself has no state.
     */
    companion object {
        /**
         * Defaults to a plain favorite with a star icon, so callers only pass type and icon when
         * saving a different kind of smart location.
         */
        fun actionGlobalShowAddFavoriteDialog(
            location: LatLng,
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR
        ): NavDirections {
            return RideNavigationDirections.actionGlobalShowAddFavoriteDialog(
                location = location,
                smartLocationType = smartLocationType,
                smartLocationIcon = smartLocationIcon
            )
        }

        /**
         * Unlike the dialog above, this takes no location; isFromMap defaults to false, so callers
         * opening it from the map must pass true themselves.
         */
        fun actionGlobalAddFavorite(
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR,
            isFromMap: Boolean = false
        ): NavDirections {
            return RideNavigationDirections.actionGlobalAddFavorite(
                smartLocationType = smartLocationType,
                smartLocationIcon = smartLocationIcon,
                isFromList = isFromMap
            )
        }

        fun actionGlobalSafetyWithShareDialog(shareText: String?) = RideNavigationDirections.actionGlobalSafetyWithShareDialog(shareText)
        fun actionHomeToSearch(coordinates: Coordinates?, title: String?, nto: OriginPoiNto?, isFromMap: Boolean = false, isFromList: Boolean = false) = RideNavigationDirections.actionHomeToSearch(coordinates, title, nto, isFromMap, isFromList)
        fun actionToTorvaVexPopToOrigin(param: TorvaVexRequestData) = RideNavigationDirections.actionToTorvaVexPopToOrigin(param)
        fun actionTorvaVexToPickupSuggestion(suggestion: PickUpSuggestion) = RideNavigationDirections.actionTorvaVexToPickupSuggestion(suggestion)
        fun actionRequestOptionsDialog(requestDescription: TorvaVexRequestDescription, requestButtonTitle: String) = RideNavigationDirections.actionRequestOptionsDialog(requestDescription, requestButtonTitle)
        fun actionOriginToPickupSuggestion(suggestion: PickUpSuggestion) = RideNavigationDirections.actionOriginToPickupSuggestion(suggestion)
        /**
         * All three arguments default, so a bare call opens origin selection with both flags false
         * and no params; the global variant below takes the same arguments.
         */
        fun actionOpenOriginSelectionView(isFirst: Boolean = false, isSecond: Boolean = false, params: OriginScreenParams? = null) = RideNavigationDirections.actionOpenOriginSelectionView(isFirst, isSecond, params)
        fun actionGlobalOriginSelectionView(isFirst: Boolean = false, isSecond: Boolean = false, params: OriginScreenParams? = null) = RideNavigationDirections.actionGlobalOriginSelectionView(isFirst, isSecond, params)
        fun actionOpenNewDestinationScreen(params: RequestRideNavigationParams?) = RideNavigationDirections.actionOpenNewDestinationScreen(params)
        /**
         * The pricing list is passed as an Array rather than a List, so callers holding a List
         * must convert it before calling.
         */
        fun actionGlobalViewPassengerCount(Pricing: Array<PricingNto>, torvaVexServiceId: String) = RideNavigationDirections.actionGlobalViewPassengerCount(Pricing, torvaVexServiceId)
        fun actionGlobalTurnGpsOn(text: String? = null) = RideNavigationDirections.actionGlobalTurnGpsOn(text)
        fun actionGlobalNoInternetDialog() = RideNavigationDirections.actionGlobalNoInternetDialog()
        fun actionDestinationSelectionViewToDraneRelView(smartLocation: SmartLocationNto, origin: Coordinates, userDestination: Coordinates) = RideNavigationDirections.actionDestinationSelectionViewToDraneRelView(smartLocation, origin, userDestination)
        fun actionGlobalToGuideScreen(isFromMap: Boolean, torvaVexServiceId: String) = RideNavigationDirections.actionGlobalToGuideScreen(isFromMap, torvaVexServiceId)
        fun actionChangeFavorite(id: Int, title: String, favType: ConfirmChangeFavoriteType) = RideNavigationDirections.actionChangeFavorite(id, title, favType)
        fun actionFavoriteDialog() = RideNavigationDirections.actionFavoriteDialog()
        fun actionPickupSuggestionScreen(params: TorvaVexRequestData) = RideNavigationDirections.actionPickupSuggestionScreen(params)
        fun actionGlobalDestinationSelectionView(title: String?, subtitle: String?, nto: OriginPoiNto?, params: DestinationScreenParams? = null) = RideNavigationDirections.actionGlobalDestinationSelectionView(title, subtitle, nto, params)
        fun actionToTorvaVexView(param: TorvaVexRequestData) = RideNavigationDirections.actionToTorvaVexView(param)
        fun actionGlobalTorvaVexWelcome(serviceTitle: String, position: Int, welcomePages: TorvaVexWelcomeItemNto) = RideNavigationDirections.actionGlobalTorvaVexWelcome(serviceTitle, position, welcomePages)
        /**
         * Defaults give a regular favorite of the FAVORITE smart type not opened from the map, so
         * only location is required.
         */
        fun actionAddFavoriteSubmit(location: LatLng, favoriteType: FavoriteType = FavoriteType.REGULAR, smartLocationType: SmartLocationType = SmartLocationType.FAVORITE, isFromMap: Boolean = false) = RideNavigationDirections.actionAddFavoriteSubmit(location, favoriteType, smartLocationType, isFromMap)
        fun actionSurgePriceChangeDestination(surgePricingInfo: SurgePricingInfoNto, priceChangeRequest: SurgePriceChangeRequestNto) = RideNavigationDirections.actionSurgePriceChangeDestination(surgePricingInfo, priceChangeRequest)
        fun actionSurgeScreenDestination(surgePricingInfo: SurgePricingInfoNto) = RideNavigationDirections.actionSurgeScreenDestination(surgePricingInfo)
        /**
         * Prices are Long values passed together with a currency string; no conversion or
         * formatting happens here.
         */
        fun actionShowChangePriceDialog(oldPrice: Long, newPrice: Long, currency: String) = RideNavigationDirections.actionShowChangePriceDialog(oldPrice, newPrice, currency)
        fun actionToConfirmDestination() = RideNavigationDirections.actionToConfirmDestination()
        fun actionDestinationToOnborading() = RideNavigationDirections.actionDestinationToOnborading()
        fun actionGlobalVoucherDialog() = RideNavigationDirections.actionGlobalVoucherDialog()
        fun actionFavoriteList() = RideNavigationDirections.actionFavoriteList()
        /**
         * Takes the same single argument as actionToTorvaVexPopToOrigin; the two differ only in
         * which generated action they resolve to.
         */
        fun actionToTorvaVexPopToOriginInclusive(param: TorvaVexRequestData) = RideNavigationDirections.actionToTorvaVexPopToOriginInclusive(param)
        fun actionOpenDestinationScreen(params: RequestRideNavigationParams?) = RideNavigationDirections.actionOpenDestinationScreen(params)
        fun actionOpenFavoriteSuggestion(coordinate: LatLng) = RideNavigationDirections.actionOpenFavoriteSuggestion(coordinate)
        fun actionGlobalGuideScreenDestination(description: String, title: String? = null, subtitle: String? = null) = RideNavigationDirections.actionGlobalGuideScreenDestination(description, title, subtitle)
        fun actionDestinationToOrigin(params: RequestRideNavigationParams?) = RideNavigationDirections.actionDestinationToOrigin(params)
        /**
         * Same arguments and defaults as actionGlobalOriginSelectionView, but it resolves to a
         * separate generated action.
         */
        fun actionGlobalNewOriginSelectionView(
            isFirst: Boolean = false, isSecond: Boolean = false, params: OriginScreenParams? = null
        ) = RideNavigationDirections.actionGlobalNewOriginSelectionView(isFirst, isSecond, params)

        /**
         * Matches actionGlobalDestinationSelectionView apart from the extra isFromMap flag, which
         * defaults to false.
         */
        fun actionGlobalNewDestinationSelectionView(
            title: String?, subtitle: String?, nto: OriginPoiNto?, params: DestinationScreenParams? = null, isFromMap: Boolean = false,
        ) = RideNavigationDirections.actionGlobalNewDestinationSelectionView(title, subtitle, nto, params, isFromMap)

        /**
         * Source defaults to SearchFullScreenSource.Default and isFromMap to false, so only
         * coordinates and params are required, and both may be null.
         */
        fun actionHomeToSearchFullScreen(
            coordinates: Coordinates?,
            params: RequestRideNavigationParams?,
            source: SearchFullScreenSource = SearchFullScreenSource.Default,
            isFromMap: Boolean = false

        ) = RideNavigationDirections.actionHomeToSearchFullScreen(coordinates, params, source, isFromMap)

        /**
         * Destinations are an Array of Place, with index and serviceKey passed through as given;
         * no range check is made here.
         */
        fun actionPrebookDatePicker(
            origin: Place,
            destinations: Array<Place>,
            index: Int,
            serviceKey: String

        ) = RideNavigationDirections.actionPrebookDatePicker(origin, destinations, index, serviceKey)

        /**
         * Carries the arguments of actionPrebookDatePicker plus the chosen time and the estimated
         * price; time is a Long passed on unchanged.
         */
        fun actionSubmitPrebook(
            time: Long,
            origin: Place,
            destinations: Array<Place>,
            estimatedPrice: EstimatedPrice,
            index: Int,
            serviceKey: String

        ) = RideNavigationDirections.actionSubmitPrebook(time, origin, destinations, estimatedPrice, index, serviceKey)


        fun actionEvvoMex() = RideNavigationDirections.actionEvvoMex()

    }
}
