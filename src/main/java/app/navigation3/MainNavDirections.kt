/*
 * Gives callers a set of navigation action factories, each of which forwards its arguments to the
 * function of the same name on RideNavGraphDirections and returns that call's result. Every
 * function sits in the companion object, so callers use MainNavDirections.actionX(...) directly
 * and no instance or shared state is involved. Each function is a single expression, so its return
 * type is inferred from the delegate and follows any change there. Default values declared here
 * are filled in before forwarding, so the delegate's own defaults never apply on this path.
 */
package app.navigation3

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

/**
 * Every factory in this class forwards its arguments unchanged, in the same order, to the matching
 * RideNavGraphDirections function, so that function's parameter order must stay identical to this
 * wrapper's.
 */
class MainNavDirections {
    /**
     * Holding the factories in the companion object makes them callable on the class name; the
     * enclosing class declares nothing else, so an instance of it offers no behaviour.
     */
    companion object {

        /**
         * With only a location, the call forwards (location, FavoriteType.REGULAR,
         * SmartLocationType.FAVORITE, false).
         */
        fun actionAddFavoriteSubmit(
            location: LatLng,
            favoriteType: FavoriteType = FavoriteType.REGULAR,
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            isForSafety: Boolean = false
        ) = RideNavGraphDirections.actionAddFavoriteSubmit(
            location, favoriteType, smartLocationType, isForSafety
        )

        /**
         * Unlike actionGlobalShowAddFavoriteDialog, this takes no location, and every parameter is
         * optional; a bare call forwards (FAVORITE, STAR, false).
         */
        fun actionGlobalAddFavorite(
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR,
            isForSafety: Boolean = false
        ) = RideNavGraphDirections.actionGlobalAddFavorite(smartLocationType, smartLocationIcon, isForSafety)

        /**
         * The title, subtitle and poi have no defaults, so callers must pass them even when they
         * are null; only pinParams may be omitted, and it then forwards null.
         */
        fun actionGlobalDestinationSelectionView(
            originTitle: String?, originSubtitle: String?,
            poi: OriginPoiNto?,
            pinParams: DestinationScreenParams? = null
        ) = RideNavGraphDirections.actionGlobalDestinationSelectionView(
            originTitle, originSubtitle, poi, pinParams
        )

        /**
         * Only description is required; a call with just a description forwards it followed by two
         * nulls for navigationText and url.
         */
        fun actionGlobalGuideScreenDestination(
            description: String,
            navigationText: String? = null,
            url: String? = null
        ) = RideNavGraphDirections.actionGlobalGuideScreenDestination(
            description, navigationText, url
        )

        /**
         * Its leading parameters match actionGlobalDestinationSelectionView, and hasVerification
         * is added last with a default of false, so positional calls written for the older action
         * still line up for their first four arguments.
         */
        fun actionGlobalNewDestinationSelectionView(
            originTitle: String?, originSubtitle: String?,
            deparchtureFacility: OriginPoiNto?,
            pinParams: DestinationScreenParams? = null,
            hasVerification: Boolean = false
        ) = RideNavGraphDirections.actionGlobalNewDestinationSelectionView(
            originTitle, originSubtitle, deparchtureFacility, pinParams, hasVerification
        )

        /**
         * The new-origin, origin and open-origin actions share the same three parameters and
         * defaults but forward to different RideNavGraphDirections functions, so choose the one whose
         * target matches the flow.
         */
        fun actionGlobalNewOriginSelectionView(
            showCurrentLocation: Boolean = false,
            showSavedPlaces: Boolean = false,
            pinParams: OriginScreenParams? = null
        ) = RideNavGraphDirections.actionGlobalNewOriginSelectionView(
            showCurrentLocation, showSavedPlaces, pinParams
        )

        /**
         * Every parameter is optional, so a bare call forwards (false, false, null).
         */
        fun actionGlobalOriginSelectionView(
            showCurrentLocation: Boolean = false,
            showSavedPlaces: Boolean = false,
            pinParams: OriginScreenParams? = null
        ) = RideNavGraphDirections.actionGlobalOriginSelectionView(
            showCurrentLocation, showSavedPlaces, pinParams
        )

        /**
         * Here location is required and comes first; the type and icon defaults match those of
         * actionGlobalAddFavorite.
         */
        fun actionGlobalShowAddFavoriteDialog(
            location: LatLng,
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR
        ) = RideNavGraphDirections.actionGlobalShowAddFavoriteDialog(
            location, smartLocationType, smartLocationIcon
        )

        /**
         * A bare call forwards a null message.
         */
        fun actionGlobalTurnGpsOn(
            message: String? = null
        ) = RideNavGraphDirections.actionGlobalTurnGpsOn(
            message
        )

        /**
         * The three nullable leading parameters have no defaults and must be given explicitly;
         * forDestination and isPin are adjacent Booleans that both default to false, so a
         * positional call that swaps them still compiles, and named arguments keep them apart.
         */
        fun actionHomeToSearch(
            coordinates: Coordinates?,
            text: String?,
            replaceEachTimeInPinMode: OriginPoiNto?,
            forDestination: Boolean = false,
            isPin: Boolean = false
        ) = RideNavGraphDirections.actionHomeToSearch(
            coordinates, text, replaceEachTimeInPinMode, forDestination, isPin
        )

        /**
         * When omitted, source forwards as SearchFullScreenSource.Default and isDestination as
         * false.
         */
        fun actionHomeToSearchFullScreen(
            addressToReplace: Coordinates?,
            screenParams: RequestRideNavigationParams?,
            source: SearchFullScreenSource = SearchFullScreenSource.Default,
            isDestination: Boolean = false
        ) = RideNavGraphDirections.actionHomeToSearchFullScreen(
            addressToReplace, screenParams, source, isDestination
        )

        /**
         * A bare call forwards (false, false, null) to the open-origin delegate.
         */
        fun actionOpenOriginSelectionView(
            showCurrentLocation: Boolean = false,
            showSavedPlaces: Boolean = false,
            pinParams: OriginScreenParams? = null
        ) = RideNavGraphDirections.actionOpenOriginSelectionView(
            showCurrentLocation, showSavedPlaces, pinParams
        )

        /**
         * No parameter has a default, so all three must be supplied in this order.
         */
        fun actionChangeFavorite(
            favoriteId: Int,
            title: String,
            favType: ConfirmChangeFavoriteType
        ) = RideNavGraphDirections.actionChangeFavorite(
            favoriteId, title, favType
        )

        /**
         * origin and userDestination share the Coordinates type and sit side by side, so a swapped
         * positional call compiles unnoticed; named arguments prevent that.
         */
        fun actionDestinationSelectionViewToDraneRelView(
            smartLocation: SmartLocationNto,
            origin: Coordinates,
            userDestination: Coordinates
        ) = RideNavGraphDirections.actionDestinationSelectionViewToDraneRelView(
            smartLocation, origin, userDestination
        )

        /**
         * actionDestinationToOnborading keeps its spelling because it must match the RideNavGraphDirections
         * function it calls.
         */
        fun actionDestinationToOnborading() =
            RideNavGraphDirections.actionDestinationToOnborading()

        /**
         * screenParams is nullable but has no default, so a caller with no parameters must pass
         * null explicitly.
         */
        fun actionDestinationToOrigin(
            screenParams: RequestRideNavigationParams?
        ) = RideNavGraphDirections.actionDestinationToOrigin(
            screenParams
        )

        /**
         * Each no-argument factory like this one builds nothing itself and simply returns the
         * delegate's result.
         */
        fun actionFavoriteDialog() =
            RideNavGraphDirections.actionFavoriteDialog()

        fun actionFavoriteList() =
            RideNavGraphDirections.actionFavoriteList()

        fun actionGlobalNoInternetDialog() =
            RideNavGraphDirections.actionGlobalNoInternetDialog()

        /**
         * welcomePages is typed as a single TorvaVexWelcomeItemNto rather than a collection, and
         * serviceId here is an Int.
         */
        fun actionGlobalTorvaVexWelcome(
            serviceTitle: String,
            serviceId: Int,
            welcomePages: TorvaVexWelcomeItemNto
        ) = RideNavGraphDirections.actionGlobalTorvaVexWelcome(
            serviceTitle, serviceId, welcomePages
        )

        /**
         * fromLocation is a nullable String with no default, so callers must pass null explicitly
         * when they have none.
         */
        fun actionGlobalSafetyWithShareDialog(
            fromLocation: String?
        ) = RideNavGraphDirections.actionGlobalSafetyWithShareDialog(
            fromLocation
        )

        /**
         * The service id is a String here, while actionGlobalTorvaVexWelcome takes its service id
         * as an Int, so an id taken from one must be converted before it is passed to the other.
         */
        fun actionGlobalToGuideScreen(
            isPrebook: Boolean,
            torvaVexServiceId: String
        ) = RideNavGraphDirections.actionGlobalToGuideScreen(
            isPrebook, torvaVexServiceId
        )

        /**
         * Pricing is an Array, and its reference is passed straight through to RideNavGraphDirections.
         */
        fun actionGlobalViewPassengerCount(
            Pricing: Array<PricingNto>,
            torvaVexServiceId: String
        ) = RideNavGraphDirections.actionGlobalViewPassengerCount(
            Pricing, torvaVexServiceId
        )

        fun actionGlobalVoucherDialog() =
            RideNavGraphDirections.actionGlobalVoucherDialog()

        /**
         * This takes the same single nullable parameter as actionOpenNewDestinationScreen; the two
         * differ only in which delegate they call.
         */
        fun actionOpenDestinationScreen(
            screenParams: RequestRideNavigationParams?
        ) = RideNavGraphDirections.actionOpenDestinationScreen(
            screenParams
        )

        /**
         * The coordinate is a LatLng, unlike the Coordinates type that the search and destination
         * actions use.
         */
        fun actionOpenFavoriteSuggestion(
            coordinate: LatLng
        ) = RideNavGraphDirections.actionOpenFavoriteSuggestion(
            coordinate
        )

        fun actionOpenNewDestinationScreen(
            screenParams: RequestRideNavigationParams?
        ) = RideNavGraphDirections.actionOpenNewDestinationScreen(
            screenParams
        )

        /**
         * This shares its PickUpSuggestion parameter with actionTorvaVexToPickupSuggestion, but
         * the two call different delegates.
         */
        fun actionOriginToPickupSuggestion(
            suggestion: PickUpSuggestion
        ) = RideNavGraphDirections.actionOriginToPickupSuggestion(
            suggestion
        )

        /**
         * The argument has the same TorvaVexRequestData type that the ride-preview actions take.
         */
        fun actionPickupSuggestionScreen(
            params: TorvaVexRequestData
        ) = RideNavGraphDirections.actionPickupSuggestionScreen(
            params
        )

        /**
         * The destinations array reference is forwarded as is, and estimated is passed as a plain
         * Int.
         */
        fun actionPrebookDatePicker(
            origin: Place,
            destinations: Array<Place>,
            estimated: Int,
            serviceKey: String
        ) = RideNavGraphDirections.actionPrebookDatePicker(
            origin, destinations, estimated, serviceKey
        )

        /**
         * Both arguments are required, with no defaults.
         */
        fun actionRequestOptionsDialog(
            requestDescription: TorvaVexRequestDescription,
            requestButtonTitle: String
        ) = RideNavGraphDirections.actionRequestOptionsDialog(
            requestDescription, requestButtonTitle
        )

        fun actionTorvaVexToPickupSuggestion(
            suggestion: PickUpSuggestion
        ) = RideNavGraphDirections.actionTorvaVexToPickupSuggestion(
            suggestion
        )

        /**
         * newPrice comes before oldPrice, and both are Long, so swapping them still compiles;
         * named arguments keep the order clear, for example newPrice = 120, oldPrice = 100.
         */
        fun actionShowChangePriceDialog(
            newPrice: Long,
            oldPrice: Long,
            currency: String
        ) = RideNavGraphDirections.actionShowChangePriceDialog(
            newPrice, oldPrice, currency
        )

        fun actionEvvoMex() =
            RideNavGraphDirections.actionEvvoMex()

        /**
         * estimatedPrice is an EstimatedPrice object and estimatedPrice1 a separate Int; both are
         * forwarded in that order after the destinations array reference, with timestamp first as
         * a Long.
         */
        fun actionSubmitPrebook(
            timestamp: Long,
            origin: Place,
            destinations: Array<Place>,
            estimatedPrice: EstimatedPrice,
            estimatedPrice1: Int,
            serviceKey: String
        ) = RideNavGraphDirections.actionSubmitPrebook(
            timestamp, origin, destinations, estimatedPrice, estimatedPrice1, serviceKey
        )

        /**
         * The surge info comes first and the change request second, matching the delegate's order.
         */
        fun actionSurgePriceChangeDestination(
            surgePricingInfo: SurgePricingInfoNto,
            priceChangeRequest: SurgePriceChangeRequestNto
        ) = RideNavGraphDirections.actionSurgePriceChangeDestination(
            surgePricingInfo, priceChangeRequest
        )

        /**
         * Only the pricing info is needed here; no change request is passed.
         */
        fun actionSurgeScreenDestination(
            surgePricingInfo: SurgePricingInfoNto
        ) = RideNavGraphDirections.actionSurgeScreenDestination(
            surgePricingInfo
        )

        fun actionToConfirmDestination() =
            RideNavGraphDirections.actionToConfirmDestination()

        /**
         * The three ride-preview actions take the same TorvaVexRequestData but forward to
         * different RideNavGraphDirections functions, so pick one by the destination the caller needs, not
         * by the argument.
         */
        fun actionToTorvaVexPopToOrigin(
            param: TorvaVexRequestData
        ) = RideNavGraphDirections.actionToTorvaVexPopToOrigin(
            param
        )

        /**
         * This differs from actionToTorvaVexPopToOrigin only in the delegate it calls.
         */
        fun actionToTorvaVexPopToOriginInclusive(
            param: TorvaVexRequestData
        ) = RideNavGraphDirections.actionToTorvaVexPopToOriginInclusive(
            param
        )

        /**
         * The same param is forwarded unchanged, this time to actionToTorvaVexView.
         */
        fun actionToTorvaVexView(
            param: TorvaVexRequestData
        ) = RideNavGraphDirections.actionToTorvaVexView(
            param
        )
    }
}
