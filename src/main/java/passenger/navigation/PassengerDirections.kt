package passenger.navigation

import origin.RideNavActions as RideDirections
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
 * Facade over RideDirections so passenger screens build ride navigation actions without importing
 * the ride graph's generated directions. Every method forwards its arguments unchanged and in the
 * same order, so a renamed or reordered parameter in RideDirections must be mirrored here.
 */
class PassengerDirections {
    // Every action delegates to the directions of the included ride navigation graph.
    companion object {
        fun actionOriginToPickupSuggestion(suggestion: PickUpSuggestion) =
            RideDirections.actionOriginToPickupSuggestion(suggestion)

        fun actionGlobalTorvaVexWelcome(
            serviceTitle: String,
            index: Int,
            welcomePages: TorvaVexWelcomeItemNto
        ) = RideDirections.actionGlobalTorvaVexWelcome(
            serviceTitle,
            index,
            welcomePages
        )

        /**
         * Defaults make a plain call open the dialog as a favorite with the star icon; callers
         * override both to add other smart location kinds.
         */
        fun actionGlobalShowAddFavoriteDialog(
            location: LatLng,
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR
        ) = RideDirections.actionGlobalShowAddFavoriteDialog(
            location,
            smartLocationType,
            smartLocationIcon
        )

        fun actionDestinationToOrigin(
            params: RequestRideNavigationParams?
        ) = RideDirections.actionDestinationToOrigin(params)

        fun actionDestinationToOnborading() = RideDirections.actionDestinationToOnborading()

        fun actionOpenNewDestinationScreen(
            params: RequestRideNavigationParams?
        ) = RideDirections.actionOpenNewDestinationScreen(params)

        fun actionOpenDestinationScreen(
            params: RequestRideNavigationParams?
        ) = RideDirections.actionOpenDestinationScreen(params)

        /**
         * The parameter name Pricing is kept as written; callers that pass it by name must use
         * that exact spelling.
         */
        fun actionGlobalViewPassengerCount(
            Pricing: Array<PricingNto>,
            torvaVexServiceId: String
        ) = RideDirections.actionGlobalViewPassengerCount(Pricing, torvaVexServiceId)

        fun actionGlobalSafetyWithShareDialog(
            title: String?
        ) = RideDirections.actionGlobalSafetyWithShareDialog(title)

        /**
         * message defaults to null, so a caller may open the GPS prompt without supplying any
         * text.
         */
        fun actionGlobalTurnGpsOn(message: String? = null) =
            RideDirections.actionGlobalTurnGpsOn(message)

        fun actionOpenFavoriteSuggestion(
            coordinate: LatLng
        ) = RideDirections.actionOpenFavoriteSuggestion(coordinate)

        fun actionGlobalNoInternetDialog() = RideDirections.actionGlobalNoInternetDialog()

        fun actionToTorvaVexView(param: TorvaVexRequestData) =
            RideDirections.actionToTorvaVexView(param)

        /**
         * This action and its Inclusive sibling take the same data and call different
         * RideDirections actions, so callers must pick the one whose RideDirections action fits
         * their intended back stack.
         */
        fun actionToTorvaVexPopToOrigin(param: TorvaVexRequestData) =
            RideDirections.actionToTorvaVexPopToOrigin(param)

        fun actionToTorvaVexPopToOriginInclusive(param: TorvaVexRequestData) =
            RideDirections.actionToTorvaVexPopToOriginInclusive(param)

        fun actionChangeFavorite(
            favoriteId: Int,
            title: String,
            favType: ConfirmChangeFavoriteType
        ) = RideDirections.actionChangeFavorite(favoriteId, title, favType)

        fun actionFavoriteDialog() = RideDirections.actionFavoriteDialog()

        /**
         * Arguments are passed positionally, so coordinates, title and nto must keep the order
         * RideDirections expects; swapping two nullable parameters of the same type would still
         * compile.
         */
        fun actionHomeToSearch(
            coordinates: Coordinates?,
            title: String?,
            nto: OriginPoiNto?,
            enabled: Boolean = false,
            showLabel: Boolean = false
        ) = RideDirections.actionHomeToSearch(coordinates, title, nto,enabled, showLabel)

        /**
         * The three origin selection actions share the same defaults: enabled and showLabel false
         * and no params, so a bare call opens the screen without any prefilled origin.
         */
        fun actionOpenOriginSelectionView(
            enabled: Boolean = false,
            showLabel: Boolean = false,
            params: OriginScreenParams? = null
        ) = RideDirections.actionOpenOriginSelectionView(enabled, showLabel, params)

        fun actionGlobalNewOriginSelectionView(
            enabled: Boolean = false,
            showLabel: Boolean = false,
            params: OriginScreenParams? = null
        ) = RideDirections.actionGlobalNewOriginSelectionView(enabled, showLabel, params)

        /**
         * With no overrides, this submits a regular favorite of the favorite smart-location type
         * with enabled set to false.
         */
        fun actionAddFavoriteSubmit(
            location: LatLng,
            favoriteType: FavoriteType = FavoriteType.REGULAR,
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            enabled: Boolean = false
        ) = RideDirections.actionAddFavoriteSubmit(
            location,
            favoriteType,
            smartLocationType,
            enabled
        )

        /**
         * Same favorite and star defaults as actionGlobalShowAddFavoriteDialog, so both entry
         * points start the same way when no arguments are given.
         */
        fun actionGlobalAddFavorite(
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR,
            enabled: Boolean = false
        ) = RideDirections.actionGlobalAddFavorite(smartLocationType, smartLocationIcon, enabled)

        fun actionGlobalOriginSelectionView(
            enabled: Boolean = false,
            showLabel: Boolean = false,
            params: OriginScreenParams? = null
        ) = RideDirections.actionGlobalOriginSelectionView(enabled, showLabel, params)

        /**
         * source defaults to SearchFullScreenSource.Default, so callers that do not name a source
         * are treated as the default entry point.
         */
        fun actionHomeToSearchFullScreen(
            coordinates: Coordinates?,
            params: RequestRideNavigationParams?,
            source: SearchFullScreenSource = SearchFullScreenSource.Default,
            enabled: Boolean = false
        ) = RideDirections.actionHomeToSearchFullScreen(coordinates, params, source, enabled)

        fun actionGlobalVoucherDialog() = RideDirections.actionGlobalVoucherDialog()

        fun actionRequestOptionsDialog(
            requestDescription: TorvaVexRequestDescription,
            requestButtonTitle: String
        ) = RideDirections.actionRequestOptionsDialog(requestDescription, requestButtonTitle)

        /**
         * The name is kept exactly as RideDirections exposes it, so renaming it here alone would
         * break the forwarding call.
         */
        fun actionSubmitPrebook_WhoLDvA(
            time: Long,
            origin: Place,
            destinations: Array<Place>,
            estimatedPrice: EstimatedPrice,
            index: Int,
            serviceKey: String
        ) = RideDirections.actionSubmitPrebook_WhoLDvA(
            time,
            origin,
            destinations,
            estimatedPrice,
            index,
            serviceKey
        )

        fun actionPrebookDatePicker(
            origin: Place,
            destinations: Array<Place>,
            index: Int,
            serviceKey: String
        ) = RideDirections.actionPrebookDatePicker(origin, destinations, index, serviceKey)

        fun actionToConfirmDestination() = RideDirections.actionToConfirmDestination()

        fun actionDestinationSelectionViewToDraneRelView(
            smartLocation: SmartLocationNto,
            origin: Coordinates,
            userDestination: Coordinates
        ) = RideDirections.actionDestinationSelectionViewToDraneRelView(
            smartLocation, origin, userDestination
        )

        fun actionTorvaVexToPickupSuggestion(
            suggestion: PickUpSuggestion
        ) = RideDirections.actionTorvaVexToPickupSuggestion(suggestion)

        fun actionPickupSuggestionScreen(
            params: TorvaVexRequestData
        ) = RideDirections.actionPickupSuggestionScreen(params)

        fun actionEvvoMex() = RideDirections.actionEvvoMex()

        fun actionGlobalToGuideScreen(
            showFindingOriginPage: Boolean,
            torvaVexServiceId: String
        ) = RideDirections.actionGlobalToGuideScreen(showFindingOriginPage, torvaVexServiceId)

        /**
         * force defaults to false, so callers that do not pass it get the same arguments as the
         * non-forced destination action.
         */
        fun actionGlobalNewDestinationSelectionView(
            title: String?,
            subtitle: String?,
            nto: OriginPoiNto?,
            destinationScreenParams: DestinationScreenParams? = null,
            force: Boolean = false
        ) = RideDirections.actionGlobalNewDestinationSelectionView(
            title, subtitle, nto, destinationScreenParams, force
        )

        fun actionFavoriteList() = RideDirections.actionFavoriteList()

        /**
         * oldPrice and newPrice are passed positionally and have the same type, so swapping them
         * at a call site would still compile.
         */
        fun actionShowChangePriceDialog(
            oldPrice: Long,
            newPrice: Long,
            currency: String
        ) = RideDirections.actionShowChangePriceDialog(oldPrice, newPrice, currency)

        /**
         * Only description is required; title and subtitle default to null.
         */
        fun actionGlobalGuideScreenDestination(
            description: String,
            title: String? = null,
            subtitle: String? = null
        ) = RideDirections.actionGlobalGuideScreenDestination(description, title, subtitle)

        fun actionSurgeScreenDestination(
            surgePricingInfo: SurgePricingInfoNto
        ) = RideDirections.actionSurgeScreenDestination(surgePricingInfo)

        fun actionSurgePriceChangeDestination(
            surgePricingInfo: SurgePricingInfoNto,
            priceChangeRequest: SurgePriceChangeRequestNto
        ) = RideDirections.actionSurgePriceChangeDestination(surgePricingInfo, priceChangeRequest)

        /**
         * Unlike actionGlobalNewDestinationSelectionView, this variant takes no force flag, so
         * callers that need it must use the other action.
         */
        fun actionGlobalDestinationSelectionView(
            title: String?,
            subtitle: String?,
            nto: OriginPoiNto?,
            destinationScreenParams: DestinationScreenParams? = null
        ) = RideDirections.actionGlobalDestinationSelectionView(
            title, subtitle, nto, destinationScreenParams
        )
    }
}
