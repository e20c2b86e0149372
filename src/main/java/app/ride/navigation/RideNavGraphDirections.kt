/*
 * Builds the NavDirections the ride request screens navigate with. Each public factory turns its
 * parameters into name-value pairs and hands them, with an action id from ViewIds, to the private
 * action helper, which wraps them in an Action. Factories without arguments return
 * ActionOnlyNavDirections instead. The three origin selection factories go through originAction,
 * so they share the same argument names.
 */
package app.ride.navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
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
import taxi.tap30.passenger.SmartLocationNto
import taxi.tap30.passenger.SurgePriceChangeRequestNto
import taxi.tap30.passenger.SurgePricingInfoNto
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.TorvaVexWelcomeItemNto
import taxi.tap30.passenger.datastore.TorvaVexRequestDescription
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.EstimatedPrice
import taxi.tap30.passenger.domain.entity.FavoriteType
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.SearchFullScreenSource

/**
 * The actions of the ride request graph (ride_request_nav_graph, with the favourite and safety
 * actions it reaches). Each action carries its id and the arguments under the names the
 * destination's Args class reads.
 */
class RideNavGraphDirections private constructor() {
    /**
     * Keeps the action id and the raw pairs. The Bundle is built from them only when arguments is
     * read.
     */
    private data class Action(override val actionId: Int, private val args: Array<out Pair<String, Any?>>) : NavDirections {
        /**
         * bundleOf builds a fresh Bundle on every read and throws IllegalArgumentException for a
         * value type a Bundle cannot hold. Every argument passed below must therefore be null, a
         * primitive, a String, or a Parcelable, Serializable, array or other type a Bundle
         * accepts.
         */
        override val arguments: Bundle
            get() = bundleOf(*args)
    }

