/*
 * Wraps the actions of RideNavGraphDirections as NavDirections values for a NavController to
 * navigate with. Each function forwards its arguments, in the same order, to the
 * RideNavGraphDirections method of the same name and returns that result unchanged. Some functions
 * add Kotlin default values so callers can leave out common arguments. No state is held, so the
 * functions can be called in any order and as often as needed.
 */
package app.navigation2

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
import androidx.navigation.NavDirections

/**
 * Navigation actions that delegate to [RideNavGraphDirections].
 */
public class RideNavigationActions {
    /**
     * Because the functions live in the companion object, callers use them as
     * RideNavigationActions.actionX() without creating an instance.
     */
    public companion object {
        /**
         * With defaults, actionAddFavoriteSubmit(latLng) forwards (latLng, FavoriteType.REGULAR,
         * SmartLocationType.FAVORITE, false).
         */
        public fun actionAddFavoriteSubmit(
            location: LatLng,
            favoriteType: FavoriteType = FavoriteType.REGULAR,
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            showDialog: Boolean = false,
        ): NavDirections = RideNavGraphDirections.actionAddFavoriteSubmit(
            location,
            favoriteType,
            smartLocationType,
            showDialog,
        )

        /**
         * All three arguments are required here; none has a default.
         */
        public fun actionChangeFavorite(
            id: Int,
            title: String,
            favType: ConfirmChangeFavoriteType,
        ): NavDirections = RideNavGraphDirections.actionChangeFavorite(
            id,
            title,
            favType,
        )

        /**
         * origin and userDestination are both Coordinates, so swapping them still compiles; their
         * order must match the parameter order of the forwarded action.
         */
        public fun actionDestinationSelectionViewToDraneRelView(
            smartLocation: SmartLocationNto,
            origin: Coordinates,
            userDestination: Coordinates,
        ): NavDirections = RideNavGraphDirections.actionDestinationSelectionViewToDraneRelView(
            smartLocation,
            origin,
            userDestination,
        )

        /**
         * The no-argument functions simply return the action produced by RideNavGraphDirections.
         */
        public fun actionDestinationToOnborading(): NavDirections =
            RideNavGraphDirections.actionDestinationToOnborading()

        /**
         * params is nullable and has no default, so callers must pass it, even as null; it is
         * forwarded as given.
         */
        public fun actionDestinationToOrigin(params: RequestRideNavigationParams?): NavDirections =
            RideNavGraphDirections.actionDestinationToOrigin(params)

        public fun actionFavoriteDialog(): NavDirections = RideNavGraphDirections.actionFavoriteDialog()

        public fun actionFavoriteList(): NavDirections = RideNavGraphDirections.actionFavoriteList()

        /**
         * Calling actionGlobalAddFavorite() forwards (SmartLocationType.FAVORITE,
         * SmartLocationIcon.STAR, false).
         */
        public fun actionGlobalAddFavorite(
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR,
            showDialog: Boolean = false,
        ): NavDirections = RideNavGraphDirections.actionGlobalAddFavorite(
            smartLocationType,
            smartLocationIcon,
            showDialog,
        )

        /**
         * name, address and nto accept null but have no defaults, so they must be written out;
         * only params defaults to null.
         */
        public fun actionGlobalDestinationSelectionView(
            name: String?,
            address: String?,
            nto: OriginPoiNto?,
            params: DestinationScreenParams? = null,
        ): NavDirections = RideNavGraphDirections.actionGlobalDestinationSelectionView(
            name,
            address,
            nto,
            params,
        )

        /**
         * Only description is required; subtitle and detail default to null, so
         * actionGlobalGuideScreenDestination("x") forwards ("x", null, null).
         */
        public fun actionGlobalGuideScreenDestination(
            description: String,
            subtitle: String? = null,
            detail: String? = null,
        ): NavDirections = RideNavGraphDirections.actionGlobalGuideScreenDestination(
            description,
            subtitle,
            detail,
        )

        /**
         * Takes the same arguments as actionGlobalDestinationSelectionView plus showDialog, which
         * defaults to false.
         */
        public fun actionGlobalNewDestinationSelectionView(
            name: String?,
            address: String?,
            nto: OriginPoiNto?,
            params: DestinationScreenParams? = null,
            showDialog: Boolean = false,
        ): NavDirections = RideNavGraphDirections.actionGlobalNewDestinationSelectionView(
            name,
            address,
            nto,
            params,
            showDialog,
        )

        /**
         * isHome and isWork are separate Booleans, both false by default, and are forwarded
         * exactly as given.
         */
        public fun actionGlobalNewOriginSelectionView(
            isHome: Boolean = false,
            isWork: Boolean = false,
            params: OriginScreenParams? = null,
        ): NavDirections = RideNavGraphDirections.actionGlobalNewOriginSelectionView(
            isHome,
            isWork,
            params,
        )

        public fun actionGlobalNoInternetDialog(): NavDirections =
            RideNavGraphDirections.actionGlobalNoInternetDialog()

        /**
         * Has the same signature and defaults as actionGlobalNewOriginSelectionView but forwards
         * to a different action.
         */
        public fun actionGlobalOriginSelectionView(
            isHome: Boolean = false,
            isWork: Boolean = false,
            params: OriginScreenParams? = null,
        ): NavDirections = RideNavGraphDirections.actionGlobalOriginSelectionView(
            isHome,
            isWork,
            params,
        )

        /**
         * initialPage is forwarded unchanged, with no range check in this function.
         */
        public fun actionGlobalTorvaVexWelcome(
            serviceTitle: String,
            initialPage: Int,
            welcomePages: TorvaVexWelcomeItemNto,
        ): NavDirections = RideNavGraphDirections.actionGlobalTorvaVexWelcome(
            serviceTitle,
            initialPage,
            welcomePages,
        )

        public fun actionGlobalSafetyWithShareDialog(text: String?): NavDirections =
            RideNavGraphDirections.actionGlobalSafetyWithShareDialog(text)

        /**
         * location has no default, while the type and icon default to FAVORITE and STAR, as in
         * actionGlobalAddFavorite.
         */
        public fun actionGlobalShowAddFavoriteDialog(
            location: LatLng,
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR,
        ): NavDirections = RideNavGraphDirections.actionGlobalShowAddFavoriteDialog(
            location,
            smartLocationType,
            smartLocationIcon,
        )

        /**
         * Both arguments are required, and showDialog comes first.
         */
        public fun actionGlobalToGuideScreen(showDialog: Boolean, torvaVexServiceId: String):
                NavDirections = RideNavGraphDirections.actionGlobalToGuideScreen(showDialog, torvaVexServiceId)

        /**
         * text defaults to null, so actionGlobalTurnGpsOn() forwards null.
         */
        public fun actionGlobalTurnGpsOn(text: String? = null): NavDirections =
            RideNavGraphDirections.actionGlobalTurnGpsOn(text)

        /**
         * The capitalised parameter name Pricing is passed through with torvaVexServiceId in the
         * same order.
         */
        public fun actionGlobalViewPassengerCount(
            Pricing: Array<PricingNto>,
            torvaVexServiceId: String,
        ): NavDirections = RideNavGraphDirections.actionGlobalViewPassengerCount(Pricing, torvaVexServiceId)

        public fun actionGlobalVoucherDialog(): NavDirections =
            RideNavGraphDirections.actionGlobalVoucherDialog()

        /**
         * The two flags default to false, so actionHomeToSearch(c, null, null) forwards (c, null,
         * null, false, false).
         */
        public fun actionHomeToSearch(
            coordinates: Coordinates?,
            text: String?,
            originPoi: OriginPoiNto?,
            sourceIsOrigin: Boolean = false,
            multiStopEnable: Boolean = false,
        ): NavDirections = RideNavGraphDirections.actionHomeToSearch(coordinates, text, originPoi, sourceIsOrigin, multiStopEnable)

        /**
         * source defaults to SearchFullScreenSource.Default and multiStopEnable to false.
         */
        public fun actionHomeToSearchFullScreen(
            coordinates: Coordinates?,
            params: RequestRideNavigationParams?,
            source: SearchFullScreenSource = SearchFullScreenSource.Default,
            multiStopEnable: Boolean = false,
        ): NavDirections = RideNavGraphDirections.actionHomeToSearchFullScreen(coordinates, params, source, multiStopEnable)

        /**
         * param is nullable with no default and is forwarded as given.
         */
        public fun actionOpenDestinationScreen(param: RequestRideNavigationParams?): NavDirections =
            RideNavGraphDirections.actionOpenDestinationScreen(param)

        public fun actionOpenFavoriteSuggestion(coordinate: LatLng): NavDirections =
            RideNavGraphDirections.actionOpenFavoriteSuggestion(coordinate)

        /**
         * Has the same single nullable parameter as actionOpenDestinationScreen but forwards to a
         * different action.
         */
        public fun actionOpenNewDestinationScreen(param: RequestRideNavigationParams?): NavDirections =
            RideNavGraphDirections.actionOpenNewDestinationScreen(param)

        /**
         * Has the same defaults as the global origin-selection functions; here the third parameter
         * is named param.
         */
        public fun actionOpenOriginSelectionView(
            isHome: Boolean = false,
            isWork: Boolean = false,
            param: OriginScreenParams? = null,
        ): NavDirections = RideNavGraphDirections.actionOpenOriginSelectionView(
            isHome,
            isWork,
            param,
        )

        /**
         * Takes the same PickUpSuggestion as actionTorvaVexToPickupSuggestion but forwards to a
         * different action.
         */
        public fun actionOriginToPickupSuggestion(suggestion: PickUpSuggestion): NavDirections =
            RideNavGraphDirections.actionOriginToPickupSuggestion(suggestion)

        public fun actionPickupSuggestionScreen(params: TorvaVexRequestData): NavDirections =
            RideNavGraphDirections.actionPickupSuggestionScreen(params)

        /**
         * requiredAccessibilities is an Int forwarded unchanged, after the origin, the
         * destinations and before serviceKey.
         */
        public fun actionPrebookDatePicker(
            origin: Place,
            destinations: Array<Place>,
            requiredAccessibilities: Int,
            serviceKey: String,
        ): NavDirections = RideNavGraphDirections.actionPrebookDatePicker(
            origin,
            destinations,
            requiredAccessibilities,
            serviceKey,
        )

        /**
         * Both arguments are required, with no defaults.
         */
        public fun actionRequestOptionsDialog(
            requestDescription: TorvaVexRequestDescription,
            requestButtonTitle: String,
        ): NavDirections = RideNavGraphDirections.actionRequestOptionsDialog(
            requestDescription,
            requestButtonTitle,
        )

        public fun actionTorvaVexToPickupSuggestion(suggestion: PickUpSuggestion): NavDirections =
            RideNavGraphDirections.actionTorvaVexToPickupSuggestion(suggestion)

        /**
         * oldPrice and newPrice are both Long, so swapping them still compiles; keep the old value
         * first.
         */
        public fun actionShowChangePriceDialog(
            oldPrice: Long,
            newPrice: Long,
            currency: String,
        ): NavDirections = RideNavGraphDirections.actionShowChangePriceDialog(
            oldPrice,
            newPrice,
            currency,
        )

        public fun actionEvvoMex(): NavDirections = RideNavGraphDirections.actionEvvoMex()

        /**
         * Takes date first, then the same origin, destinations, requiredAccessibilities and
         * serviceKey as actionPrebookDatePicker, with estimatedPrice placed before
         * requiredAccessibilities.
         */
        public fun actionSubmitPrebook(
            date: Long,
            origin: Place,
            destinations: Array<Place>,
            estimatedPrice: EstimatedPrice,
            requiredAccessibilities: Int,
            serviceKey: String,
        ): NavDirections = RideNavGraphDirections.actionSubmitPrebook(
            date,
            origin,
            destinations,
            estimatedPrice,
            requiredAccessibilities,
            serviceKey,
        )

        /**
         * The pricing info comes before the change request, and both are required.
         */
        public fun actionSurgePriceChangeDestination(
            surgePricingInfo: SurgePricingInfoNto,
            priceChangeRequest: SurgePriceChangeRequestNto,
        ): NavDirections = RideNavGraphDirections.actionSurgePriceChangeDestination(
            surgePricingInfo,
            priceChangeRequest,
        )

        /**
         * Takes only the pricing info, unlike actionSurgePriceChangeDestination.
         */
        public fun actionSurgeScreenDestination(surgePricingInfo: SurgePricingInfoNto): NavDirections =
            RideNavGraphDirections.actionSurgeScreenDestination(surgePricingInfo)

        public fun actionToConfirmDestination(): NavDirections =
            RideNavGraphDirections.actionToConfirmDestination()

        /**
         * These three functions take the same TorvaVexRequestData; they differ only in which
         * RideNavGraphDirections action they forward to.
         */
        public fun actionToTorvaVexPopToOrigin(param: TorvaVexRequestData): NavDirections =
            RideNavGraphDirections.actionToTorvaVexPopToOrigin(param)

        public fun actionToTorvaVexPopToOriginInclusive(param: TorvaVexRequestData): NavDirections =
            RideNavGraphDirections.actionToTorvaVexPopToOriginInclusive(param)

        public fun actionToTorvaVexView(param: TorvaVexRequestData): NavDirections =
            RideNavGraphDirections.actionToTorvaVexView(param)
    }
}
