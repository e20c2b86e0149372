/*
 * Every companion function makes one call to the RideNavGraphDirections function of the same name
 * and returns its result unchanged, with the return type inferred from that call. The class keeps
 * no state, and its functions can be called in any order. Every argument is passed on explicitly,
 * so any defaults declared on the RideNavGraphDirections side are never used. The defaults written
 * here are the ones that apply, and changing one changes what every caller that relies on it
 * sends.
 */
package app.navigation5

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
import taxi.tap30.passenger.domain.entity.FavoriteType
import taxi.tap30.passenger.domain.entity.SearchFullScreenSource

/**
 * Navigation actions that delegate to the directions of [RideNavGraphDirections].
 */
@Suppress("NOTHING_TO_INLINE", "PrivatePropertyName")
class NavigationActions {

    /**
     * Each function forwards its arguments unchanged and in the same order to the matching
     * RideNavGraphDirections function, so the parameter order here must stay in step with that
     * function's signature.
     */
    companion object {

        /**
         * Only location must be given; a call with just a LatLng forwards (location,
         * FavoriteType.REGULAR, SmartLocationType.FAVORITE, false).
         */
        inline fun actionAddFavoriteSubmit(
            location: com.zalrerex.cartographer.LatLng,
            favoriteType: taxi.tap30.passenger.domain.entity.FavoriteType = FavoriteType.REGULAR,
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            showConfirmation: Boolean = false,
        ) = RideNavGraphDirections.actionAddFavoriteSubmit(
            location,favoriteType,smartLocationType,showConfirmation
        )

        /**
         * No parameter has a default, so favoriteId, title and favType must all be supplied;
         * favType is a ConfirmChangeFavoriteType, not the FavoriteType taken by
         * actionAddFavoriteSubmit.
         */
        inline fun actionChangeFavorite(
            favoriteId: Int,
            title: String,
            favType: ConfirmChangeFavoriteType,
        ) = RideNavGraphDirections.actionChangeFavorite(
            favoriteId,title,favType
        )

        /**
         * origin and userDestination share the Coordinates type, so passing them in swapped order
         * still compiles; named arguments keep them apart.
         */
        inline fun actionDestinationSelectionViewToDraneRelView(
            smartLocation: SmartLocationNto,
            origin: taxi.tap30.passenger.domain.entity.Coordinates,
            userDestination: taxi.tap30.passenger.domain.entity.Coordinates,
        ) = RideNavGraphDirections.actionDestinationSelectionViewToDraneRelView(
            smartLocation,origin,userDestination
        )

        /**
         * Actions without arguments, like this one, can only fall out of step with
         * RideNavGraphDirections by name or by that function gaining required parameters, either
         * of which stops this call from compiling.
         */
        inline fun actionDestinationToOnborading() = RideNavGraphDirections.actionDestinationToOnborading()

        /**
         * params is nullable but has no default, so a caller with nothing to send must still pass
         * null explicitly.
         */
        inline fun actionDestinationToOrigin(
            params: RequestRideNavigationParams?,
        ) = RideNavGraphDirections.actionDestinationToOrigin(
            params
        )

        inline fun actionFavoriteDialog() = RideNavGraphDirections.actionFavoriteDialog()

        inline fun actionFavoriteList() = RideNavGraphDirections.actionFavoriteList()

        /**
         * Unlike actionGlobalShowAddFavoriteDialog this takes no location; a bare call forwards
         * (SmartLocationType.FAVORITE, SmartLocationIcon.STAR, false).
         */
        inline fun actionGlobalAddFavorite(
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR,
            showConfirmation: Boolean = false,
        ) = RideNavGraphDirections.actionGlobalAddFavorite(
            smartLocationType,smartLocationIcon,showConfirmation
        )

        /**
         * title, subtitle and nto accept null yet have no defaults, so all three must be written
         * out; only params may be left off, in which case null is forwarded.
         */
        inline fun actionGlobalDestinationSelectionView(
            title: String?,
            subtitle: String?,
            nto: OriginPoiNto?,
            params: DestinationScreenParams? = null,
        ) = RideNavGraphDirections.actionGlobalDestinationSelectionView(
            title,subtitle,nto,params
        )

        /**
         * description is required; actionGlobalGuideScreenDestination(text) forwards (text, null,
         * null).
         */
        inline fun actionGlobalGuideScreenDestination(
            description: String,
            title: String? = null,
            subtitle: String? = null,
        ) = RideNavGraphDirections.actionGlobalGuideScreenDestination(
            description,title,subtitle
        )

        /**
         * Shares the four leading parameters of actionGlobalDestinationSelectionView and adds
         * showConfirmation at the end. A positional call to that action therefore works here
         * unchanged and forwards showConfirmation = false.
         */
        inline fun actionGlobalNewDestinationSelectionView(
            title: String?,
            subtitle: String?,
            nto: OriginPoiNto?,
            params: DestinationScreenParams? = null,
            showConfirmation: Boolean = false,
        ) = RideNavGraphDirections.actionGlobalNewDestinationSelectionView(
            title,subtitle,nto,params,showConfirmation
        )

        /**
         * This action has the same parameters and defaults as actionGlobalOriginSelectionView and
         * actionOpenOriginSelectionView; each still forwards to its own distinct
         * RideNavGraphDirections action.
         */
        inline fun actionGlobalNewOriginSelectionView(
            forceRefresh: Boolean = false,
            fromHome: Boolean = false,
            params: OriginScreenParams? = null,
        ) = RideNavGraphDirections.actionGlobalNewOriginSelectionView(
            forceRefresh,fromHome,params
        )

        inline fun actionGlobalNoInternetDialog() = RideNavGraphDirections.actionGlobalNoInternetDialog()

        /**
         * Called with no arguments this forwards (false, false, null).
         */
        inline fun actionGlobalOriginSelectionView(
            forceRefresh: Boolean = false,
            fromHome: Boolean = false,
            params: OriginScreenParams? = null,
        ) = RideNavGraphDirections.actionGlobalOriginSelectionView(
            forceRefresh,fromHome,params
        )

        /**
         * serviceId is an Int here, whereas actionGlobalToGuideScreen and
         * actionGlobalViewPassengerCount take the service id as a String named torvaVexServiceId,
         * so callers moving between them must convert it.
         */
        inline fun actionGlobalTorvaVexWelcome(
            serviceTitle: String,
            serviceId: Int,
            welcomePages: TorvaVexWelcomeItemNto,
        ) = RideNavGraphDirections.actionGlobalTorvaVexWelcome(
            serviceTitle,serviceId,welcomePages
        )

        /**
         * tripId may be null but has no default, so callers pass null explicitly when there is no
         * trip id.
         */
        inline fun actionGlobalSafetyWithShareDialog(
            tripId: String?,
        ) = RideNavGraphDirections.actionGlobalSafetyWithShareDialog(
            tripId
        )

        /**
         * location comes first and is required; leaving off the last two forwards
         * SmartLocationType.FAVORITE and SmartLocationIcon.STAR, the same defaults as
         * actionGlobalAddFavorite.
         */
        inline fun actionGlobalShowAddFavoriteDialog(
            location: com.zalrerex.cartographer.LatLng,
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR,
        ) = RideNavGraphDirections.actionGlobalShowAddFavoriteDialog(
            location,smartLocationType,smartLocationIcon
        )

        /**
         * Both arguments are required and are forwarded in the order showOnboarding,
         * torvaVexServiceId.
         */
        inline fun actionGlobalToGuideScreen(
            showOnboarding: Boolean,
            torvaVexServiceId: String,
        ) = RideNavGraphDirections.actionGlobalToGuideScreen(
            showOnboarding,torvaVexServiceId
        )

        /**
         * A bare actionGlobalTurnGpsOn() forwards a null source.
         */
        inline fun actionGlobalTurnGpsOn(
            source: String? = null,
        ) = RideNavGraphDirections.actionGlobalTurnGpsOn(
            source
        )

        /**
         * The parameter is named Pricing with a capital letter, so named-argument calls must spell
         * it that way; the array reference itself is handed on, with no copy made here.
         */
        inline fun actionGlobalViewPassengerCount(
            Pricing: Array<PricingNto>,
            torvaVexServiceId: String,
        ) = RideNavGraphDirections.actionGlobalViewPassengerCount(
            Pricing,torvaVexServiceId
        )

        inline fun actionGlobalVoucherDialog() = RideNavGraphDirections.actionGlobalVoucherDialog()

        /**
         * showConfirmation and forceRefresh are both Boolean and both default to false, so
         * positional calls must keep that order; for example, (c, q, n, false, true) turns on only
         * forceRefresh.
         */
        inline fun actionHomeToSearch(
            coordinates: taxi.tap30.passenger.domain.entity.Coordinates?,
            query: String?,
            nto: OriginPoiNto?,
            showConfirmation: Boolean = false,
            forceRefresh: Boolean = false,
        ) = RideNavGraphDirections.actionHomeToSearch(
            coordinates,query,nto,showConfirmation,forceRefresh
        )

        /**
         * When source is omitted, SearchFullScreenSource.Default is forwarded, and an omitted
         * showConfirmation forwards false.
         */
        inline fun actionHomeToSearchFullScreen(
            coordinates: taxi.tap30.passenger.domain.entity.Coordinates?,
            params: RequestRideNavigationParams?,
            source: SearchFullScreenSource = SearchFullScreenSource.Default,
            showConfirmation: Boolean = false,
        ) = RideNavGraphDirections.actionHomeToSearchFullScreen(
            coordinates,params,source,showConfirmation
        )

        /**
         * This takes the same single nullable parameter as actionOpenNewDestinationScreen and
         * actionDestinationToOrigin; the three differ only in the RideNavGraphDirections action
         * they return.
         */
        inline fun actionOpenDestinationScreen(
            params: RequestRideNavigationParams?,
        ) = RideNavGraphDirections.actionOpenDestinationScreen(
            params
        )

        /**
         * Takes a cartographer LatLng rather than the domain Coordinates type used by the home and
         * destination actions, so callers holding Coordinates must convert first.
         */
        inline fun actionOpenFavoriteSuggestion(
            coordinate: com.zalrerex.cartographer.LatLng,
        ) = RideNavGraphDirections.actionOpenFavoriteSuggestion(
            coordinate
        )

        inline fun actionOpenNewDestinationScreen(
            params: RequestRideNavigationParams?,
        ) = RideNavGraphDirections.actionOpenNewDestinationScreen(
            params
        )

        inline fun actionOpenOriginSelectionView(
            forceRefresh: Boolean = false,
            fromHome: Boolean = false,
            params: OriginScreenParams? = null,
        ) = RideNavGraphDirections.actionOpenOriginSelectionView(
            forceRefresh,fromHome,params
        )

        /**
         * Takes the same single PickUpSuggestion as actionTorvaVexToPickupSuggestion; the two
         * differ only in which RideNavGraphDirections action they return.
         */
        inline fun actionOriginToPickupSuggestion(
            suggestion: PickUpSuggestion,
        ) = RideNavGraphDirections.actionOriginToPickupSuggestion(
            suggestion
        )

        /**
         * params is required and non-null; it is the same TorvaVexRequestData type taken by the
         * actionToTorvaVex functions at the end of this object.
         */
        inline fun actionPickupSuggestionScreen(
            params: TorvaVexRequestData,
        ) = RideNavGraphDirections.actionPickupSuggestionScreen(
            params
        )

        /**
         * All four arguments are required; dayOffset is a plain Int passed through with no range
         * check made here.
         */
        inline fun actionPrebookDatePicker(
            origin: taxi.tap30.passenger.domain.entity.Place,
            destinations: Array<taxi.tap30.passenger.domain.entity.Place>,
            dayOffset: Int,
            serviceKey: String,
        ) = RideNavGraphDirections.actionPrebookDatePicker(
            origin,destinations,dayOffset,serviceKey
        )

        /**
         * Both arguments are required and non-null, forwarded as (requestDescription,
         * requestButtonTitle).
         */
        inline fun actionRequestOptionsDialog(
            requestDescription: TorvaVexRequestDescription,
            requestButtonTitle: String,
        ) = RideNavGraphDirections.actionRequestOptionsDialog(
            requestDescription,requestButtonTitle
        )

        inline fun actionTorvaVexToPickupSuggestion(
            suggestion: PickUpSuggestion,
        ) = RideNavGraphDirections.actionTorvaVexToPickupSuggestion(
            suggestion
        )

        /**
         * oldPrice and newPrice are both Long, so swapping them still compiles; for example,
         * (1000, 1200, currency) forwards 1000 as the old price and 1200 as the new one.
         */
        inline fun actionShowChangePriceDialog(
            oldPrice: Long,
            newPrice: Long,
            currency: String,
        ) = RideNavGraphDirections.actionShowChangePriceDialog(
            oldPrice,newPrice,currency
        )

        inline fun actionEvvoMex() = RideNavGraphDirections.actionEvvoMex()

        /**
         * All six arguments are required and are forwarded in this exact order; pickupTime is a
         * Long and seats an Int, and neither is checked here.
         */
        inline fun actionSubmitPrebook(
            pickupTime: Long,
            origin: taxi.tap30.passenger.domain.entity.Place,
            destinations: Array<taxi.tap30.passenger.domain.entity.Place>,
            estimatedPrice: taxi.tap30.passenger.domain.entity.EstimatedPrice,
            seats: Int,
            serviceKey: String,
        ) = RideNavGraphDirections.actionSubmitPrebook(
            pickupTime,origin,destinations,estimatedPrice,seats,serviceKey
        )

        /**
         * Takes the same SurgePricingInfoNto as actionSurgeScreenDestination plus a
         * SurgePriceChangeRequestNto, both required.
         */
        inline fun actionSurgePriceChangeDestination(
            surgePricingInfo: SurgePricingInfoNto,
            priceChangeRequest: SurgePriceChangeRequestNto,
        ) = RideNavGraphDirections.actionSurgePriceChangeDestination(
            surgePricingInfo,priceChangeRequest
        )

        /**
         * Takes only the single required SurgePricingInfoNto; the variant that also carries a
         * change request is actionSurgePriceChangeDestination.
         */
        inline fun actionSurgeScreenDestination(
            surgePricingInfo: SurgePricingInfoNto,
        ) = RideNavGraphDirections.actionSurgeScreenDestination(
            surgePricingInfo
        )

        inline fun actionToConfirmDestination() = RideNavGraphDirections.actionToConfirmDestination()

        /**
         * This function and the Inclusive variant below take the same argument and differ only in
         * which RideNavGraphDirections action they forward to.
         */
        inline fun actionToTorvaVexPopToOrigin(
            param: TorvaVexRequestData,
        ) = RideNavGraphDirections.actionToTorvaVexPopToOrigin(
            param
        )

        inline fun actionToTorvaVexPopToOriginInclusive(
            param: TorvaVexRequestData,
        ) = RideNavGraphDirections.actionToTorvaVexPopToOriginInclusive(
            param
        )

        /**
         * Takes the same single TorvaVexRequestData as the two PopToOrigin actions above but
         * forwards to actionToTorvaVexView.
         */
        inline fun actionToTorvaVexView(
            param: TorvaVexRequestData,
        ) = RideNavGraphDirections.actionToTorvaVexView(
            param
        )

    }
}
