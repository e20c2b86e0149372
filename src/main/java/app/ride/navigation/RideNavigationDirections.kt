/*
 * Packages the arguments for four ride-related navigation actions as NavDirections objects, each
 * pairing an action id from ViewIds with a Bundle built from its constructor values. A caller gets
 * one from a companion factory and hands it to a NavController, which reads actionId and
 * arguments. Each arguments getter builds a fresh Bundle on every read, keyed by the property
 * names. For object values, the getter checks the declared type with isAssignableFrom to choose
 * putParcelable or putSerializable, and throws UnsupportedOperationException when the type is
 * neither.
 */
package app.ride.navigation

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import taxi.tap30.passenger.OriginPoiNto
import taxi.tap30.passenger.RideEditDestinationsNto
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Ride
import androidx.navigation.NavDirections

class RideNavigationDirections {
  /**
   * Holds the ride, room, contact and text values plus plateNumber; as a data class, two instances
   * with equal values compare equal.
   */
  data class ActionVelbeTix(
    val rideId: String,
    val roomId: String,
    val phoneNumber: String,
    val title: String,
    val description: String,
    val plateNumber: Serializable,
    val focusOnTypingEnabled: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = ViewIds.action_ride_chat

    /**
     * Nothing is cached, so later changes never leak between reads, and each access returns a
     * separate Bundle.
     */
    override val arguments: Bundle
      get() {
          val result = Bundle()
          result.putString("rideId", this.rideId)
          result.putString("roomId", this.roomId)
          result.putString("phoneNumber", this.phoneNumber)
          result.putString("title", this.title)
          result.putString("description", this.description)
          // Serializable does not extend Parcelable, so this test is false and plateNumber goes
          // through putSerializable in the next branch. The choice depends on the declared type,
          // not on the value's runtime class.
          if (Parcelable::class.java.isAssignableFrom(Serializable::class.java)) {
            result.putParcelable("plateNumber", this.plateNumber as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(Serializable::class.java)) {
            result.putSerializable("plateNumber", this.plateNumber)
          } else {
            // This branch cannot be reached here, since the second test checks Serializable
            // against itself and is always true.
            throw UnsupportedOperationException(Serializable::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          result.putBoolean("focusOnTypingEnabled", this.focusOnTypingEnabled)
          return result
      }
  }

  /**
   * Only the two location values and the search text may be null; both flags default to false.
   */
  data class ActionRideToSearch(
    val cameraLocation: Coordinates?,
    val searchText: String?,
    val carpoolOrigin: OriginPoiNto?,
    val initiateByVoice: Boolean = false,
    val removeTopMargin: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = ViewIds.action_ride_to_search

    override val arguments: Bundle
      get() {
          val result = Bundle()
          // The cast is nullable, so a null cameraLocation is stored as a null entry under its key
          // rather than left out. For example, ActionRideToSearch(null, null, null) yields a
          // Bundle holding three null entries and two false flags.
          if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java)) {
            result.putParcelable("cameraLocation", this.cameraLocation as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
            result.putSerializable("cameraLocation", this.cameraLocation)
          } else {
            throw UnsupportedOperationException(Coordinates::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          result.putString("searchText", this.searchText)
          // Uses the same type test as cameraLocation, so a null carpoolOrigin is likewise kept as
          // a null entry.
          if (Parcelable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
            result.putParcelable("carpoolOrigin", this.carpoolOrigin as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
            result.putSerializable("carpoolOrigin", this.carpoolOrigin)
          } else {
            throw UnsupportedOperationException(OriginPoiNto::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          result.putBoolean("initiateByVoice", this.initiateByVoice)
          result.putBoolean("removeTopMargin", this.removeTopMargin)
          return result
      }
  }

  data class ActionRideToEditMap(
    val `data`: RideEditDestinationsNto,
  ) : NavDirections {
    override val actionId: Int = ViewIds.action_ride_to_edit_map

    override val arguments: Bundle
      get() {
          val result = Bundle()
          if (Parcelable::class.java.isAssignableFrom(RideEditDestinationsNto::class.java)) {
            // The non-null cast only runs when RideEditDestinationsNto is Parcelable, so it cannot
            // fail on the value's type.
            result.putParcelable("data", this.`data` as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(RideEditDestinationsNto::class.java)) {
            result.putSerializable("data", this.`data`)
          } else {
            throw UnsupportedOperationException(RideEditDestinationsNto::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
      }
  }

  data class ActionGlobalRideEditDestination(
    val ride: Ride,
  ) : NavDirections {
    override val actionId: Int = ViewIds.action_global_ride_edit_destination

    override val arguments: Bundle
      get() {
          val result = Bundle()
          // The whole Ride object goes into the Bundle under the single key ride. Whether it is
          // written as Parcelable or Serializable depends on Ride's declared supertypes.
          if (Parcelable::class.java.isAssignableFrom(Ride::class.java)) {
            result.putParcelable("ride", this.ride as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(Ride::class.java)) {
            result.putSerializable("ride", this.ride)
          } else {
            throw UnsupportedOperationException(Ride::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
      }
  }

  companion object {
    /**
     * The defaults match ActionVelbeTix's, so leaving out focusOnTypingEnabled stores false in the
     * Bundle.
     */
    fun actionVelbeTix(
      rideId: String,
      roomId: String,
      phoneNumber: String,
      title: String,
      description: String,
      plateNumber: Serializable,
      focusOnTypingEnabled: Boolean = false,
    ): NavDirections = ActionVelbeTix(rideId,
          roomId, phoneNumber, title, description, plateNumber, focusOnTypingEnabled)

    /**
     * Both flags default to false, as in ActionRideToSearch, so leaving them out stores false for
     * each.
     */
    fun actionRideToSearch(
      cameraLocation: Coordinates?,
      searchText: String?,
      carpoolOrigin: OriginPoiNto?,
      initiateByVoice: Boolean = false,
      removeTopMargin: Boolean = false,
    ): NavDirections = ActionRideToSearch(cameraLocation, searchText, carpoolOrigin, initiateByVoice,
          removeTopMargin)

    /**
     * The return type is NavDirections, so callers see only actionId and arguments, not the data
     * class fields.
     */
    fun actionRideToEditMap(`data`: RideEditDestinationsNto): NavDirections =
        ActionRideToEditMap(data)

    /**
     * Wraps the ride with no checks; any failure over its type appears only when arguments is
     * read.
     */
    fun actionGlobalRideEditDestination(ride: Ride): NavDirections = ActionGlobalRideEditDestination(ride)
  }
}
