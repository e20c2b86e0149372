/*
 * Builds the NavDirections objects that a navigation controller uses to move between screens. Each
 * nested data class pairs one R.id action with the typed values its destination expects. Its
 * arguments getter writes those values into a new Bundle under fixed string keys. Object values go
 * through a check that prefers Parcelable, falls back to Serializable and, for most types,
 * otherwise throws UnsupportedOperationException. The companion object offers one factory per
 * action, and the receiving screen must read each key with the same name and type written here.
 */
package navigation

import android.os.Bundle
import android.os.Parcelable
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
import taxi.tap30.passenger.domain.entity.TimeEpoch

// Navigation actions of the graph, each packing its typed arguments into a Bundle.
class NavGraphDirections {
    /**
     * Holds the full prebook submission: reservation time, origin, a destination array that may
     * hold null entries, the price estimate, the passenger count and the service key. As a data
     * class with an Array property, its equals and hashCode compare destinations by array
     * identity, not by content.
     */
    data class ActionSubmitPrebook(
        val reservedTime: TimeEpoch, 
        val origin: Place, 
        val destinations: Array<Place?>, 
        val estimatedPrice: EstimatedPrice, 
         val numberOfPassenger: Int
        , val serviceKey: String) : NavDirections {
        /**
         * The id is fixed per class, so the class chosen decides which graph action runs; the
         * argument values never affect it.
         */
        override val actionId = R.id.action_submit_prebook
        /**
         * This is a getter, not a stored Bundle. Every read builds and returns a new Bundle, so a
         * caller that edits the returned Bundle changes neither this object nor the next read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The test is on the declared class TimeEpoch, not on the runtime value, so it
                // gives the same answer on every call. A type that is both Parcelable and
                // Serializable is stored with putParcelable, because that branch is tried first.
                if (Parcelable::class.java.isAssignableFrom(TimeEpoch::class.java)) {
                    result.putParcelable("reservedTime", this.reservedTime as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(TimeEpoch::class.java)) {
                    // Reached only when TimeEpoch is Serializable but not Parcelable. The receiver
                    // then has to read "reservedTime" as a Serializable rather than as a
                    // Parcelable.
                    result.putSerializable("reservedTime", this.reservedTime as java.io.Serializable)
                } else {
                    // Thrown from the getter, so constructing the action never fails. The error
                    // surfaces only when arguments is read, which is when navigation consumes the
                    // directions. The same holds for every throwing branch in this class and the
                    // classes below.
                    throw UnsupportedOperationException(TimeEpoch::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
                    result.putParcelable("origin", this.origin as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(Place::class.java)) {
                    result.putSerializable("origin", this.origin as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(Place::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // There is no Parcelable or Serializable test for the array: it goes straight to
                // putParcelableArray, so its runtime element type has to be Parcelable for the
                // cast to succeed. Null slots permitted by Array<Place?> are kept. For example,
                // [p1, null, p2] is stored with three slots, the middle one null.
                result.putParcelableArray("destinations", this.destinations as Array<Parcelable?>)
                if (Parcelable::class.java.isAssignableFrom(EstimatedPrice::class.java)) {
                    result.putParcelable("estimatedPrice", this.estimatedPrice as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(EstimatedPrice::class.java)) {
                    result.putSerializable("estimatedPrice", this.estimatedPrice as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(EstimatedPrice::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Primitive and String values skip the type check and are written directly.
                // numberOfPassenger must be read back with getInt, because a Bundle read with a
                // different numeric type returns that type's default instead of the stored number.
                result.putInt("numberOfPassenger", this.numberOfPassenger)
                result.putString("serviceKey", this.serviceKey)
                return result
            }
    }
    /**
     * Carries the same origin, destinations, passenger count and service key as
     * ActionSubmitPrebook, without the reserved time and price. Its destinations array does not
     * admit null entries. The shared values use the same key names, so a screen reading both
     * Bundles can use one set of keys.
     */
    data class ActionPrebookDatePicker(val origin: Place, val destinations: Array<Place>,  val numberOfPassenger: Int
        , val serviceKey: String) : NavDirections {
        override val actionId = R.id.action_prebook_date_picker
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
                    result.putParcelable("origin", this.origin as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(Place::class.java)) {
                    result.putSerializable("origin", this.origin as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(Place::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The same direct array cast as in ActionSubmitPrebook. An empty destinations
                // array is stored as an empty Parcelable array, not omitted, so the key is always
                // present.
                result.putParcelableArray("destinations", this.destinations as Array<Parcelable?>)
                result.putInt("numberOfPassenger", this.numberOfPassenger)
                result.putString("serviceKey", this.serviceKey)
                return result
            }
    }
    /**
     * fromWhere is nullable but has no default, so every caller must pass it explicitly. A null is
     * still written under "fromWhere", leaving the key present with a null value.
     */
    data class ActionGlobalSafetyWithShareDialog(
         val fromWhere: String?
        ) : NavDirections {
        override val actionId = R.id.action_global_safety_with_share_dialog
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("fromWhere", this.fromWhere)
                return result
            }
    }
    /**
     * Wraps one TorvaVexRequestData under the singular key "param". ActionPickupSuggestionScreen
     * writes the same type under "params", so a reader must use the key of the action that brought
     * it there.
     */
    data class ActionToTorvaVexView(
        val param: TorvaVexRequestData
        ) : NavDirections {
        /**
         * The id constant is action_to_ride_preview_view. Its wording differs from the class name,
         * but this line is the only link between the class and the graph.
         */
        override val actionId = R.id.action_to_ride_preview_view
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TorvaVexRequestData::class.java)) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(TorvaVexRequestData::class.java)) {
                    result.putSerializable("param", this.param as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(TorvaVexRequestData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
    /**
     * Differs from ActionToTorvaVexView only by its action id; the pop behaviour belongs to
     * that id in the graph.
     */
    data class ActionToTorvaVexPopToOrigin(
        val param: TorvaVexRequestData

        ) : NavDirections {
        override val actionId = R.id.actionToTorvaVexPopToOrigin
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TorvaVexRequestData::class.java)) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(TorvaVexRequestData::class.java)) {
                    result.putSerializable("param", this.param as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(TorvaVexRequestData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
    /**
     * A third class carrying the single "param" argument. It builds exactly the same Bundle as
     * ActionToTorvaVexView and ActionToTorvaVexPopToOrigin and is told apart from them only by
     * actionToTorvaVexPopToOriginInclusive.
     */
    data class ActionToTorvaVexPopToOriginInclusive(
         val param: TorvaVexRequestData
        ) : NavDirections {
        override val actionId = R.id.actionToTorvaVexPopToOriginInclusive
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TorvaVexRequestData::class.java)) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(TorvaVexRequestData::class.java)) {
                    result.putSerializable("param", this.param as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(TorvaVexRequestData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
    /**
     * Takes three required values: the smart location and two Coordinates. origin and
     * userDestination share a type but go under different keys. Swapping the two constructor
     * arguments therefore still compiles and produces a Bundle with the points reversed.
     */
    data class ActionDestinationSelectionViewToDraneRelView(
         val smartLocation: SmartLocationNto, 
         val origin: Coordinates, 
         val userDestination: Coordinates
        ) : NavDirections {
        /**
         * This id constant is the only tie between this class and a graph action; its wording
         * differs from the class name.
         */
        override val actionId = R.id.action_destination_selection_view_to_destination_suggestion_view
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SmartLocationNto::class.java)) {
                    result.putParcelable("smartLocation", this.smartLocation as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(SmartLocationNto::class.java)) {
                    result.putSerializable("smartLocation", this.smartLocation as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(SmartLocationNto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Coordinates is checked once for each of the two keys. Both checks test the same
                // class and give the same answer, so origin and userDestination are always stored
                // the same way.
                if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java)) {
                    result.putParcelable("origin", this.origin as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
                    result.putSerializable("origin", this.origin as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(Coordinates::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java)) {
                    result.putParcelable("userDestination", this.userDestination as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
                    result.putSerializable("userDestination", this.userDestination as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(Coordinates::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
    /**
     * Holds the old and new passenger shares as Longs plus a currency string. No relation between
     * the two amounts is checked, so an equal or lower new share passes through exactly as given.
     */
    data class ActionShowChangePriceDialog(
         val oldPassengerShare: Long, 
         val newPassengerShare: Long, 
         val currency: String
        ) : NavDirections {
        override val actionId = R.id.action_show_change_price_dialog
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Written with putLong. A share of 150000 must be read with getLong; reading it
                // with getInt returns the default instead of 150000.
                result.putLong("oldPassengerShare", this.oldPassengerShare)
                result.putLong("newPassengerShare", this.newPassengerShare)
                result.putString("currency", this.currency)
                return result
            }
    }
    /**
     * Only location is required. With the defaults, a call with just a location stores
     * smartLocationType FAVORITE and smartLocationIcon STAR alongside it.
     */
    data class ActionGlobalShowAddFavoriteDialog(
         val location: LatLng, 
         val smartLocationType: SmartLocationType = SmartLocationType.FAVORITE, 
         val smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR
        ) : NavDirections {
        override val actionId = R.id.action_global_show_add_favorite_dialog
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The type and icon checks have no else branch, unlike the check for location
                // below. If either class were neither Parcelable nor Serializable, its key would
                // be left out of the Bundle with no error. The order of the puts has no effect,
                // since the Bundle is keyed by name.
                if (Parcelable::class.java.isAssignableFrom(SmartLocationType::class.java)) {
                    result.putParcelable("smartLocationType", this.smartLocationType as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(SmartLocationType::class.java)) {
                    result.putSerializable("smartLocationType", this.smartLocationType as java.io.Serializable)
                }
                if (Parcelable::class.java.isAssignableFrom(SmartLocationIcon::class.java)) {
                    result.putParcelable("smartLocationIcon", this.smartLocationIcon as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(SmartLocationIcon::class.java)) {
                    result.putSerializable("smartLocationIcon", this.smartLocationIcon as java.io.Serializable)
                }
                if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
                    result.putParcelable("location", this.location as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
                    result.putSerializable("location", this.location as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(LatLng::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
    /**
     * description is required and comes first in the constructor, though it is written last. title
     * and buttonText default to null; a null is still stored under its key, so the receiver sees
     * the key present with no value.
     */
    data class ActionGlobalGuideScreenDestination(
        val description: String, val title: String? = null, val buttonText: String? = null) : NavDirections {
        override val actionId = R.id.action_global_guide_screen_destination
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("buttonText", this.buttonText)
                result.putString("description", this.description)
                return result
            }
    }
    /**
     * Holds one required SurgePricingInfoNto under "surgePricingInfo".
     * ActionSurgePriceChangeDestination writes the same key the same way, so a screen reached by
     * either action can read it identically.
     */
    data class ActionSurgeScreenDestination(
         val surgePricingInfo: SurgePricingInfoNto
        ) : NavDirections {
        override val actionId = R.id.action_surge_screen_destination
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SurgePricingInfoNto::class.java)) {
                    result.putParcelable("surgePricingInfo", this.surgePricingInfo as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(SurgePricingInfoNto::class.java)) {
                    result.putSerializable("surgePricingInfo", this.surgePricingInfo as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(SurgePricingInfoNto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
    /**
     * Adds a SurgePriceChangeRequestNto next to the surge pricing info. Each value has its own
     * type check, and either check can throw when the Bundle is read.
     */
    data class ActionSurgePriceChangeDestination(
        val surgePricingInfo: SurgePricingInfoNto,
        val priceChangeRequest: SurgePriceChangeRequestNto
        ) : NavDirections {
        override val actionId = R.id.action_surge_price_change_destination
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SurgePricingInfoNto::class.java)) {
                    result.putParcelable("surgePricingInfo", this.surgePricingInfo as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(SurgePricingInfoNto::class.java)) {
                    result.putSerializable("surgePricingInfo", this.surgePricingInfo as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(SurgePricingInfoNto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(SurgePriceChangeRequestNto::class.java)) {
                    result.putParcelable("priceChangeRequest", this.priceChangeRequest as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(SurgePriceChangeRequestNto::class.java)) {
                    result.putSerializable("priceChangeRequest", this.priceChangeRequest as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(SurgePriceChangeRequestNto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
    /**
     * All three arguments have defaults, so a call with none is valid. It yields is_edit=false,
     * has_reset_everything=false and a null params entry.
     */
    data class ActionGlobalOriginSelectionView(
        val isEdit: Boolean = false, 
        val hasResetEverything: Boolean = false, 
        val params: OriginScreenParams? = null) : NavDirections {
        override val actionId = R.id.action_global_origin_selection_view
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // These keys are snake_case ("is_edit", "has_reset_everything"), unlike the
                // camelCase "isEdit" written by ActionGlobalNewDestinationSelectionView. The
                // receiver must use these exact strings.
                result.putBoolean("is_edit", this.isEdit)
                result.putBoolean("has_reset_everything", this.hasResetEverything)
                // The cast is to Parcelable?, so a null params is stored as a null value. There is
                // no else branch: if OriginScreenParams were neither Parcelable nor Serializable,
                // the key would be absent instead of an exception being raised.
                if (Parcelable::class.java.isAssignableFrom(OriginScreenParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable?)
                } else if (java.io.Serializable::class.java.isAssignableFrom(OriginScreenParams::class.java)) {
                    result.putSerializable("params", this.params as java.io.Serializable?)
                }
                return result
            }
    }
    /**
     * Has the same three arguments, defaults and keys as ActionGlobalOriginSelectionView; only the
     * action id differs. A change to that Bundle layout has to be repeated here and in
     * ActionOpenOriginSelectionView to stay consistent.
     */
    data class ActionGlobalNewOriginSelectionView(
        val isEdit: Boolean = false, 
        val hasResetEverything: Boolean = false, 
        val params: OriginScreenParams? = null) : NavDirections {
        override val actionId = R.id.action_global_new_origin_selection_view
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("is_edit", this.isEdit)
                result.putBoolean("has_reset_everything", this.hasResetEverything)
                if (Parcelable::class.java.isAssignableFrom(OriginScreenParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable?)
                } else if (java.io.Serializable::class.java.isAssignableFrom(OriginScreenParams::class.java)) {
                    result.putSerializable("params", this.params as java.io.Serializable?)
                }
                return result
            }
    }
    /**
     * The third class with the identical origin-selection Bundle layout, bound to
     * action_open_origin_selection_view.
     */
    data class ActionOpenOriginSelectionView(
        val isEdit: Boolean = false, 
        val hasResetEverything: Boolean = false, 
        val params: OriginScreenParams? = null) : NavDirections {
        override val actionId = R.id.action_open_origin_selection_view
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("is_edit", this.isEdit)
                result.putBoolean("has_reset_everything", this.hasResetEverything)
                if (Parcelable::class.java.isAssignableFrom(OriginScreenParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable?)
                } else if (java.io.Serializable::class.java.isAssignableFrom(OriginScreenParams::class.java)) {
                    result.putSerializable("params", this.params as java.io.Serializable?)
                }
                return result
            }
    }
    /**
     * destinationId, relatedPoiId and relatedPoi are nullable but have no defaults, so callers
     * must pass them, even when the value is null. Only params defaults to null.
     */
    data class ActionGlobalDestinationSelectionView(
         val destinationId: String?, 
         val relatedPoiId: String?, 
         val relatedPoi: OriginPoiNto?, 
         val params: DestinationScreenParams? = null) : NavDirections {
        override val actionId = R.id.action_global_destination_selection_view
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("destinationId", this.destinationId)
                result.putString("relatedPoiId", this.relatedPoiId)
                // params and relatedPoi are handled differently. params has no else branch, while
                // relatedPoi throws if OriginPoiNto is neither Parcelable nor Serializable. That
                // throw depends only on the class, so it happens even when relatedPoi is null.
                if (Parcelable::class.java.isAssignableFrom(DestinationScreenParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable?)
                } else if (java.io.Serializable::class.java.isAssignableFrom(DestinationScreenParams::class.java)) {
                    result.putSerializable("params", this.params as java.io.Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
                    result.putParcelable("relatedPoi", this.relatedPoi as Parcelable?)
                } else if (java.io.Serializable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
                    result.putSerializable("relatedPoi", this.relatedPoi as java.io.Serializable?)
                } else {
                    throw UnsupportedOperationException(OriginPoiNto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
    /**
     * Has the same four keys as ActionGlobalDestinationSelectionView, written the same way, plus
     * an isEdit flag.
     */
    data class ActionGlobalNewDestinationSelectionView(
        val destinationId: String?,
        val relatedPoiId: String?,
        val relatedPoi: OriginPoiNto?,
        val params: DestinationScreenParams? = null,
        val isEdit: Boolean = false
        ) : NavDirections {
        override val actionId = R.id.action_global_new_destination_selection_view
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("destinationId", this.destinationId)
                result.putString("relatedPoiId", this.relatedPoiId)
                if (Parcelable::class.java.isAssignableFrom(DestinationScreenParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable?)
                } else if (java.io.Serializable::class.java.isAssignableFrom(DestinationScreenParams::class.java)) {
                    result.putSerializable("params", this.params as java.io.Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
                    result.putParcelable("relatedPoi", this.relatedPoi as Parcelable?)
                } else if (java.io.Serializable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
                    result.putSerializable("relatedPoi", this.relatedPoi as java.io.Serializable?)
                } else {
                    throw UnsupportedOperationException(OriginPoiNto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // isEdit defaults to false. A caller that omits it gets the key present with
                // false, not an absent key.
                result.putBoolean("isEdit", this.isEdit)
                return result
            }
    }

    /**
     * Both values are a Boolean and a non-null String, written with no type checks, so reading
     * arguments on this action never throws.
     */
    data class ActionGlobalToGuideScreen(
        val shouldRequestRide: Boolean,
        val torvaVexServiceId: String,
    ) : NavDirections {
        override val actionId = R.id.action_global_to_guide_screen
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("shouldRequestRide", this.shouldRequestRide)
                result.putString("torvaVexServiceId", this.torvaVexServiceId)
                return result
            }
    }

    /**
     * Pairs a TorvaVexRequestDescription, checked and possibly throwing like the other object
     * arguments, with the button title string, which is written directly.
     */
    data class ActionRequestOptionsDialog(
         val requestDescription: TorvaVexRequestDescription, 
         val requestButtonTitle: String
        ) : NavDirections {
        override val actionId = R.id.action_request_options_dialog
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TorvaVexRequestDescription::class.java)) {
                    result.putParcelable("requestDescription", this.requestDescription as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(TorvaVexRequestDescription::class.java)) {
                    result.putSerializable("requestDescription", this.requestDescription as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(TorvaVexRequestDescription::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("requestButtonTitle", this.requestButtonTitle)
                return result
            }
    }
    /**
     * serviceColor is a plain Int written with putInt and is not converted. Whatever int the
     * caller passes reaches the receiver unchanged and must be read with getInt.
     */
    data class ActionGlobalTorvaVexWelcome(
         val serviceTitle: String,
         val serviceColor: Int,
         val welcomePages: TorvaVexWelcomeItemNto
        ) : NavDirections {
        override val actionId = R.id.action_global_ride_preview_welcome
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("serviceTitle", this.serviceTitle)
                result.putInt("serviceColor", this.serviceColor)
                if (Parcelable::class.java.isAssignableFrom(TorvaVexWelcomeItemNto::class.java)) {
                    result.putParcelable("welcomePages", this.welcomePages as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(TorvaVexWelcomeItemNto::class.java)) {
                    result.putSerializable("welcomePages", this.welcomePages as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(TorvaVexWelcomeItemNto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
    /**
     * id and title are written directly, while favType is checked and throws if
     * ConfirmChangeFavoriteType is neither Parcelable nor Serializable. Other actions here also
     * use "title" for different values, which causes no clash because each Bundle belongs to one
     * action.
     */
    data class ActionChangeFavorite(
         val id: Int,
         val title: String,
         val favType: ConfirmChangeFavoriteType
        ) : NavDirections {
        override val actionId = R.id.action_change_favorite
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("id", this.id)
                result.putString("title", this.title)
                if (Parcelable::class.java.isAssignableFrom(ConfirmChangeFavoriteType::class.java)) {
                    result.putParcelable("favType", this.favType as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(ConfirmChangeFavoriteType::class.java)) {
                    result.putSerializable("favType", this.favType as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(ConfirmChangeFavoriteType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
    /**
     * Called with no arguments, it yields smartLocationType FAVORITE, smartLocationIcon STAR and
     * isFromList false. Neither enum-like value has a throwing branch, so this getter never throws
     * from a type check.
     */
    data class ActionGlobalAddFavorite(
        val smartLocationType: SmartLocationType = SmartLocationType.FAVORITE, 
        val smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR, 
        val isFromList: Boolean = false
        ) : NavDirections {
        override val actionId = R.id.action_global_add_favorite
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SmartLocationType::class.java)) {
                    result.putParcelable("smartLocationType", this.smartLocationType as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(SmartLocationType::class.java)) {
                    result.putSerializable("smartLocationType", this.smartLocationType as java.io.Serializable)
                }
                if (Parcelable::class.java.isAssignableFrom(SmartLocationIcon::class.java)) {
                    result.putParcelable("smartLocationIcon", this.smartLocationIcon as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(SmartLocationIcon::class.java)) {
                    result.putSerializable("smartLocationIcon", this.smartLocationIcon as java.io.Serializable)
                }
                result.putBoolean("isFromList", this.isFromList)
                return result
            }
    }
    /**
     * location is required; the other three default to REGULAR, FAVORITE and false. Unlike
     * ActionGlobalAddFavorite, it carries a FavoriteType and no icon.
     */
    data class ActionAddFavoriteSubmit(
        val location: LatLng, 
        val favoriteType: FavoriteType = FavoriteType.REGULAR, 
        val smartLocationType: SmartLocationType = SmartLocationType.FAVORITE, 
        val isFromList: Boolean = false
        ) : NavDirections {
        override val actionId = R.id.action_add_favorite_submit
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // favoriteType and smartLocationType drop their key silently if their class is
                // neither Parcelable nor Serializable. location, checked next, throws in that case
                // instead.
                if (Parcelable::class.java.isAssignableFrom(FavoriteType::class.java)) {
                    result.putParcelable("favoriteType", this.favoriteType as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(FavoriteType::class.java)) {
                    result.putSerializable("favoriteType", this.favoriteType as java.io.Serializable)
                }
                if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
                    result.putParcelable("location", this.location as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
                    result.putSerializable("location", this.location as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(LatLng::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(SmartLocationType::class.java)) {
                    result.putParcelable("smartLocationType", this.smartLocationType as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(SmartLocationType::class.java)) {
                    result.putSerializable("smartLocationType", this.smartLocationType as java.io.Serializable)
                }
                result.putBoolean("isFromList", this.isFromList)
                return result
            }
    }

    /**
     * The property and its Bundle key are both the capitalized "Pricing", and the receiver must
     * read that exact key. As with the other array arguments, data-class equality compares the
     * array by reference.
     */
    data class ActionGlobalViewPassengerCount(
        val Pricing: Array<PricingNto>,
        val torvaVexServiceId: String
        ) : NavDirections {
        override val actionId = R.id.action_global_view_passenger_count
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The array goes straight to putParcelableArray. An empty array is stored as
                // empty, not dropped.
                result.putParcelableArray("Pricing", this.Pricing as Array<Parcelable?>)
                result.putString("torvaVexServiceId", this.torvaVexServiceId)
                return result
            }
    }
    /**
     * cameraLocation and params are nullable with no defaults. source defaults to
     * SearchFullScreenSource.Default, and isVoiceSearch defaults to false.
     */
    data class ActionHomeToSearchFullScreen(
         val cameraLocation: Coordinates?, 
         val params: RequestRideNavigationParams?, 
         val source: SearchFullScreenSource = SearchFullScreenSource.Default, 
         val isVoiceSearch: Boolean = false
        ) : NavDirections {
        override val actionId = R.id.action_home_to_search_full_screen
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is on Coordinates, not on the value. A null cameraLocation is still
                // written, as a null Parcelable or Serializable depending on the class.
                if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java)) {
                    result.putParcelable("cameraLocation", this.cameraLocation as Parcelable?)
                } else if (java.io.Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
                    result.putSerializable("cameraLocation", this.cameraLocation as java.io.Serializable?)
                } else {
                    throw UnsupportedOperationException(Coordinates::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // source has no throwing branch, so it is left out of the Bundle only if its class
                // is neither Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(SearchFullScreenSource::class.java)) {
                    result.putParcelable("source", this.source as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(SearchFullScreenSource::class.java)) {
                    result.putSerializable("source", this.source as java.io.Serializable)
                }
                if (Parcelable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable?)
                } else if (java.io.Serializable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
                    result.putSerializable("params", this.params as java.io.Serializable?)
                } else {
                    throw UnsupportedOperationException(RequestRideNavigationParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("isVoiceSearch", this.isVoiceSearch)
                return result
            }
    }
    /**
     * Writes cameraLocation, searchText, carpoolOrigin and two flags. Both flags default to false
     * and are always present in the Bundle.
     */
    data class ActionHomeToSearch(
        val cameraLocation: Coordinates?, 
        val searchText: String?, 
        val carpoolOrigin: OriginPoiNto?, 
        val initiateByVoice: Boolean = false, 
        val removeTopMargin: Boolean = false
        ) : NavDirections {
        override val actionId = R.id.action_home_to_search
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java)) {
                    result.putParcelable("cameraLocation", this.cameraLocation as Parcelable?)
                } else if (java.io.Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
                    result.putSerializable("cameraLocation", this.cameraLocation as java.io.Serializable?)
                } else {
                    throw UnsupportedOperationException(Coordinates::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("searchText", this.searchText)
                // This is the OriginPoiNto type that the destination-selection actions store as
                // "relatedPoi"; here it is keyed "carpoolOrigin".
                if (Parcelable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
                    result.putParcelable("carpoolOrigin", this.carpoolOrigin as Parcelable?)
                } else if (java.io.Serializable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
                    result.putSerializable("carpoolOrigin", this.carpoolOrigin as java.io.Serializable?)
                } else {
                    throw UnsupportedOperationException(OriginPoiNto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("initiateByVoice", this.initiateByVoice)
                result.putBoolean("removeTopMargin", this.removeTopMargin)
                return result
            }
    }
    /**
     * Has the same single "suggestion" argument and handling as ActionTorvaVexToPickupSuggestion;
     * the two differ only in action id.
     */
    data class ActionOriginToPickupSuggestion(
         val suggestion: PickUpSuggestion
        ) : NavDirections {
        override val actionId = R.id.action_origin_to_pickup_suggestion
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PickUpSuggestion::class.java)) {
                    result.putParcelable("suggestion", this.suggestion as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(PickUpSuggestion::class.java)) {
                    result.putSerializable("suggestion", this.suggestion as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(PickUpSuggestion::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
    data class ActionTorvaVexToPickupSuggestion(
         val suggestion: PickUpSuggestion
        ) : NavDirections {
        override val actionId = R.id.action_ride_preview_to_pickup_suggestion
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PickUpSuggestion::class.java)) {
                    result.putParcelable("suggestion", this.suggestion as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(PickUpSuggestion::class.java)) {
                    result.putSerializable("suggestion", this.suggestion as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(PickUpSuggestion::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
    /**
     * Carries TorvaVexRequestData under the plural "params", unlike the "param" key used by the
     * ActionToTorvaVex classes.
     */
    data class ActionPickupSuggestionScreen(
         val params: TorvaVexRequestData
        ) : NavDirections {
        override val actionId = R.id.action_pickup_suggestion_screen
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TorvaVexRequestData::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(TorvaVexRequestData::class.java)) {
                    result.putSerializable("params", this.params as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(TorvaVexRequestData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
    /**
     * declineButtonText defaults to null, and a null is still written, so the key is present in
     * every Bundle this class builds.
     */
    data class ActionGlobalTurnGpsOn(
        val declineButtonText: String? = null) : NavDirections {
        override val actionId = R.id.action_global_turn_gps_on
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("declineButtonText", this.declineButtonText)
                return result
            }
    }
    /**
     * LatLng is stored under "coordinate" here, but under "location" in the favorite dialog and
     * submit actions.
     */
    data class ActionOpenFavoriteSuggestion(
        val coordinate: LatLng
        ) : NavDirections {
        override val actionId = R.id.action_open_favorite_suggestion
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
                    result.putParcelable("coordinate", this.coordinate as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
                    result.putSerializable("coordinate", this.coordinate as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(LatLng::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
    /**
     * params is nullable with no default and is written under "params" whether null or not. The
     * getter throws only if RequestRideNavigationParams is neither Parcelable nor Serializable.
     */
    data class ActionOpenDestinationScreen(
         val params: RequestRideNavigationParams?
        ) : NavDirections {
        override val actionId = R.id.actionOpenDestinationScreen
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable?)
                } else if (java.io.Serializable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
                    result.putSerializable("params", this.params as java.io.Serializable?)
                } else {
                    throw UnsupportedOperationException(RequestRideNavigationParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
    /**
     * Has the same Bundle layout as ActionOpenDestinationScreen and
     * ActionOpenNewDestinationScreen; only the action id tells the three apart.
     */
    data class ActionDestinationToOrigin(
         val params: RequestRideNavigationParams?
        ) : NavDirections {
        override val actionId = R.id.action_destination_to_origin
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable?)
                } else if (java.io.Serializable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
                    result.putSerializable("params", this.params as java.io.Serializable?)
                } else {
                    throw UnsupportedOperationException(RequestRideNavigationParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
    data class ActionOpenNewDestinationScreen(
         val params: RequestRideNavigationParams?
        ) : NavDirections {
        override val actionId = R.id.actionOpenNewDestinationScreen
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable?)
                } else if (java.io.Serializable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
                    result.putSerializable("params", this.params as java.io.Serializable?)
                } else {
                    throw UnsupportedOperationException(RequestRideNavigationParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * The factories map one to one onto the data classes and return the NavDirections interface,
     * so callers never depend on a concrete class. Defaults are declared both here and on the
     * constructors. Because each factory passes every argument explicitly, the factory's own
     * defaults are the ones that apply when it is used.
     */
    companion object {
        fun actionAddFavoriteSubmit(
            location: LatLng, 
            favoriteType: FavoriteType = FavoriteType.REGULAR, 
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE, 
            isFromList: Boolean = false
        ): NavDirections = ActionAddFavoriteSubmit(location, favoriteType, smartLocationType, isFromList)
        fun actionChangeFavorite(
            id: Int, title: String, favType: ConfirmChangeFavoriteType
        ): NavDirections = ActionChangeFavorite(id, title, favType)
        fun actionDestinationSelectionViewToDraneRelView(
            smartLocation: SmartLocationNto, 
            origin: Coordinates, 
            userDestination: Coordinates
        ): NavDirections = ActionDestinationSelectionViewToDraneRelView(smartLocation, origin, userDestination)
        /**
         * ActionOnlyNavDirections carries only the id and an empty Bundle, so the destination
         * reached this way receives no values from here.
         */
        fun actionDestinationToOnborading(): NavDirections = ActionOnlyNavDirections(R.id.actionDestinationToOnborading)
        fun actionDestinationToOrigin(
            params: RequestRideNavigationParams?
        ): NavDirections = ActionDestinationToOrigin(params)
        fun actionFavoriteDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_favorite_dialog)
        fun actionFavoriteList(): NavDirections = ActionOnlyNavDirections(R.id.action_favorite_list)
        fun actionGlobalAddFavorite(
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE, 
            smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR, 
            isFromList: Boolean = false
        ): NavDirections = ActionGlobalAddFavorite(smartLocationType, smartLocationIcon, isFromList)
        fun actionGlobalDestinationSelectionView(
            destinationId: String?, 
            relatedPoiId: String?, 
            relatedPoi: OriginPoiNto?, 
            params: DestinationScreenParams? = null
        ): NavDirections = ActionGlobalDestinationSelectionView(destinationId, relatedPoiId, relatedPoi, params)
        fun actionGlobalGuideScreenDestination(
            description: String, title: String? = null, buttonText: String? = null
        ): NavDirections = ActionGlobalGuideScreenDestination(description, title, buttonText)
        /**
         * Passes params and isEdit after relatedPoi, in the constructor's parameter order. A
         * default given here overrides the constructor's default for callers of this factory.
         */
        fun actionGlobalNewDestinationSelectionView(
            destinationId: String?, 
            relatedPoiId: String?, 
            relatedPoi: OriginPoiNto?, 
            params: DestinationScreenParams? = null,
            isEdit: Boolean = false
        ): NavDirections = ActionGlobalNewDestinationSelectionView(destinationId, relatedPoiId, relatedPoi,params, isEdit)
        fun actionGlobalNewOriginSelectionView(
            isEdit: Boolean = false, 
            hasResetEverything: Boolean = false, 
            params: OriginScreenParams? = null
        ): NavDirections = ActionGlobalNewOriginSelectionView(isEdit, hasResetEverything, params)
        fun actionGlobalNoInternetDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_global_no_internet_dialog)
        fun actionGlobalOriginSelectionView(
            isEdit: Boolean = false, 
            hasResetEverything: Boolean = false, 
            params: OriginScreenParams? = null
        ): NavDirections = ActionGlobalOriginSelectionView(isEdit, hasResetEverything, params)
        fun actionGlobalTorvaVexWelcome(
            serviceTitle: String, 
            serviceColor: Int, 
            welcomePages: TorvaVexWelcomeItemNto
        ): NavDirections = ActionGlobalTorvaVexWelcome(serviceTitle, serviceColor, welcomePages)
        fun actionGlobalSafetyWithShareDialog(
            fromWhere: String?
        ): NavDirections = ActionGlobalSafetyWithShareDialog(fromWhere)
        fun actionGlobalShowAddFavoriteDialog(
            location: LatLng, 
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE, 
            smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR
        ): NavDirections = ActionGlobalShowAddFavoriteDialog(location, smartLocationType, smartLocationIcon)
        fun actionGlobalToGuideScreen(
            shouldRequestRide: Boolean,
            torvaVexServiceId: String,
        ): NavDirections = ActionGlobalToGuideScreen(shouldRequestRide, torvaVexServiceId)
        /**
         * The returned direction holds the caller's array itself. Changes made to that array
         * before arguments is read will show up in the Bundle.
         */
        fun actionGlobalViewPassengerCount(
            Pricing: Array<PricingNto>,
            torvaVexServiceId: String,
        ): NavDirections = ActionGlobalViewPassengerCount(Pricing, torvaVexServiceId)
        fun actionGlobalVoucherDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_global_voucher_dialog)
        fun actionGlobalTurnGpsOn(
            declineButtonText: String? = null
        ): NavDirections = ActionGlobalTurnGpsOn(declineButtonText)
        fun actionHomeToSearch(
            cameraLocation: Coordinates?, 
            searchText: String?, 
            carpoolOrigin: OriginPoiNto?, 
            initiateByVoice: Boolean = false, 
            removeTopMargin: Boolean = false
        ): NavDirections = ActionHomeToSearch(cameraLocation, searchText, carpoolOrigin, initiateByVoice, removeTopMargin)
        fun actionHomeToSearchFullScreen(
            cameraLocation: Coordinates?, 
            params: RequestRideNavigationParams?, 
            source: SearchFullScreenSource = SearchFullScreenSource.Default,
            isVoiceSearch: Boolean = false
        ): NavDirections = ActionHomeToSearchFullScreen(cameraLocation, params, source, isVoiceSearch)
        fun actionOpenDestinationScreen(
            params: RequestRideNavigationParams?
        ): NavDirections = ActionOpenDestinationScreen(params)
        fun actionOpenFavoriteSuggestion(
            coordinate: LatLng
        ): NavDirections = ActionOpenFavoriteSuggestion(coordinate)
        fun actionOpenNewDestinationScreen(
            params: RequestRideNavigationParams?
        ): NavDirections = ActionOpenNewDestinationScreen(params)
        fun actionOpenOriginSelectionView(
            isEdit: Boolean = false, 
            hasResetEverything: Boolean = false, 
            params: OriginScreenParams? = null
        ): NavDirections = ActionOpenOriginSelectionView(isEdit, hasResetEverything, params)
        fun actionOriginToPickupSuggestion(
            suggestion: PickUpSuggestion
        ): NavDirections = ActionOriginToPickupSuggestion(suggestion)
        fun actionPickupSuggestionScreen(
            params: TorvaVexRequestData
        ): NavDirections = ActionPickupSuggestionScreen(params)
        /**
         * destinations here is Array<Place>, while actionSubmitPrebook takes Array<Place?>. A
         * destination list containing null can only go through the submit action.
         */
        fun actionPrebookDatePicker(
            origin: Place, 
            destinations: Array<Place>,  
            numberOfPassenger: Int
            , serviceKey: String
        ): NavDirections = ActionPrebookDatePicker(origin, destinations, numberOfPassenger, serviceKey)
        fun actionRequestOptionsDialog(
            requestDescription: TorvaVexRequestDescription, 
            requestButtonTitle: String
        ): NavDirections = ActionRequestOptionsDialog(requestDescription, requestButtonTitle)
        fun actionTorvaVexToPickupSuggestion(
            suggestion: PickUpSuggestion
        ): NavDirections = ActionTorvaVexToPickupSuggestion(suggestion)
        fun actionShowChangePriceDialog(
            oldPassengerShare: Long, 
            newPassengerShare: Long, 
            currency: String
        ): NavDirections = ActionShowChangePriceDialog(oldPassengerShare, newPassengerShare, currency)
        /**
         * Returns a bare action for R.id.action_smart_preview with no arguments.
         */
        fun actionEvvoMex(): NavDirections = ActionOnlyNavDirections(R.id.action_smart_preview)
        /**
         * Argument order matches ActionSubmitPrebook: reservedTime first and serviceKey last.
         */
        fun actionSubmitPrebook(
            reservedTime: TimeEpoch, 
            origin: Place, 
            destinations: Array<Place?>,  
            estimatedPrice: EstimatedPrice, 
            numberOfPassenger: Int
            , serviceKey: String
        ): NavDirections = ActionSubmitPrebook(reservedTime, origin, destinations, estimatedPrice, numberOfPassenger, serviceKey)
        fun actionSurgePriceChangeDestination(
            surgePricingInfo: SurgePricingInfoNto,
            priceChangeRequest: SurgePriceChangeRequestNto
        ): NavDirections = ActionSurgePriceChangeDestination(surgePricingInfo, priceChangeRequest)
        fun actionSurgeScreenDestination(
            surgePricingInfo: SurgePricingInfoNto
        ): NavDirections = ActionSurgeScreenDestination(surgePricingInfo)
        /**
         * Returns an action with no arguments attached.
         */
        fun actionToConfirmDestination(): NavDirections = ActionOnlyNavDirections(R.id.action_to_confirm_destination)
        fun actionToTorvaVexPopToOrigin(
            param: TorvaVexRequestData
        ): NavDirections = ActionToTorvaVexPopToOrigin(param)
        fun actionToTorvaVexPopToOriginInclusive(
            param: TorvaVexRequestData
        ): NavDirections = ActionToTorvaVexPopToOriginInclusive(param)
        /**
         * This factory and the two pop variants above build identical Bundles, so choose between
         * them by the action id wanted.
         */
        fun actionToTorvaVexView(
            param: TorvaVexRequestData
        ): NavDirections = ActionToTorvaVexView(param)
    }
}
