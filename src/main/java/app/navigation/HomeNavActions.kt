/*
 * Builds the NavDirections objects that screens use to move around the ride navigation graph.
 * Almost every companion function passes its arguments unchanged, in order, to the matching
 * RideNavGraphDirections call, sometimes adding Kotlin default values. Two functions return
 * ActionOnlyNavDirections, which carry only an action id. The direct ride request action is built
 * here as DirectRideRequestAction, which packs its one argument into a Bundle itself. No state is
 * kept, so every call returns a new object and calls can come in any order.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalrerex.cartographer.LatLng
import java.io.Serializable
import app.ride.navigation.R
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
import taxi.tap30.passenger.EvvoMexNto
import taxi.tap30.passenger.SurgePriceChangeRequestNto
import taxi.tap30.passenger.SurgePricingInfoNto
import taxi.tap30.passenger.datastore.TorvaVexRequestDescription
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.EstimatedPrice
import taxi.tap30.passenger.domain.entity.FavoriteType
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.SearchFullScreenSource

class HomeNavActions {

    /**
     * Being a data class, two instances with equal rideInformation are equal and hash alike, so
     * comparisons of directions depend only on that value.
     */
    data class DirectRideRequestAction(
        val rideInformation: EvvoMexNto
    ) : NavDirections {
        /**
         * The id is the same for every instance; only the Bundle contents vary.
         */
        override val actionId = R.id.actionDestinationToDirectRideRequest

        /**
         * A new Bundle is built on every read, so a caller that changes a returned Bundle does not
         * affect later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made on the declared class EvvoMexNto, not on the runtime object,
                // so every instance takes the same branch; if the type is both Parcelable and
                // Serializable, the Parcelable branch wins. The key "rideInformation" is the name
                // the receiving side must read.
                if (Parcelable::class.java.isAssignableFrom(EvvoMexNto::class.java)) {
                    result.putParcelable("rideInformation", this.rideInformation as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EvvoMexNto::class.java)) {
                    // This branch is reached only when EvvoMexNto is Serializable but not
                    // Parcelable.
                    result.putSerializable("rideInformation", this.rideInformation as Serializable)
                } else {
                    // The failure happens when arguments is read, for example when the directions
                    // are handed to navigation, not when the action is constructed, so building
                    // the object always succeeds.
                    throw java.lang.UnsupportedOperationException(
                        "${EvvoMexNto::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The Bundle holds exactly one entry, under "rideInformation".
                return result
            }

        /**
         * Replaces the data-class default so the text names the action rather than the class, for
         * example "ActionDestinationToDirectRideRequest(rideInformation=...)".
         */
        override fun toString(): String =
            "ActionDestinationToDirectRideRequest(rideInformation=$rideInformation)"
    }

    /**
     * Companion members are called as HomeNavActions.actionX(...) with no instance, and they share
     * nothing between calls.
     */
    companion object {
        // Destination -> Direct Ride Request
        fun actionDestinationToDirectRideRequest(rideInformation: EvvoMexNto): NavDirections {
            // Unlike its siblings, this one does not delegate to RideNavGraphDirections; it wraps
            // the argument in the local action class above.
            return DirectRideRequestAction(rideInformation)
        }

        // Destination -> Loyalty
        fun actionDestinationToLoyalty(): NavDirections {
            // ActionOnlyNavDirections supplies an empty arguments Bundle, so the target gets no
            // parameters.
            return ActionOnlyNavDirections(R.id.action_destination_to_loyalty)
        }

        // Destination -> Onboarding
        fun actionDestinationToOnborading(): NavDirections {
            return RideNavGraphDirections.actionDestinationToOnborading()
        }

        // Destination -> Origin
        fun actionDestinationToOrigin(request: RequestRideNavigationParams?): NavDirections {
            // A null request is passed through unchanged; no check or default is applied here.
            return RideNavGraphDirections.actionDestinationToOrigin(request)
        }

        fun actionFavoriteDialog(): NavDirections {
            return RideNavGraphDirections.actionFavoriteDialog()
        }

        fun actionFavoriteList(): NavDirections {
            return RideNavGraphDirections.actionFavoriteList()
        }

        // DestinationSelectionView -> DraneRelView
        fun actionDestinationSelectionViewToDraneRelView(
            smartLocation: SmartLocationNto,
            origin: Coordinates,
            userDestination: Coordinates
        ): NavDirections {
            // The arguments are passed by position and origin and userDestination are both
            // Coordinates, so swapping them at a call site still compiles but sends the points the
            // wrong way round.
            return RideNavGraphDirections.actionDestinationSelectionViewToDraneRelView(
                smartLocation, origin, userDestination
            )
        }

        fun actionGlobalGuideScreenDestination(
            description: String,
            title: String? = null,
            header: String? = null
        ): NavDirections {
            // Only description is required; a caller that passes just the description sends null
            // for both title and header.
            return RideNavGraphDirections.actionGlobalGuideScreenDestination(description, title, header)
        }

        fun actionHomeToSearchFullScreen(
            userPosition: Coordinates?,
            requestParams: RequestRideNavigationParams?,
            source: SearchFullScreenSource = SearchFullScreenSource.Default,
            userAuthenticated: Boolean = false
        ): NavDirections {
            // With only the two required values given, source is SearchFullScreenSource.Default
            // and userAuthenticated is false.
            return RideNavGraphDirections.actionHomeToSearchFullScreen(
                userPosition, requestParams, source, userAuthenticated
            )
        }

        fun actionOpenDestinationScreen(requestRideNavigationParams: RequestRideNavigationParams?): NavDirections {
            return RideNavGraphDirections.actionOpenDestinationScreen(requestRideNavigationParams)
        }

        /**
         * Separate from actionOpenDestinationScreen above; the two call different
         * RideNavGraphDirections actions with the same kind of parameter.
         */
        fun actionOpenNewDestinationScreen(params: RequestRideNavigationParams?): NavDirections {
            return RideNavGraphDirections.actionOpenNewDestinationScreen(params)
        }

        fun actionOpenFavoriteSuggestion(coordinate: LatLng): NavDirections {
            return RideNavGraphDirections.actionOpenFavoriteSuggestion(coordinate)
        }

        fun actionOpenOriginSelectionView(
            isPickUp: Boolean = false,
            isDestination: Boolean = false,
            screenParams: OriginScreenParams? = null
        ): NavDirections {
            // Both flags default to false and nothing here stops a caller from setting both to
            // true.
            return RideNavGraphDirections.actionOpenOriginSelectionView(isPickUp, isDestination, screenParams)
        }

        fun actionOriginToPickupSuggestion(suggestion: PickUpSuggestion): NavDirections {
            return RideNavGraphDirections.actionOriginToPickupSuggestion(suggestion)
        }

        fun actionPickupSuggestionScreen(params: TorvaVexRequestData): NavDirections {
            return RideNavGraphDirections.actionPickupSuggestionScreen(params)
        }

        fun actionPrebookDatePicker(
            origin: Place,
            destinations: Array<Place>,
            pricingId: Int,
            serviceKey: String
        ): NavDirections {
            // destinations is passed as an Array in the order given, and pricingId and serviceKey
            // go through unchanged.
            return RideNavGraphDirections.actionPrebookDatePicker(origin, destinations, pricingId, serviceKey)
        }

        fun actionRequestOptionsDialog(
            requestDescription: TorvaVexRequestDescription,
            requestButtonTitle: String
        ): NavDirections {
            return RideNavGraphDirections.actionRequestOptionsDialog(requestDescription, requestButtonTitle)
        }

        fun actionTorvaVexToPickupSuggestion(suggestion: PickUpSuggestion): NavDirections {
            return RideNavGraphDirections.actionTorvaVexToPickupSuggestion(suggestion)
        }

        fun actionShowChangePriceDialog(
            lastPrice: Long,
            currentPrice: Long,
            currency: String
        ): NavDirections {
            // lastPrice and currentPrice share the Long type, so the compiler cannot catch them
            // being swapped; lastPrice must come first.
            return RideNavGraphDirections.actionShowChangePriceDialog(lastPrice, currentPrice, currency)
        }

        fun actionEvvoMex(): NavDirections {
            // Carries only the id action_smart_preview and no arguments, even though the function
            // is named actionEvvoMex.
            return ActionOnlyNavDirections(R.id.action_smart_preview)
        }

        fun actionSubmitPrebook(
            selectedTime: Long,
            origin: Place,
            destinations: Array<Place>,
            estimatedPrice: EstimatedPrice,
            pricingId: Int,
            serviceKey: String
        ): NavDirections {
            // selectedTime leads the argument list ahead of the same origin, destinations,
            // pricingId and serviceKey that actionPrebookDatePicker takes, plus estimatedPrice.
            return RideNavGraphDirections.actionSubmitPrebook(
                selectedTime, origin, destinations, estimatedPrice, pricingId, serviceKey
            )
        }

        fun actionSurgePriceChangeDestination(
            surgePricingInfo: SurgePricingInfoNto,
            priceChangeRequest: SurgePriceChangeRequestNto
        ): NavDirections {
            return RideNavGraphDirections.actionSurgePriceChangeDestination(surgePricingInfo, priceChangeRequest)
        }

        fun actionSurgeScreenDestination(surgePricingInfo: SurgePricingInfoNto): NavDirections {
            return RideNavGraphDirections.actionSurgeScreenDestination(surgePricingInfo)
        }

        fun actionToConfirmDestination(): NavDirections {
            return RideNavGraphDirections.actionToConfirmDestination()
        }

        fun actionToTorvaVexView(param: TorvaVexRequestData): NavDirections {
            return RideNavGraphDirections.actionToTorvaVexView(param)
        }

        fun actionToTorvaVexPopToOriginInclusive(param: TorvaVexRequestData): NavDirections {
            // This and actionToTorvaVexPopToOrigin below take the same parameter and differ only
            // in which RideNavGraphDirections action they call.
            return RideNavGraphDirections.actionToTorvaVexPopToOriginInclusive(param)
        }

        fun actionToTorvaVexPopToOrigin(param: TorvaVexRequestData): NavDirections {
            return RideNavGraphDirections.actionToTorvaVexPopToOrigin(param)
        }

        fun actionAddFavoriteSubmit(
            location: LatLng,
            favoriteType: FavoriteType = FavoriteType.REGULAR,
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            editMode: Boolean = false
        ): NavDirections {
            // Called with only a location, this sends FavoriteType.REGULAR,
            // SmartLocationType.FAVORITE and editMode false.
            return RideNavGraphDirections.actionAddFavoriteSubmit(location, favoriteType, smartLocationType, editMode)
        }

        fun actionChangeFavorite(
            address: Int,
            title: String,
            favType: ConfirmChangeFavoriteType
        ): NavDirections {
            // address is an Int, not a coordinate, and goes through unchanged with the title and
            // favType.
            return RideNavGraphDirections.actionChangeFavorite(address, title, favType)
        }

        fun actionGlobalDestinationSelectionView(
            favoriteItemTitle: String?,
            favoriteItemSubtitle: String?,
            nto: OriginPoiNto?,
            params: DestinationScreenParams? = null
        ): NavDirections {
            // All three leading values may be null; params falls back to null when left out.
            return RideNavGraphDirections.actionGlobalDestinationSelectionView(
                favoriteItemTitle, favoriteItemSubtitle, nto, params
            )
        }

        fun actionGlobalNewDestinationSelectionView(
            favoriteItemTitle: String?,
            favoriteItemSubtitle: String?,
            nto: OriginPoiNto?,
            params: DestinationScreenParams? = null,
            husNumCameraWallet: Boolean = false
        ): NavDirections {
            // Same as actionGlobalDestinationSelectionView except for the target action and the
            // extra husNumCameraWallet flag, which defaults to false.
            return RideNavGraphDirections.actionGlobalNewDestinationSelectionView(
                favoriteItemTitle, favoriteItemSubtitle, nto, params, husNumCameraWallet
            )
        }

        fun actionGlobalOriginSelectionView(
            isPickUp: Boolean = false,
            isDestination: Boolean = false,
            originScreenParams: OriginScreenParams? = null
        ): NavDirections {
            return RideNavGraphDirections.actionGlobalOriginSelectionView(isPickUp, isDestination, originScreenParams)
        }

        fun actionGlobalNewOriginSelectionView(
            isPickUp: Boolean = false,
            isDestination: Boolean = false,
            originScreenParams: OriginScreenParams? = null
        ): NavDirections {
            // Takes the same parameters and defaults as actionGlobalOriginSelectionView but
            // targets a different action.
            return RideNavGraphDirections.actionGlobalNewOriginSelectionView(isPickUp, isDestination, originScreenParams)
        }

        fun actionGlobalTorvaVexWelcome(
            serviceTitle: String,
            offerPrice: Int,
            welcomePages: TorvaVexWelcomeItemNto
        ): NavDirections {
            // offerPrice is an Int here, unlike the Long prices in actionShowChangePriceDialog.
            return RideNavGraphDirections.actionGlobalTorvaVexWelcome(serviceTitle, offerPrice, welcomePages)
        }

        fun actionGlobalViewPassengerCount(
            Pricing: Array<PricingNto>,
            torvaVexServiceId: String
        ): NavDirections {
            // The Pricing array is passed as given, including when it is empty.
            return RideNavGraphDirections.actionGlobalViewPassengerCount(Pricing, torvaVexServiceId)
        }

        fun actionGlobalAddFavorite(
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR,
            editMode: Boolean = false
        ): NavDirections {
            // With no arguments, this sends SmartLocationType.FAVORITE, SmartLocationIcon.STAR and
            // editMode false.
            return RideNavGraphDirections.actionGlobalAddFavorite(smartLocationType, smartLocationIcon, editMode)
        }

        fun actionGlobalShowAddFavoriteDialog(
            location: LatLng,
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR
        ): NavDirections {
            // Shares the type and icon defaults of actionGlobalAddFavorite but also needs a
            // location and has no editMode.
            return RideNavGraphDirections.actionGlobalShowAddFavoriteDialog(location, smartLocationType, smartLocationIcon)
        }

        fun actionGlobalTurnGpsOn(title: String? = null): NavDirections {
            // A null title is sent when none is given.
            return RideNavGraphDirections.actionGlobalTurnGpsOn(title)
        }

        fun actionGlobalSafetyWithShareDialog(firstTitle: String?): NavDirections {
            // firstTitle may be null but has no default, so every caller must pass it.
            return RideNavGraphDirections.actionGlobalSafetyWithShareDialog(firstTitle)
        }

        fun actionGlobalToGuideScreen(enforceAvBackground: Boolean, torvaVexServiceId: String): NavDirections {
            // Both values are required, with no defaults.
            return RideNavGraphDirections.actionGlobalToGuideScreen(enforceAvBackground, torvaVexServiceId)
        }

        fun actionGlobalNoInternetDialog(): NavDirections {
            return RideNavGraphDirections.actionGlobalNoInternetDialog()
        }

        fun actionGlobalVoucherDialog(): NavDirections {
            return RideNavGraphDirections.actionGlobalVoucherDialog()
        }

        fun actionHomeToSearch(
            latLng: Coordinates?,
            query: String?,
            nto: OriginPoiNto?,
            searchForOrigin: Boolean = false,
            autoFocus: Boolean = false
        ): NavDirections {
            // With only the three nullable values given, searchForOrigin and autoFocus are both
            // false.
            return RideNavGraphDirections.actionHomeToSearch(latLng, query, nto, searchForOrigin, autoFocus)
        }
    }
}
