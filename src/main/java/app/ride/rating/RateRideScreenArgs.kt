/*
 * Holds the rate and rideId arguments of the ride rating screen and passes them through a Bundle
 * or a SavedStateHandle under the keys "rate" and "rideId". The readers check rate first, then
 * rideId. They throw IllegalArgumentException on the first key that is missing or null, so a built
 * instance always has both fields set.
 */
package app.ride.rating

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class RateRideScreenArgs(
  public val rate: Int,
  public val rideId: String,
) : NavArgs {
  /**
   * The rate is stored as a plain Int, with no range check.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("rate", this.rate)
    result.putString("rideId", this.rideId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("rate", this.rate)
    result.set("rideId", this.rideId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RateRideScreenArgs {
      bundle.setClassLoader(RateRideScreenArgs::class.java.classLoader)
      val __rate : Int
      if (bundle.containsKey("rate")) {
        // getInt cannot return null, so only the key's presence is checked here. A value stored
        // under "rate" with a different type is read back as 0.
        __rate = bundle.getInt("rate")
      } else {
        throw IllegalArgumentException("Required argument \"rate\" is missing and does not have an android:defaultValue")
      }
      val __rideId : String?
      if (bundle.containsKey("rideId")) {
        __rideId = bundle.getString("rideId")
        if (__rideId == null) {
          throw IllegalArgumentException("Argument \"rideId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rideId\" is missing and does not have an android:defaultValue")
      }
      return RateRideScreenArgs(__rate, __rideId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RateRideScreenArgs {
      val __rate : Int?
      if (savedStateHandle.contains("rate")) {
        // SavedStateHandle holds boxed values, so unlike the Bundle path the rate can come back
        // null and needs its own check.
        __rate = savedStateHandle["rate"]
        if (__rate == null) {
          throw IllegalArgumentException("Argument \"rate\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rate\" is missing and does not have an android:defaultValue")
      }
      val __rideId : String?
      if (savedStateHandle.contains("rideId")) {
        __rideId = savedStateHandle["rideId"]
        if (__rideId == null) {
          throw IllegalArgumentException("Argument \"rideId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rideId\" is missing and does not have an android:defaultValue")
      }
      return RateRideScreenArgs(__rate, __rideId)
    }
  }
}
