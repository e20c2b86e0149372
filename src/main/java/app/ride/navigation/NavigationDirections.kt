/*
 * Builds navigation requests for the ride screens: the companion functions turn typed values into
 * small data classes that implement NavDirections, and the navigation library then reads their
 * actionId and arguments. Each class pairs a fixed action id from ViewIds with a Bundle that is
 * built again each time arguments is read, using one string key per property. Each custom-typed
 * value is stored as Parcelable or as Serializable, chosen by checking its class at run time. For
 * some types, a class that is neither makes arguments throw. For others, the key is simply left
 * out.
 */
package app.ride.navigation

import android.os.Bundle
import android.os.Parcelable
import com.zalrerex.cartographer.LatLng
import java.io.Serializable
import taxi.tap30.SmartLocationIcon
import taxi.tap30.SmartLocationType
import taxi.tap30.passenger.ConfirmChangeFavoriteType
import taxi.tap30.passenger.RequestRideNavigationParams
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.FavoriteType
import taxi.tap30.passenger.domain.entity.SearchFullScreenSource
import androidx.navigation.NavDirections

/**
 * The private constructor stops instances of the outer class, so callers reach the actions only
 * through the companion functions or the nested classes.
 */
public class NavigationDirections private constructor() {
  public companion object {
    /**
     * Forwards its arguments unchanged and applies the same defaults as the class. For example,
     * actionHomeToSearchFullScreen(null, null) gives source Default and isVoiceSearch false.
     */
    public fun actionHomeToSearchFullScreen(
      cameraLocation: Coordinates?,
      params: RequestRideNavigationParams?,
      source: SearchFullScreenSource = SearchFullScreenSource.Default,
      isVoiceSearch: Boolean = false,
    ): NavDirections = ActionHomeToSearchFullScreen(cameraLocation, params, source, isVoiceSearch)

    /**
     * For example, actionAddFavoriteSubmit(loc) yields an action whose bundle holds location,
     * favoriteType REGULAR, smartLocationType FAVORITE and isFromList false, as long as those
     * types can be stored.
     */
    public fun actionAddFavoriteSubmit(
      location: LatLng,
      favoriteType: FavoriteType = FavoriteType.REGULAR,
      smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
      isFromList: Boolean = false,
    ): NavDirections = ActionAddFavoriteSubmit(location, favoriteType, smartLocationType, isFromList)

    /**
     * Has no defaults, so callers must supply all three values.
     */
    public fun actionChangeFavorite(
      id: Int,
      title: String,
      favType: ConfirmChangeFavoriteType,
    ): NavDirections = ActionChangeFavorite(id, title, favType)

    /**
     * A null declineButtonText is still written, so the bundle always contains that key.
     */
    public fun actionGlobalTurnGpsOn(declineButtonText: String? = null): NavDirections =
        ActionGlobalTurnGpsOn(declineButtonText)

    /**
     * Defaults to a FAVORITE type with a STAR icon, and to not being opened from a list.
     */
    public fun actionGlobalAddFavorite(
      smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
      smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR,
      isFromList: Boolean = false,
    ): NavDirections = ActionGlobalAddFavorite(smartLocationType, smartLocationIcon, isFromList)
  }

