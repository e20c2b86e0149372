/*
 * Carries the single required rideId argument of the ride-info rating screen and converts it to
 * and from a Bundle or a SavedStateHandle under the key "rideId". Both readers throw
 * IllegalArgumentException when the key is missing or holds null, so any built instance holds a
 * non-null id.
 */
package app.ride.rating

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class RateRideInfoScreenArgs(
  public val rideId: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("rideId", this.rideId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("rideId", this.rideId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RateRideInfoScreenArgs {
      // The class loader is set before reading so the Bundle can unpack values that use the app's
      // classes.
      bundle.setClassLoader(RateRideInfoScreenArgs::class.java.classLoader)
      val __rideId : String?
      if (bundle.containsKey("rideId")) {
        __rideId = bundle.getString("rideId")
        if (__rideId == null) {
          throw IllegalArgumentException("Argument \"rideId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rideId\" is missing and does not have an android:defaultValue")
      }
      return RateRideInfoScreenArgs(__rideId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RateRideInfoScreenArgs {
      val __rideId : String?
      if (savedStateHandle.contains("rideId")) {
        // The key can be present with a null value, so presence and nullness are checked
        // separately.
        __rideId = savedStateHandle["rideId"]
        if (__rideId == null) {
          throw IllegalArgumentException("Argument \"rideId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rideId\" is missing and does not have an android:defaultValue")
      }
      return RateRideInfoScreenArgs(__rideId)
    }
  }
}
