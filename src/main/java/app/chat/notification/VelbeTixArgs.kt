/*
 * Carries the ride chat screen's arguments to and from a Bundle, one key per property, and
 * fromBundle and toBundle must use the same keys and types. Every field except
 * focusOnTypingEnabled is required, and a missing one throws IllegalArgumentException.
 */
package app.chat.notification

import android.os.Bundle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.RideId

/**
 * Navigation arguments for the ride chat screen: the ride and its chat room, the driver's phone
 * number, the title and description shown at the top, and the driver's plate.
 */
data class VelbeTixArgs(
  val rideId: RideId,
  val roomId: String,
  val phoneNumber: String,
  val title: String,
  val description: String,
  val plateNumber: Serializable,
  val focusOnTypingEnabled: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VelbeTixArgs {
      // The class loader is set first so that getSerializable can rebuild the app's class for
      // plateNumber.
      bundle.classLoader = VelbeTixArgs::class.java.classLoader
      return VelbeTixArgs(
        rideId = RideId(bundle.requireString("rideId")),
        roomId = bundle.requireString("roomId"),
        phoneNumber = bundle.requireString("phoneNumber"),
        title = bundle.requireString("title"),
        description = bundle.requireString("description"),
        plateNumber = bundle.getSerializable("plateNumber")
          ?: throw IllegalArgumentException("Required argument \"plateNumber\" is missing and does not have an android:defaultValue"),
        focusOnTypingEnabled = bundle.getBoolean("focusOnTypingEnabled", false)
      )
    }

    /**
     * getString gives null for an absent key, and this turns that into the same error for every
     * required string.
     */
    private fun Bundle.requireString(key: String): String =
      getString(key) ?: throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
  }

  fun toBundle(): Bundle {
    val __result = Bundle()
    // Only the id string is stored, and fromBundle wraps it back in RideId.
    __result.putString("rideId", this.rideId.id)
    __result.putString("roomId", this.roomId)
    __result.putString("phoneNumber", this.phoneNumber)
    __result.putString("title", this.title)
    __result.putString("description", this.description)
    __result.putSerializable("plateNumber", this.plateNumber)
    // An absent key reads back as false, which matches the default.
    __result.putBoolean("focusOnTypingEnabled", this.focusOnTypingEnabled)
    return __result
  }
}