    /**
     * The constructor is private, so these factories are the only way to get directions from this
     * class.
     */
    companion object {
        /**
         * vararg collects the pairs in the order given, and a null value is still put under its
         * key.
         */
        private fun action(actionId: Int, vararg args: Pair<String, Any?>): NavDirections = Action(actionId, args)

        /**
         * Carries no arguments, so the destination receives an empty Bundle.
         */
        fun actionDestinationToOnborading(): NavDirections =
            ActionOnlyNavDirections(ViewIds.actionDestinationToOnborading)

        /** The origin screens read the chosen destinations as their "params". */
        fun actionDestinationToOrigin(requestRideNavigationParams: RequestRideNavigationParams?): NavDirections =
            action(ViewIds.action_destination_to_origin, "params" to requestRideNavigationParams?.let {
                // Copies origin, destinations, waiting time and return flag into
                // OriginScreenParams. A null requestRideNavigationParams puts a null "params"
                // instead of leaving the key out.
                OriginScreenParams(it.origin, it.destinations, it.waitingTime, it.hasReturn)
            })

        /**
         * No arguments; only the dialog's action id.
         */
        fun actionFavoriteDialog(): NavDirections = ActionOnlyNavDirections(ViewIds.action_favorite_dialog)

        fun actionFavoriteList(): NavDirections = ActionOnlyNavDirections(ViewIds.action_favorite_list)

        /**
         * origin and userDestination are separate Coordinates under their own keys, next to the
         * chosen smart location.
         */
        fun actionDestinationSelectionViewToDraneRelView(
            smartLocation: SmartLocationNto,
            origin: Coordinates,
            userDestination: Coordinates
        ): NavDirections = action(
            ViewIds.action_destination_selection_view_to_destination_suggestion_view,
            "smartLocation" to smartLocation, "origin" to origin, "userDestination" to userDestination
        )

        /**
         * title and buttonText default to null and are still bundled under their keys, so the
         * destination reads them as null rather than missing.
         */
        fun actionGlobalGuideScreenDestination(
            description: String,
            title: String? = null,
            buttonText: String? = null
        ): NavDirections = action(
            ViewIds.action_global_guide_screen_destination,
            "description" to description, "title" to title, "buttonText" to buttonText
        )

        /**
         * When omitted, source falls back to SearchFullScreenSource.Default and isVoiceSearch to
         * false.
         */
        fun actionHomeToSearchFullScreen(
            cameraLocation: Coordinates?,
            params: RequestRideNavigationParams?,
            source: SearchFullScreenSource = SearchFullScreenSource.Default,
            isVoiceSearch: Boolean = false
        ): NavDirections = action(
            ViewIds.action_home_to_search_full_screen,
            "cameraLocation" to cameraLocation, "params" to params, "source" to source, "isVoiceSearch" to isVoiceSearch
        )

        /**
         * Uses the same "params" key as actionOpenNewDestinationScreen; only the action id
         * differs.
         */
        fun actionOpenDestinationScreen(params: RequestRideNavigationParams?): NavDirections =
            action(ViewIds.actionOpenDestinationScreen, "params" to params)

        fun actionOpenNewDestinationScreen(params: RequestRideNavigationParams?): NavDirections =
            action(ViewIds.actionOpenNewDestinationScreen, "params" to params)

        /**
         * The coordinate is bundled as the LatLng itself, not split into latitude and longitude.
         */
        fun actionOpenFavoriteSuggestion(coordinate: LatLng): NavDirections =
            action(ViewIds.action_open_favorite_suggestion, "coordinate" to coordinate)

        /**
         * This factory and the two global ones below pass the same three arguments through
         * originAction; each uses its own action id.
         */
        fun actionOpenOriginSelectionView(
            isEdit: Boolean = false,
            hasResetEverything: Boolean = false,
            params: OriginScreenParams? = null
        ): NavDirections = originAction(ViewIds.action_open_origin_selection_view, isEdit, hasResetEverything, params)

        /**
         * Global variant of the same origin arguments, reachable from any destination in the
         * graph.
         */
        fun actionGlobalOriginSelectionView(
            isEdit: Boolean = false,
            hasResetEverything: Boolean = false,
            params: OriginScreenParams? = null
        ): NavDirections = originAction(ViewIds.action_global_origin_selection_view, isEdit, hasResetEverything, params)

        /**
         * Same arguments again under the id of the new origin selection view.
         */
        fun actionGlobalNewOriginSelectionView(
            isEdit: Boolean = false,
            hasResetEverything: Boolean = false,
            params: OriginScreenParams? = null
        ): NavDirections = originAction(ViewIds.action_global_new_origin_selection_view, isEdit, hasResetEverything, params)

        /**
         * These keys are snake_case ("is_edit", "has_reset_everything"), unlike most keys in this
         * class, and must match exactly what the origin screen reads.
         */
        private fun originAction(id: Int, isEdit: Boolean, hasResetEverything: Boolean, params: OriginScreenParams?) =
            action(id, "is_edit" to isEdit, "has_reset_everything" to hasResetEverything, "params" to params)

        /**
         * Bundles the suggestion under "suggestion"; actionTorvaVexToPickupSuggestion uses the
         * same key with the ride preview action id.
         */
        fun actionOriginToPickupSuggestion(suggestion: PickUpSuggestion): NavDirections =
            action(ViewIds.action_origin_to_pickup_suggestion, "suggestion" to suggestion)

        /**
         * The request data goes under "params", while the preview actions below send the same type
         * under "param".
         */
        fun actionPickupSuggestionScreen(params: TorvaVexRequestData): NavDirections =
            action(ViewIds.action_pickup_suggestion_screen, "params" to params)

        fun actionTorvaVexToPickupSuggestion(suggestion: PickUpSuggestion): NavDirections =
            action(ViewIds.action_ride_preview_to_pickup_suggestion, "suggestion" to suggestion)

        /**
         * destinations is an Array<Place>, so the destination reads it back as an array, not a
         * list.
         */
        fun actionPrebookDatePicker(
            origin: Place,
            destinations: Array<Place>,
            numberOfPassenger: Int,
            serviceKey: String
        ): NavDirections = action(
            ViewIds.action_prebook_date_picker,
            "origin" to origin, "destinations" to destinations, "numberOfPassenger" to numberOfPassenger,
            "serviceKey" to serviceKey
        )

        /**
         * reservedTime is wrapped in TimeEpoch before bundling, so a Long passed here arrives as a
         * TimeEpoch holding the same number, not as a Long.
         */
        fun actionSubmitPrebook(
            reservedTime: Long,
            origin: Place,
            destinations: Array<Place>,
            estimatedPrice: EstimatedPrice,
            numberOfPassenger: Int,
            serviceKey: String
        ): NavDirections = action(
            ViewIds.action_submit_prebook,
            "reservedTime" to taxi.tap30.passenger.domain.entity.TimeEpoch(reservedTime), "origin" to origin, "destinations" to destinations,
            "estimatedPrice" to estimatedPrice, "numberOfPassenger" to numberOfPassenger, "serviceKey" to serviceKey
        )

        /**
         * Passes the request description and the text of the request button to the options dialog.
         */
        fun actionRequestOptionsDialog(
            requestDescription: TorvaVexRequestDescription,
            requestButtonTitle: String
        ): NavDirections = action(
            ViewIds.action_request_options_dialog,
            "requestDescription" to requestDescription, "requestButtonTitle" to requestButtonTitle
        )

        /**
         * Old and new passenger shares go in as separate Long values, with the currency as text
         * beside them, so the dialog can show both.
         */
        fun actionShowChangePriceDialog(
            oldPassengerShare: Long,
            newPassengerShare: Long,
            currency: String
        ): NavDirections = action(
            ViewIds.action_show_change_price_dialog,
            "oldPassengerShare" to oldPassengerShare, "newPassengerShare" to newPassengerShare, "currency" to currency
        )

        /**
         * Uses the action_smart_preview id and carries no arguments.
         */
        fun actionEvvoMex(): NavDirections = ActionOnlyNavDirections(ViewIds.action_smart_preview)

        /**
         * Carries the surge info and the price change request together under two keys.
         */
        fun actionSurgePriceChangeDestination(
            surgePricingInfo: SurgePricingInfoNto,
            priceChangeRequest: SurgePriceChangeRequestNto
        ): NavDirections = action(
            ViewIds.action_surge_price_change_destination,
            "surgePricingInfo" to surgePricingInfo, "priceChangeRequest" to priceChangeRequest
        )

        fun actionSurgeScreenDestination(surgePricingInfo: SurgePricingInfoNto): NavDirections =
            action(ViewIds.action_surge_screen_destination, "surgePricingInfo" to surgePricingInfo)

        /**
         * No arguments; the confirm screen gets an empty Bundle.
         */
        fun actionToConfirmDestination(): NavDirections = ActionOnlyNavDirections(ViewIds.action_to_confirm_destination)

        /**
         * This and the two pop-to-origin variants send the same "param" key (singular) and differ
         * only in the action id.
         */
        fun actionToTorvaVexView(param: TorvaVexRequestData): NavDirections =
            action(ViewIds.action_to_ride_preview_view, "param" to param)

        fun actionToTorvaVexPopToOrigin(param: TorvaVexRequestData): NavDirections =
            action(ViewIds.actionToTorvaVexPopToOrigin, "param" to param)

        fun actionToTorvaVexPopToOriginInclusive(param: TorvaVexRequestData): NavDirections =
            action(ViewIds.actionToTorvaVexPopToOriginInclusive, "param" to param)

        /**
         * With only location given, the defaults are a REGULAR favourite of type FAVORITE that was
         * not opened from the list.
         */
        fun actionAddFavoriteSubmit(
            location: LatLng,
            favoriteType: FavoriteType = FavoriteType.REGULAR,
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            isFromList: Boolean = false
        ): NavDirections = action(
            ViewIds.action_add_favorite_submit,
            "location" to location, "favoriteType" to favoriteType, "smartLocationType" to smartLocationType,
            "isFromList" to isFromList
        )

        /**
         * id is an Int here, while the destination selection factories below take String ids.
         */
        fun actionChangeFavorite(id: Int, title: String, favType: ConfirmChangeFavoriteType): NavDirections =
            action(ViewIds.action_change_favorite, "id" to id, "title" to title, "favType" to favType)

        /**
         * The POI is given both as relatedPoiId and as a relatedPoi object, under separate keys;
         * params defaults to null.
         */
        fun actionGlobalDestinationSelectionView(
            destinationId: String?,
            relatedPoiId: String?,
            relatedPoi: OriginPoiNto?,
            params: DestinationScreenParams? = null
        ): NavDirections = action(
            ViewIds.action_global_destination_selection_view,
            "destinationId" to destinationId, "relatedPoiId" to relatedPoiId, "relatedPoi" to relatedPoi, "params" to params
        )

        /**
         * Same keys as actionGlobalDestinationSelectionView plus "isEdit", which defaults to
         * false.
         */
        fun actionGlobalNewDestinationSelectionView(
            destinationId: String?,
            relatedPoiId: String?,
            relatedPoi: OriginPoiNto?,
            params: DestinationScreenParams? = null,
            isEdit: Boolean = false
        ): NavDirections = action(
            ViewIds.action_global_new_destination_selection_view,
            "destinationId" to destinationId, "relatedPoiId" to relatedPoiId, "relatedPoi" to relatedPoi,
            "params" to params, "isEdit" to isEdit
        )

        /**
         * serviceColor is passed as a plain Int next to the title and the welcome pages.
         */
        fun actionGlobalTorvaVexWelcome(
            serviceTitle: String,
            serviceColor: Int,
            welcomePages: TorvaVexWelcomeItemNto
        ): NavDirections = action(
            ViewIds.action_global_ride_preview_welcome,
            "serviceTitle" to serviceTitle, "serviceColor" to serviceColor, "welcomePages" to welcomePages
        )

        /**
         * The key is "Pricing", capitalised like the parameter, so the destination must read it
         * under that exact name.
         */
        fun actionGlobalViewPassengerCount(Pricing: Array<PricingNto>, torvaVexServiceId: String): NavDirections =
            action(ViewIds.action_global_view_passenger_count, "Pricing" to Pricing, "torvaVexServiceId" to torvaVexServiceId)

        /**
         * When called with no arguments, the defaults are a FAVORITE with the STAR icon, not
         * opened from the list.
         */
        fun actionGlobalAddFavorite(
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR,
            isFromList: Boolean = false
        ): NavDirections = action(
            ViewIds.action_global_add_favorite,
            "smartLocationType" to smartLocationType, "smartLocationIcon" to smartLocationIcon, "isFromList" to isFromList
        )

        /**
         * Like actionGlobalAddFavorite but with a location and without isFromList.
         */
        fun actionGlobalShowAddFavoriteDialog(
            location: LatLng,
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR
        ): NavDirections = action(
            ViewIds.action_global_show_add_favorite_dialog,
            "location" to location, "smartLocationType" to smartLocationType, "smartLocationIcon" to smartLocationIcon
        )

        /**
         * declineButtonText defaults to null and is still bundled under its key.
         */
        fun actionGlobalTurnGpsOn(declineButtonText: String? = null): NavDirections =
            action(ViewIds.action_global_turn_gps_on, "declineButtonText" to declineButtonText)

        fun actionGlobalSafetyWithShareDialog(fromWhere: String?): NavDirections =
            action(ViewIds.action_global_safety_with_share_dialog, "fromWhere" to fromWhere)

        /**
         * Tells the guide screen whether to go on to request a ride, and for which service id.
         */
        fun actionGlobalToGuideScreen(shouldRequestRide: Boolean, torvaVexServiceId: String): NavDirections =
            action(
                ViewIds.action_global_to_guide_screen,
                "shouldRequestRide" to shouldRequestRide, "torvaVexServiceId" to torvaVexServiceId
            )

        /**
         * No arguments; the dialog gets an empty Bundle.
         */
        fun actionGlobalNoInternetDialog(): NavDirections = ActionOnlyNavDirections(ViewIds.action_global_no_internet_dialog)

        fun actionGlobalVoucherDialog(): NavDirections = ActionOnlyNavDirections(ViewIds.action_global_voucher_dialog)

        /**
         * initiateByVoice and removeTopMargin default to false; the other three may be null and
         * are bundled under their keys anyway.
         */
        fun actionHomeToSearch(
            cameraLocation: Coordinates?,
            searchText: String?,
            carpoolOrigin: OriginPoiNto?,
            initiateByVoice: Boolean = false,
            removeTopMargin: Boolean = false
        ): NavDirections = action(
            ViewIds.action_home_to_search,
            "cameraLocation" to cameraLocation, "searchText" to searchText, "carpoolOrigin" to carpoolOrigin,
            "initiateByVoice" to initiateByVoice, "removeTopMargin" to removeTopMargin
        )
    }
}
