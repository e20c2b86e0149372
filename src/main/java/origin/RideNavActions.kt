/*
 * Builds the ride flow's navigation actions as NavDirections, the values that
 * NavController.navigate accepts. Every function in the companion object is a single expression
 * that returns the result of the call to RideNavGraphDirections with the same name. Nothing is
 * stored between calls. The only logic here is in the parameter lists: which arguments are
 * nullable, which have defaults, and in what order they are passed.
 */
package origin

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
import app.ride.navigation.RideNavGraphDirections

/**
 * Each function forwards its arguments unchanged to RideNavGraphDirections and keeps the same
 * defaults, so call sites can omit the optional arguments.
 */
public class RideNavActions {
    /**
     * Being in the companion object, each function is called as RideNavActions.actionX(...), with
     * no instance; the outer class has no members of its own.
     */
    public companion object {
        /**
         * Only location is required, so actionAddFavoriteSubmit(loc) builds the action with
         * REGULAR, FAVORITE and false.
         */
        public fun actionAddFavoriteSubmit(
            location: LatLng,
            favoriteType: FavoriteType = FavoriteType.REGULAR,
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            showDialog: Boolean = false
        ): NavDirections = RideNavGraphDirections.actionAddFavoriteSubmit(location,
            favoriteType,
            smartLocationType,
            showDialog)

        /**
         * None of the three arguments has a default, so every call must supply id, title and
         * favType.
         */
        public fun actionChangeFavorite(
            id: Int,
            title: String,
            favType: ConfirmChangeFavoriteType
        ): NavDirections = RideNavGraphDirections.actionChangeFavorite(id, title,
            favType)

        /**
         * Both coordinates are non-null here, unlike actionHomeToSearch, where the destination
         * coordinates may be null.
         */
        public fun actionDestinationSelectionViewToDraneRelView(
            smartLocation: SmartLocationNto,
            origin: Coordinates,
            userDestination: Coordinates
        ): NavDirections =
            RideNavGraphDirections.actionDestinationSelectionViewToDraneRelView(smartLocation,
            origin, userDestination)

        /**
         * The name must match the RideNavGraphDirections method exactly as spelled; renaming
         * either side alone breaks compilation.
         */
        public fun actionDestinationToOnborading(): NavDirections =
            RideNavGraphDirections.actionDestinationToOnborading()

        /**
         * params is nullable but has no default, so callers that have no params must pass null
         * explicitly.
         */
        public fun actionDestinationToOrigin(params: RequestRideNavigationParams?): NavDirections =
            RideNavGraphDirections.actionDestinationToOrigin(params)

        public fun actionFavoriteDialog(): NavDirections =
            RideNavGraphDirections.actionFavoriteDialog()

        public fun actionFavoriteList(): NavDirections =
            RideNavGraphDirections.actionFavoriteList()

        /**
         * Every argument has a default, so a call with no arguments builds the action with
         * FAVORITE, STAR and false; unlike actionGlobalShowAddFavoriteDialog, it takes no
         * location.
         */
        public fun actionGlobalAddFavorite(
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR,
            showDialog: Boolean = false
        ): NavDirections =
            RideNavGraphDirections.actionGlobalAddFavorite(smartLocationType,
            smartLocationIcon, showDialog)

        /**
         * The first three arguments are nullable but have no defaults, so they must always be
         * passed, even as null; only requestRideNavigationParams can be left out.
         */
        public fun actionGlobalDestinationSelectionView(
            originTitle: String?,
            source: String?,
            nto: OriginPoiNto?,
            requestRideNavigationParams: DestinationScreenParams? = null
        ): NavDirections =
            RideNavGraphDirections.actionGlobalDestinationSelectionView(originTitle,
            source, nto, requestRideNavigationParams)

        /**
         * Only description is required; both optional strings fall back to null.
         */
        public fun actionGlobalGuideScreenDestination(
            description: String,
            iconUrl: String? = null,
            shortDescription: String? = null
        ): NavDirections =
            RideNavGraphDirections.actionGlobalGuideScreenDestination(description, iconUrl,
            shortDescription)

        /**
         * Takes the same first four parameters as actionGlobalDestinationSelectionView, plus a
         * bookmark-dialog flag that is false when omitted.
         */
        public fun actionGlobalNewDestinationSelectionView(
            originTitle: String?,
            source: String?,
            nto: OriginPoiNto?,
            requestRideNavigationParams: DestinationScreenParams? = null,
            showFavoriteBookmarkDialog: Boolean = false
        ): NavDirections =
            RideNavGraphDirections.actionGlobalNewDestinationSelectionView(originTitle,
            source, nto, requestRideNavigationParams, showFavoriteBookmarkDialog)

        /**
         * This function, actionGlobalOriginSelectionView and actionOpenOriginSelectionView share
         * one parameter list and its defaults false, false and null, the same defaults
         * SelectOriginScreenArgs uses; they differ only in which action they build.
         */
        public fun actionGlobalNewOriginSelectionView(
            isEdit: Boolean = false,
            hasResetEverything: Boolean = false,
            params: OriginScreenParams? = null
        ): NavDirections =
            RideNavGraphDirections.actionGlobalNewOriginSelectionView(isEdit,
            hasResetEverything, params)

        /**
         * Takes no arguments, so the built action carries none.
         */
        public fun actionGlobalNoInternetDialog(): NavDirections =
            RideNavGraphDirections.actionGlobalNoInternetDialog()

        /**
         * With no arguments, this builds the action with isEdit=false, hasResetEverything=false
         * and params=null.
         */
        public fun actionGlobalOriginSelectionView(
            isEdit: Boolean = false,
            hasResetEverything: Boolean = false,
            params: OriginScreenParams? = null
        ): NavDirections =
            RideNavGraphDirections.actionGlobalOriginSelectionView(isEdit,
            hasResetEverything, params)

        /**
         * index is passed through with no range check against welcomePages.
         */
        public fun actionGlobalTorvaVexWelcome(
            serviceTitle: String,
            index: Int,
            welcomePages: TorvaVexWelcomeItemNto
        ): NavDirections =
            RideNavGraphDirections.actionGlobalTorvaVexWelcome(serviceTitle,
            index, welcomePages)

        /**
         * phoneNumber may be null but has no default, so it must always be passed.
         */
        public fun actionGlobalSafetyWithShareDialog(phoneNumber: String?): NavDirections =
            RideNavGraphDirections.actionGlobalSafetyWithShareDialog(phoneNumber)

        /**
         * location is required; when type and icon are omitted, they fall back to FAVORITE and
         * STAR.
         */
        public fun actionGlobalShowAddFavoriteDialog(
            location: LatLng,
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR
        ): NavDirections =
            RideNavGraphDirections.actionGlobalShowAddFavoriteDialog(location,
            smartLocationType, smartLocationIcon)

        /**
         * Both arguments are required, and torvaVexServiceId must not be null.
         */
        public fun actionGlobalToGuideScreen(isRequest: Boolean, torvaVexServiceId: String): NavDirections
                = RideNavGraphDirections.actionGlobalToGuideScreen(isRequest,
                torvaVexServiceId)

        /**
         * When source is omitted, null is passed on.
         */
        public fun actionGlobalTurnGpsOn(source: String? = null): NavDirections =
            RideNavGraphDirections.actionGlobalTurnGpsOn(source)

        /**
         * The array reference is passed on as it is; this function neither copies nor checks it,
         * so an empty array goes through unchanged.
         */
        public fun actionGlobalViewPassengerCount(Pricing: Array<PricingNto>,
                torvaVexServiceId: String): NavDirections =
            RideNavGraphDirections.actionGlobalViewPassengerCount(Pricing,
            torvaVexServiceId)

        public fun actionGlobalVoucherDialog(): NavDirections =
            RideNavGraphDirections.actionGlobalVoucherDialog()

        /**
         * The first three arguments are nullable with no defaults; the two flags are false when
         * left out, so actionHomeToSearch(null, null, null) is a valid call.
         */
        public fun actionHomeToSearch(
            confirmedDestination: Coordinates?,
            originTitle: String?,
            nto: OriginPoiNto?,
            isEdit: Boolean = false,
            hasResetEverything: Boolean = false
        ): NavDirections = RideNavGraphDirections.actionHomeToSearch(confirmedDestination,
            originTitle, nto, isEdit, hasResetEverything)

        /**
         * When omitted, source is SearchFullScreenSource.Default and isNewDestination is false;
         * currentLatLng and params must be passed, even if null.
         */
        public fun actionHomeToSearchFullScreen(
            currentLatLng: Coordinates?,
            params: RequestRideNavigationParams?,
            source: SearchFullScreenSource = SearchFullScreenSource.Default,
            isNewDestination: Boolean = false
        ): NavDirections =
            RideNavGraphDirections.actionHomeToSearchFullScreen(currentLatLng, params,
            source, isNewDestination)

        /**
         * Has the same signature as actionOpenNewDestinationScreen; the two differ only in the
         * action they build.
         */
        public fun actionOpenDestinationScreen(params: RequestRideNavigationParams?): NavDirections =
            RideNavGraphDirections.actionOpenDestinationScreen(params)

        /**
         * coordinate is a cartographer LatLng rather than Coordinates, so callers holding
         * Coordinates must convert first.
         */
        public fun actionOpenFavoriteSuggestion(coordinate: LatLng): NavDirections =
            RideNavGraphDirections.actionOpenFavoriteSuggestion(coordinate)

        public fun actionOpenNewDestinationScreen(params: RequestRideNavigationParams?): NavDirections =
            RideNavGraphDirections.actionOpenNewDestinationScreen(params)

        public fun actionOpenOriginSelectionView(
            isEdit: Boolean = false,
            hasResetEverything: Boolean = false,
            params: OriginScreenParams? = null
        ): NavDirections =
            RideNavGraphDirections.actionOpenOriginSelectionView(isEdit,
            hasResetEverything, params)

        /**
         * actionTorvaVexToPickupSuggestion takes the same PickUpSuggestion; the two functions
         * differ only in the action they build.
         */
        public fun actionOriginToPickupSuggestion(suggestion: PickUpSuggestion): NavDirections =
            RideNavGraphDirections.actionOriginToPickupSuggestion(suggestion)

        public fun actionPickupSuggestionScreen(params: TorvaVexRequestData): NavDirections
                = RideNavGraphDirections.actionPickupSuggestionScreen(params)

        /**
         * No argument has a default; destinations goes through as the same array reference.
         */
        public fun actionPrebookDatePicker(
            origin: Place,
            destinations: Array<Place>,
            index: Int,
            serviceKey: String
        ): NavDirections = RideNavGraphDirections.actionPrebookDatePicker(origin,
            destinations, index, serviceKey)

        /**
         * Both arguments are required and non-null.
         */
        public fun actionRequestOptionsDialog(
            requestDescription: TorvaVexRequestDescription,
            requestButtonTitle: String
        ): NavDirections =
            RideNavGraphDirections.actionRequestOptionsDialog(requestDescription,
            requestButtonTitle)

        public fun actionTorvaVexToPickupSuggestion(suggestion: PickUpSuggestion): NavDirections =
            RideNavGraphDirections.actionTorvaVexToPickupSuggestion(suggestion)

        /**
         * estimatedPrice and optionPrice are both Long, so passing them in swapped order still
         * compiles; the order must match the parameter names.
         */
        public fun actionShowChangePriceDialog(
            estimatedPrice: Long,
            optionPrice: Long,
            currency: String
        ): NavDirections =
            RideNavGraphDirections.actionShowChangePriceDialog(estimatedPrice,
            optionPrice, currency)

        public fun actionEvvoMex(): NavDirections =
            RideNavGraphDirections.actionEvvoMex()

        /**
         * id and index are different types, but origin and destinations must stay in this order,
         * after id and before estimatedPrice.
         */
        public fun actionSubmitPrebook(
            id: Long,
            origin: Place,
            destinations: Array<Place>,
            estimatedPrice: EstimatedPrice,
            index: Int,
            serviceKey: String
        ): NavDirections =
            RideNavGraphDirections.actionSubmitPrebook(id, origin, destinations,
            estimatedPrice, index, serviceKey)

        /**
         * Both surge objects are required, and the pricing info comes first.
         */
        public fun actionSurgePriceChangeDestination(surgePricingInfo: SurgePricingInfoNto,
                priceChangeRequest: SurgePriceChangeRequestNto): NavDirections =
            RideNavGraphDirections.actionSurgePriceChangeDestination(surgePricingInfo,
            priceChangeRequest)

        /**
         * Takes only the pricing info; actionSurgePriceChangeDestination builds its action from
         * that info plus a change request.
         */
        public fun actionSurgeScreenDestination(surgePricingInfo: SurgePricingInfoNto): NavDirections =
            RideNavGraphDirections.actionSurgeScreenDestination(surgePricingInfo)

        public fun actionToConfirmDestination(): NavDirections =
            RideNavGraphDirections.actionToConfirmDestination()

        /**
         * Three actions take the same TorvaVexRequestData argument; each forwards to a separate
         * RideDirections action, and the names mark which ones pop back to the origin screen.
         */
        public fun actionToTorvaVexPopToOrigin(param: TorvaVexRequestData): NavDirections =
            RideNavGraphDirections.actionToTorvaVexPopToOrigin(param)

        /**
         * This is the "Inclusive" form of actionToTorvaVexPopToOrigin and takes the same
         * argument.
         */
        public fun actionToTorvaVexPopToOriginInclusive(param: TorvaVexRequestData): NavDirections =
            RideNavGraphDirections.actionToTorvaVexPopToOriginInclusive(param)

        /**
         * Has the same argument type as the two PopToOrigin functions above, but calls a separate
         * RideNavGraphDirections action.
         */
        public fun actionToTorvaVexView(param: TorvaVexRequestData): NavDirections =
            RideNavGraphDirections.actionToTorvaVexView(param)
    }
}
