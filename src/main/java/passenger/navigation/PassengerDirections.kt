/*
 * Gives passenger screens one companion-level function per ride navigation action, each returning
 * whatever the matching RideNavActions function returns. Nothing here keeps state between calls,
 * and no call order is required; the caller decides what to do with the returned action. Each
 * forwarded call names every parameter explicitly, so the defaults declared in this file are the
 * ones that take effect. Return types come from the expression bodies, so they follow
 * RideNavActions instead of being fixed here.
 */
package passenger.navigation

import origin.RideNavActions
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
 * Facade over RideNavActions so passenger screens build ride navigation actions without importing
 * the ride graph's generated directions. Every method forwards its arguments unchanged and in the
 * same order, so a renamed or reordered parameter in RideNavActions must be mirrored here.
 */
class PassengerDirections {
    // Every action delegates to the directions of the included ride navigation graph.
    companion object {
        /**
         * Takes the same PickUpSuggestion type as actionTorvaVexToPickupSuggestion, but it reaches
         * a different RideNavActions action.
         */
        fun actionOriginToPickupSuggestion(suggestion: PickUpSuggestion) =
            RideNavActions.actionOriginToPickupSuggestion(suggestion)

        /**
         * The index is passed on without a range check here, so any bounds rule for it lies with
         * RideNavActions or the destination.
         */
        fun actionGlobalTorvaVexWelcome(
            serviceTitle: String,
            index: Int,
            welcomePages: TorvaVexWelcomeItemNto
        ) = RideNavActions.actionGlobalTorvaVexWelcome(
            serviceTitle,
            index,
            welcomePages
        )

        /**
         * When only a location is given, RideNavActions receives FAVORITE and STAR. These defaults
         * belong to this wrapper, because both values are handed on explicitly.
         */
        fun actionGlobalShowAddFavoriteDialog(
            location: LatLng,
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR
        ) = RideNavActions.actionGlobalShowAddFavoriteDialog(
            location,
            smartLocationType,
            smartLocationIcon
        )

        /**
         * A null params reaches RideNavActions as null; no fallback value is substituted here.
         */
        fun actionDestinationToOrigin(
            params: RequestRideNavigationParams?
        ) = RideNavActions.actionDestinationToOrigin(params)

        /**
         * Takes no arguments, and the name must match the RideNavActions function exactly,
         * spelling included.
         */
        fun actionDestinationToOnborading() = RideNavActions.actionDestinationToOnborading()

        /**
         * Has the same signature as actionOpenDestinationScreen below; the two differ only in
         * which RideNavActions action they reach.
         */
        fun actionOpenNewDestinationScreen(
            params: RequestRideNavigationParams?
        ) = RideNavActions.actionOpenNewDestinationScreen(params)

        fun actionOpenDestinationScreen(
            params: RequestRideNavigationParams?
        ) = RideNavActions.actionOpenDestinationScreen(params)

        /**
         * The capitalised Pricing parameter matters only by its position. This wrapper makes no
         * copy of the array before handing it on.
         */
        fun actionGlobalViewPassengerCount(
            Pricing: Array<PricingNto>,
            torvaVexServiceId: String
        ) = RideNavActions.actionGlobalViewPassengerCount(Pricing, torvaVexServiceId)

        /**
         * A null title is forwarded unchanged.
         */
        fun actionGlobalSafetyWithShareDialog(
            title: String?
        ) = RideNavActions.actionGlobalSafetyWithShareDialog(title)

        /**
         * Calling this with no argument makes message null, and that null is then passed
         * explicitly to RideNavActions.
         */
        fun actionGlobalTurnGpsOn(message: String? = null) =
            RideNavActions.actionGlobalTurnGpsOn(message)

        fun actionOpenFavoriteSuggestion(
            coordinate: LatLng
        ) = RideNavActions.actionOpenFavoriteSuggestion(coordinate)

        fun actionGlobalNoInternetDialog() = RideNavActions.actionGlobalNoInternetDialog()

        fun actionToTorvaVexView(param: TorvaVexRequestData) =
            RideNavActions.actionToTorvaVexView(param)

        /**
         * This action and its Inclusive sibling take the same data and call different
         * RideNavActions actions, so callers must pick the one whose RideNavActions action fits
         * their intended back stack.
         */
        fun actionToTorvaVexPopToOrigin(param: TorvaVexRequestData) =
            RideNavActions.actionToTorvaVexPopToOrigin(param)

        fun actionToTorvaVexPopToOriginInclusive(param: TorvaVexRequestData) =
            RideNavActions.actionToTorvaVexPopToOriginInclusive(param)

        /**
         * favoriteId is not validated here; any Int, including zero or a negative value, is
         * forwarded.
         */
        fun actionChangeFavorite(
            favoriteId: Int,
            title: String,
            favType: ConfirmChangeFavoriteType
        ) = RideNavActions.actionChangeFavorite(favoriteId, title, favType)

        fun actionFavoriteDialog() = RideNavActions.actionFavoriteDialog()

        /**
         * Arguments are passed positionally, so coordinates, title and nto must keep the order
         * RideNavActions expects; swapping two nullable parameters of the same type would still
         * compile.
         */
        fun actionHomeToSearch(
            coordinates: Coordinates?,
            title: String?,
            nto: OriginPoiNto?,
            enabled: Boolean = false,
            showLabel: Boolean = false
        ) = RideNavActions.actionHomeToSearch(coordinates, title, nto,enabled, showLabel)

        /**
         * This origin-selection wrapper and the two like it at 131 and 155 share the defaults
         * false, false and null. With no arguments, RideNavActions receives exactly those three
         * values.
         */
        fun actionOpenOriginSelectionView(
            enabled: Boolean = false,
            showLabel: Boolean = false,
            params: OriginScreenParams? = null
        ) = RideNavActions.actionOpenOriginSelectionView(enabled, showLabel, params)

        /**
         * Has the same parameters and defaults as actionOpenOriginSelectionView; only the target
         * RideNavActions action differs.
         */
        fun actionGlobalNewOriginSelectionView(
            enabled: Boolean = false,
            showLabel: Boolean = false,
            params: OriginScreenParams? = null
        ) = RideNavActions.actionGlobalNewOriginSelectionView(enabled, showLabel, params)

        /**
         * A call with only a location forwards location, REGULAR, FAVORITE and false, in that
         * order.
         */
        fun actionAddFavoriteSubmit(
            location: LatLng,
            favoriteType: FavoriteType = FavoriteType.REGULAR,
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            enabled: Boolean = false
        ) = RideNavActions.actionAddFavoriteSubmit(
            location,
            favoriteType,
            smartLocationType,
            enabled
        )

        /**
         * Takes no location, unlike actionAddFavoriteSubmit. Its defaults FAVORITE, STAR and false
         * are passed on explicitly when the caller omits them.
         */
        fun actionGlobalAddFavorite(
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR,
            enabled: Boolean = false
        ) = RideNavActions.actionGlobalAddFavorite(smartLocationType, smartLocationIcon, enabled)

        /**
         * This is the third origin-selection variant with identical parameters, so callers must
         * choose it by its target action.
         */
        fun actionGlobalOriginSelectionView(
            enabled: Boolean = false,
            showLabel: Boolean = false,
            params: OriginScreenParams? = null
        ) = RideNavActions.actionGlobalOriginSelectionView(enabled, showLabel, params)

        /**
         * source defaults to SearchFullScreenSource.Default and enabled to false, while null
         * coordinates or params stay null.
         */
        fun actionHomeToSearchFullScreen(
            coordinates: Coordinates?,
            params: RequestRideNavigationParams?,
            source: SearchFullScreenSource = SearchFullScreenSource.Default,
            enabled: Boolean = false
        ) = RideNavActions.actionHomeToSearchFullScreen(coordinates, params, source, enabled)

        fun actionGlobalVoucherDialog() = RideNavActions.actionGlobalVoucherDialog()

        /**
         * Both arguments are non-null, so callers must resolve a description and a button title
         * before building this action.
         */
        fun actionRequestOptionsDialog(
            requestDescription: TorvaVexRequestDescription,
            requestButtonTitle: String
        ) = RideNavActions.actionRequestOptionsDialog(requestDescription, requestButtonTitle)

        /**
         * No argument is checked or converted here: time reaches RideNavActions as the same Long,
         * and destinations as the same array reference.
         */
        fun actionSubmitPrebook(
            time: Long,
            origin: Place,
            destinations: Array<Place>,
            estimatedPrice: EstimatedPrice,
            index: Int,
            serviceKey: String
        ) = RideNavActions.actionSubmitPrebook(
            time,
            origin,
            destinations,
            estimatedPrice,
            index,
            serviceKey
        )

        /**
         * Takes the same origin, destinations, index and serviceKey as actionSubmitPrebook,
         * without time and estimatedPrice.
         */
        fun actionPrebookDatePicker(
            origin: Place,
            destinations: Array<Place>,
            index: Int,
            serviceKey: String
        ) = RideNavActions.actionPrebookDatePicker(origin, destinations, index, serviceKey)

        fun actionToConfirmDestination() = RideNavActions.actionToConfirmDestination()

        /**
         * origin and userDestination are both Coordinates, so swapping them would still compile;
         * their order must match RideNavActions.
         */
        fun actionDestinationSelectionViewToDraneRelView(
            smartLocation: SmartLocationNto,
            origin: Coordinates,
            userDestination: Coordinates
        ) = RideNavActions.actionDestinationSelectionViewToDraneRelView(
            smartLocation, origin, userDestination
        )

        /**
         * Uses the same argument type as actionOriginToPickupSuggestion but a different
         * RideNavActions action.
         */
        fun actionTorvaVexToPickupSuggestion(
            suggestion: PickUpSuggestion
        ) = RideNavActions.actionTorvaVexToPickupSuggestion(suggestion)

        /**
         * Despite the similar name, this takes TorvaVexRequestData rather than a PickUpSuggestion.
         */
        fun actionPickupSuggestionScreen(
            params: TorvaVexRequestData
        ) = RideNavActions.actionPickupSuggestionScreen(params)

        fun actionEvvoMex() = RideNavActions.actionEvvoMex()

        /**
         * Both arguments are required, because this wrapper declares no defaults for them.
         */
        fun actionGlobalToGuideScreen(
            showFindingOriginPage: Boolean,
            torvaVexServiceId: String
        ) = RideNavActions.actionGlobalToGuideScreen(showFindingOriginPage, torvaVexServiceId)

        /**
         * Shares its first four parameters with actionGlobalDestinationSelectionView and adds
         * force, which defaults to false and is always forwarded explicitly.
         */
        fun actionGlobalNewDestinationSelectionView(
            title: String?,
            subtitle: String?,
            nto: OriginPoiNto?,
            destinationScreenParams: DestinationScreenParams? = null,
            force: Boolean = false
        ) = RideNavActions.actionGlobalNewDestinationSelectionView(
            title, subtitle, nto, destinationScreenParams, force
        )

        fun actionFavoriteList() = RideNavActions.actionFavoriteList()

        /**
         * oldPrice and newPrice are both Long, so a swap would compile. For example, 1200 and 1500
         * reach RideNavActions as old 1200 and new 1500 only if passed in that order.
         */
        fun actionShowChangePriceDialog(
            oldPrice: Long,
            newPrice: Long,
            currency: String
        ) = RideNavActions.actionShowChangePriceDialog(oldPrice, newPrice, currency)

        /**
         * Only description is required; leaving out title and subtitle forwards two nulls.
         */
        fun actionGlobalGuideScreenDestination(
            description: String,
            title: String? = null,
            subtitle: String? = null
        ) = RideNavActions.actionGlobalGuideScreenDestination(description, title, subtitle)

        fun actionSurgeScreenDestination(
            surgePricingInfo: SurgePricingInfoNto
        ) = RideNavActions.actionSurgeScreenDestination(surgePricingInfo)

        /**
         * Takes the same SurgePricingInfoNto as actionSurgeScreenDestination, plus the change
         * request, and forwards both in that order.
         */
        fun actionSurgePriceChangeDestination(
            surgePricingInfo: SurgePricingInfoNto,
            priceChangeRequest: SurgePriceChangeRequestNto
        ) = RideNavActions.actionSurgePriceChangeDestination(surgePricingInfo, priceChangeRequest)

        /**
         * Matches actionGlobalNewDestinationSelectionView without the force flag, so a caller
         * switching between the two must add or drop that argument.
         */
        fun actionGlobalDestinationSelectionView(
            title: String?,
            subtitle: String?,
            nto: OriginPoiNto?,
            destinationScreenParams: DestinationScreenParams? = null
        ) = RideNavActions.actionGlobalDestinationSelectionView(
            title, subtitle, nto, destinationScreenParams
        )
    }
}