  /**
   * As a data class, equality and hashCode use only the four constructor values. actionId is a
   * body property, so it is excluded, but it is the same for every instance.
   */
  public data class ActionHomeToSearchFullScreen(
    public val cameraLocation: Coordinates?,
    public val params: RequestRideNavigationParams?,
    public val source: SearchFullScreenSource = SearchFullScreenSource.Default,
    public val isVoiceSearch: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = ViewIds.action_home_to_search_full_screen

    /**
     * The getter creates a new Bundle on every read, so changing the returned bundle does not
     * affect later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Picks the storage form from the declared class, not from the runtime value. This lets a
        // null cameraLocation still be stored under its key.
        if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java)) {
          // The nullable cast lets null pass through instead of throwing a cast exception.
          result.putParcelable("cameraLocation", this.cameraLocation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
          result.putSerializable("cameraLocation", this.cameraLocation)
        } else {
          // Thrown on each read of arguments when Coordinates is neither Parcelable nor
          // Serializable. A Kotlin or Java enum implements Serializable, so it takes the branch
          // above.
          throw UnsupportedOperationException(Coordinates::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        // Unlike cameraLocation and params, there is no else branch here. If
        // SearchFullScreenSource is neither type, "source" is left out of the bundle.
        if (Parcelable::class.java.isAssignableFrom(SearchFullScreenSource::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchFullScreenSource::class.java)) {
          result.putSerializable("source", this.source)
        }

        if (Parcelable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
          result.putSerializable("params", this.params)
        } else {
          throw UnsupportedOperationException(RequestRideNavigationParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        // Any reader must use these exact key strings. Renaming a property here without changing
        // the key on the reading side loses the value.
        result.putBoolean("isVoiceSearch", this.isVoiceSearch)
        return result
      }
  }

  public data class ActionAddFavoriteSubmit(
    public val location: LatLng,
    public val favoriteType: FavoriteType = FavoriteType.REGULAR,
    public val smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
    public val isFromList: Boolean = false,
  ) : NavDirections {
    /**
     * Identifies the action that the navigation library follows.
     */
    public override val actionId: Int = ViewIds.action_add_favorite_submit

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Like source above, favoriteType has no else branch, so it is omitted when its class fits
        // neither type.
        if (Parcelable::class.java.isAssignableFrom(FavoriteType::class.java)) {
          result.putParcelable("favoriteType", this.favoriteType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FavoriteType::class.java)) {
          result.putSerializable("favoriteType", this.favoriteType)
        }

        // location is non-null, so the cast here is to the non-null Parcelable.
        if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
          result.putParcelable("location", this.location as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
          result.putSerializable("location", this.location)
        } else {
          throw UnsupportedOperationException(LatLng::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(SmartLocationType::class.java)) {
          result.putParcelable("smartLocationType", this.smartLocationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SmartLocationType::class.java)) {
          result.putSerializable("smartLocationType", this.smartLocationType)
        }

        result.putBoolean("isFromList", this.isFromList)
        return result
      }
  }

  /**
   * Only favType can make arguments throw. id and title use the Bundle's primitive and String
   * setters.
   */
  public data class ActionChangeFavorite(
    public val id: Int,
    public val title: String,
    public val favType: ConfirmChangeFavoriteType,
  ) : NavDirections {
    public override val actionId: Int = ViewIds.action_change_favorite

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key "id" holds the value of the id property and is unrelated to actionId.
        result.putInt("id", this.id)
        result.putString("title", this.title)
        if (Parcelable::class.java.isAssignableFrom(ConfirmChangeFavoriteType::class.java)) {
          result.putParcelable("favType", this.favType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConfirmChangeFavoriteType::class.java)) {
          result.putSerializable("favType", this.favType)
        } else {
          throw UnsupportedOperationException(ConfirmChangeFavoriteType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
      }
  }

  /**
   * Holds only optional text, so its bundle has exactly one entry.
   */
  public data class ActionGlobalTurnGpsOn(
    public val declineButtonText: String? = null,
  ) : NavDirections {
    public override val actionId: Int = ViewIds.action_global_turn_gps_on

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // putString accepts null, so the key is present even when no text is given.
        result.putString("declineButtonText", this.declineButtonText)
        return result
      }
  }

  /**
   * Unlike the other classes, neither custom-typed field here has an else branch, so reading
   * arguments never throws.
   */
  public data class ActionGlobalAddFavorite(
    public val smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
    public val smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR,
    public val isFromList: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = ViewIds.action_global_add_favorite

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // smartLocationType is written the same way as in ActionAddFavoriteSubmit, under the same
        // key name.
        if (Parcelable::class.java.isAssignableFrom(SmartLocationType::class.java)) {
          result.putParcelable("smartLocationType", this.smartLocationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SmartLocationType::class.java)) {
          result.putSerializable("smartLocationType", this.smartLocationType)
        }

        // When SmartLocationIcon fits neither branch, "smartLocationIcon" is missing from the
        // bundle.
        if (Parcelable::class.java.isAssignableFrom(SmartLocationIcon::class.java)) {
          result.putParcelable("smartLocationIcon", this.smartLocationIcon as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SmartLocationIcon::class.java)) {
          result.putSerializable("smartLocationIcon", this.smartLocationIcon)
        }

        // The Boolean is always written, so isFromList is present even when it keeps its false
        // default.
        result.putBoolean("isFromList", this.isFromList)
        return result
      }
  }
}
