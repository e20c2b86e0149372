/*
 * Builds navigation actions for destination and origin selection, favorites, pickup suggestions,
 * prebooking and surge-price screens by handing each call, with the same arguments, to
 * app.ride.navigation.RideNavGraphDirections. Callers pass the returned value to their navigation
 * controller. No state is kept here, so the factories can be called in any order and any number of
 * times. Many optional arguments get Kotlin default values on this side, which lets callers leave
 * them out. Two wrappers rename a parameter on the way through, and several let their return type
 * be inferred from the forwarded call instead of declaring NavDirections.
 */
package app.selectdestination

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
 * Directions of this screen; every action is forwarded to the ride navigation graph's directions.
 */
class PassengerNavDirections private constructor() {

    /**
     * Every factory lives in this companion, so call sites use the class name alone; the private
     * constructor means no instance can be created.
     */
    companion object {

        /**
         * params may be null and is passed on unchanged, so how a null is handled is decided by
         * the graph's action.
         */
        fun actionDestinationToOrigin(params: RequestRideNavigationParams?): NavDirections = app.ride.navigation.RideNavGraphDirections.actionDestinationToOrigin(params)

        /**
         * Both flags default to false and params to null, so a bare
         * actionGlobalOriginSelectionView() forwards (false, false, null).
         */
        fun actionGlobalOriginSelectionView(isEnabled: Boolean = false, isAlternate: Boolean = false, params: OriginScreenParams? = null): NavDirections = app.ride.navigation.RideNavGraphDirections.actionGlobalOriginSelectionView(isEnabled, isAlternate, params)

        /**
         * Takes the same parameters and defaults as actionGlobalOriginSelectionView; the only
         * difference is which graph action it calls.
         */
        fun actionGlobalNewOriginSelectionView(isEnabled: Boolean = false, isAlternate: Boolean = false, params: OriginScreenParams? = null): NavDirections = app.ride.navigation.RideNavGraphDirections.actionGlobalNewOriginSelectionView(isEnabled, isAlternate, params)

        /**
         * Takes the same PickUpSuggestion as actionTorvaVexToPickupSuggestion; choosing between
         * the two picks the graph action that gets used.
         */
        fun actionOriginToPickupSuggestion(suggestion: PickUpSuggestion): NavDirections = app.ride.navigation.RideNavGraphDirections.actionOriginToPickupSuggestion(suggestion)

        fun actionTorvaVexToPickupSuggestion(suggestion: PickUpSuggestion): NavDirections = app.ride.navigation.RideNavGraphDirections.actionTorvaVexToPickupSuggestion(suggestion)

        /**
         * Unlike actionGlobalDestinationSelectionView, this one also forwards isEnabled, which
         * defaults to false; title, subtitle and nto have no defaults and must be given even when
         * they are null.
         */
        fun actionGlobalNewDestinationSelectionView(title: String?, subtitle: String?, nto: OriginPoiNto?, params: DestinationScreenParams? = null, isEnabled: Boolean = false): NavDirections = app.ride.navigation.RideNavGraphDirections.actionGlobalNewDestinationSelectionView(title, subtitle, nto, params, isEnabled)

        fun actionGlobalDestinationSelectionView(title: String?, subtitle: String?, nto: OriginPoiNto?, params: DestinationScreenParams? = null): NavDirections = app.ride.navigation.RideNavGraphDirections.actionGlobalDestinationSelectionView(title, subtitle, nto, params)

        fun actionGlobalNoInternetDialog(): NavDirections = app.ride.navigation.RideNavGraphDirections.actionGlobalNoInternetDialog()

        fun actionRequestOptionsDialog(requestDescription: TorvaVexRequestDescription, requestButtonTitle: String): NavDirections = app.ride.navigation.RideNavGraphDirections.actionRequestOptionsDialog(requestDescription, requestButtonTitle)

        fun actionToTorvaVexView(param: TorvaVexRequestData): NavDirections = app.ride.navigation.RideNavGraphDirections.actionToTorvaVexView(param)

        /**
         * The TorvaVexRequestData is named params here but param in the neighbouring TorvaVex
         * actions; only the graph action that receives it differs.
         */
        fun actionPickupSuggestionScreen(params: TorvaVexRequestData): NavDirections = app.ride.navigation.RideNavGraphDirections.actionPickupSuggestionScreen(params)

        /**
         * This and the inclusive variant take identical data and differ only in the graph action
         * they call.
         */
        fun actionToTorvaVexPopToOrigin(param: TorvaVexRequestData): NavDirections = app.ride.navigation.RideNavGraphDirections.actionToTorvaVexPopToOrigin(param)

        fun actionToTorvaVexPopToOriginInclusive(param: TorvaVexRequestData): NavDirections = app.ride.navigation.RideNavGraphDirections.actionToTorvaVexPopToOriginInclusive(param)

        /**
         * index is forwarded as given; nothing here checks it against welcomePages.
         */
        fun actionGlobalTorvaVexWelcome(serviceTitle: String, index: Int, welcomePages: TorvaVexWelcomeItemNto): NavDirections = app.ride.navigation.RideNavGraphDirections.actionGlobalTorvaVexWelcome(serviceTitle, index, welcomePages)

        /**
         * The array and the service id are passed through without checks, and an empty array is
         * forwarded as is.
         */
        fun actionGlobalViewPassengerCount(Pricing: Array<PricingNto>, torvaVexServiceId: String): NavDirections = app.ride.navigation.RideNavGraphDirections.actionGlobalViewPassengerCount(Pricing, torvaVexServiceId)

        /**
         * By default this opens a FAVORITE with a STAR icon. isEnabled is bound to the target's
         * isFromList, so actionGlobalAddFavorite(isEnabled = true) forwards isFromList = true.
         */
        fun actionGlobalAddFavorite(
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR,
            isEnabled: Boolean = false
        ): NavDirections = app.ride.navigation.RideNavGraphDirections.actionGlobalAddFavorite(
            smartLocationType = smartLocationType,
            smartLocationIcon = smartLocationIcon, isFromList = isEnabled
        )

        /**
         * location is required, while type and icon fall back to FAVORITE and STAR, as in
         * actionGlobalAddFavorite.
         */
        fun actionGlobalShowAddFavoriteDialog(
            location: LatLng,
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR,
        ): NavDirections = app.ride.navigation.RideNavGraphDirections.actionGlobalShowAddFavoriteDialog(
            location = location,
            smartLocationType = smartLocationType,
            smartLocationIcon = smartLocationIcon,
        )

        /**
         * Arguments are forwarded by position, so this order must match the target's: location,
         * favoriteType (REGULAR by default), smartLocationType (FAVORITE by default), isEnabled
         * (false by default).
         */
        fun actionAddFavoriteSubmit(
            location: LatLng,
            favoriteType: FavoriteType = FavoriteType.REGULAR,
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            isEnabled: Boolean = false
        ): NavDirections = app.ride.navigation.RideNavGraphDirections.actionAddFavoriteSubmit(
            location,
            favoriteType,
            smartLocationType,
            isEnabled,
        )

        fun actionFavoriteList(): NavDirections = app.ride.navigation.RideNavGraphDirections.actionFavoriteList()

        /**
         * The return type is inferred from the forwarded call. All three arguments are required
         * and are passed by name.
         */
        fun actionDestinationSelectionViewToDraneRelView(
            smartLocation: SmartLocationNto,
            origin: Coordinates,
            userDestination: Coordinates
        ) = app.ride.navigation.RideNavGraphDirections.actionDestinationSelectionViewToDraneRelView(
            smartLocation = smartLocation,
            origin = origin,
            userDestination = userDestination
        )

        /**
         * favoriteId reaches the target as id. Because the arguments are named, listing favType
         * before title does not change which value goes where.
         */
        fun actionChangeFavorite(favoriteId: Int, title: String, favType: ConfirmChangeFavoriteType): NavDirections =
            app.ride.navigation.RideNavGraphDirections.actionChangeFavorite(
                id = favoriteId,
                favType = favType,
                title = title,
            )

        fun actionOpenFavoriteSuggestion(coordinate: LatLng): NavDirections =
            app.ride.navigation.RideNavGraphDirections.actionOpenFavoriteSuggestion(coordinate = coordinate)

        /**
         * Passes a nullable params by name; it pairs with actionOpenNewDestinationScreen, which
         * has the same signature but calls a different graph action.
         */
        fun actionOpenDestinationScreen(params: RequestRideNavigationParams?): NavDirections =
            app.ride.navigation.RideNavGraphDirections.actionOpenDestinationScreen(params = params)

        fun actionOpenNewDestinationScreen(params: RequestRideNavigationParams?): NavDirections =
            app.ride.navigation.RideNavGraphDirections.actionOpenNewDestinationScreen(params = params)

        /**
         * Uses the same defaults and positional order as actionGlobalOriginSelectionView, but
         * calls a different graph action.
         */
        fun actionOpenOriginSelectionView(
            isEnabled: Boolean = false, isAlternate: Boolean = false, params: OriginScreenParams? = null
        ): NavDirections = app.ride.navigation.RideNavGraphDirections.actionOpenOriginSelectionView(
            isEnabled,
            isAlternate,
            params
        )

        fun actionFavoriteDialog(): NavDirections =
            app.ride.navigation.RideNavGraphDirections.actionFavoriteDialog()

        fun actionDestinationToOnborading(): NavDirections =
            app.ride.navigation.RideNavGraphDirections.actionDestinationToOnborading()

        /**
         * Forwarding is positional, so swapping isEnabled and isAlternate here would still compile
         * but would swap their meaning at the target. Both default to false.
         */
        fun actionHomeToSearch(
            coordinates: Coordinates?,
            title: String?,
            nto: OriginPoiNto?,
            isEnabled: Boolean = false,
            isAlternate: Boolean = false
        ) = app.ride.navigation.RideNavGraphDirections.actionHomeToSearch(
            coordinates,
            title,
            nto,
            isEnabled,
            isAlternate
        )

        fun actionEvvoMex() = app.ride.navigation.RideNavGraphDirections.actionEvvoMex()

        /**
         * source defaults to SearchFullScreenSource.Default and isEnabled to false. coordinates
         * and params accept null and are forwarded unchanged.
         */
        fun actionHomeToSearchFullScreen(
            coordinates: Coordinates?,
            params: RequestRideNavigationParams?,
            source: SearchFullScreenSource = SearchFullScreenSource.Default, isEnabled: Boolean = false
        ) = app.ride.navigation.RideNavGraphDirections.actionHomeToSearchFullScreen(
            coordinates, params, source, isEnabled
        )

        /**
         * title defaults to null, so actionGlobalTurnGpsOn() forwards a null title.
         */
        fun actionGlobalTurnGpsOn(title: String? = null) =
            app.ride.navigation.RideNavGraphDirections.actionGlobalTurnGpsOn(title)

        /**
         * Neither argument has a default here, so every caller must supply both.
         */
        fun actionGlobalToGuideScreen(
            isEnabled: Boolean, torvaVexServiceId: String
        ) = app.ride.navigation.RideNavGraphDirections.actionGlobalToGuideScreen(
            isEnabled, torvaVexServiceId
        )

        fun actionToConfirmDestination() = app.ride.navigation.RideNavGraphDirections.actionToConfirmDestination()

        fun actionGlobalVoucherDialog() = app.ride.navigation.RideNavGraphDirections.actionGlobalVoucherDialog()

        /**
         * origin, destinations, index and serviceKey are forwarded by position in that order, with
         * no checks made here.
         */
        fun actionPrebookDatePicker(
            origin: Place,
            destinations: Array<Place>,
            index: Int,
            serviceKey: String
        ) = app.ride.navigation.RideNavGraphDirections.actionPrebookDatePicker(
            origin,
            destinations,
            index,
            serviceKey
        )

        fun actionGlobalSafetyWithShareDialog(title: String?) = app.ride.navigation.RideNavGraphDirections.actionGlobalSafetyWithShareDialog(title)

        /**
         * description is required, while title and subtitle default to null, so passing only a
         * description forwards two nulls.
         */
        fun actionGlobalGuideScreenDestination(
            description: String,
            title: String? = null,
            subtitle: String? = null,
        ) = app.ride.navigation.RideNavGraphDirections.actionGlobalGuideScreenDestination(
            description,
            title,
            subtitle
        )

        /**
         * Six arguments are forwarded by position in their declared order. The nonce, the price
         * and the passenger count go through unchanged, with nothing here validating them.
         */
        fun actionSubmitPrebook(
            nonce: Long,
            origin: Place,
            destinations: Array<Place>,
            estimatedPrice: EstimatedPrice,
            passengerCount: Int,
            serviceKey: String,
        ) = app.ride.navigation.RideNavGraphDirections.actionSubmitPrebook(
            nonce,
            origin,
            destinations,
            estimatedPrice,
            passengerCount,
            serviceKey
        )

        /**
         * Both prices are Longs and currency is a plain string; no comparison between oldPrice and
         * newPrice is made before forwarding.
         */
        fun actionShowChangePriceDialog(oldPrice: Long, newPrice: Long, currency: String): NavDirections =
            app.ride.navigation.RideNavGraphDirections.actionShowChangePriceDialog(oldPrice, newPrice, currency)


        /**
         * Forwards only the surge info, by name; actionSurgePriceChangeDestination adds a
         * price-change request to it.
         */
        fun actionSurgeScreenDestination(surgePricingInfo: SurgePricingInfoNto): NavDirections =
            app.ride.navigation.RideNavGraphDirections.actionSurgeScreenDestination(surgePricingInfo = surgePricingInfo)

        /**
         * Both surge objects are required and passed by name, so their order at the target does
         * not matter.
         */
        fun actionSurgePriceChangeDestination(
            surgePricingInfo: SurgePricingInfoNto, priceChangeRequest: SurgePriceChangeRequestNto
        ): NavDirections =
            app.ride.navigation.RideNavGraphDirections.actionSurgePriceChangeDestination(
                surgePricingInfo = surgePricingInfo, priceChangeRequest = priceChangeRequest
            )
    }
}
