/*
 * Carries five required screen arguments (a driver count, three flags and a Ride) and converts
 * them to and from a Bundle or a SavedStateHandle under the same string keys. Each reader checks
 * that every key is present and non-null and throws IllegalArgumentException otherwise, so a
 * partly filled container never yields an instance. Each writer puts all five keys, so reading
 * back what toBundle or toSavedStateHandle wrote gives the same values. Ride is stored as
 * Parcelable when it implements Parcelable, otherwise as Serializable, and all four methods throw
 * UnsupportedOperationException if it implements neither.
 */
package app.bratenor.game

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import taxi.tap30.passenger.domain.entity.Ride
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Every property is required and none has a default, so the readers throw rather than fill in a
 * value.
 */
data class BrateNorScreenArgs(
  val nearDriverCount: Int,
  val urgent: Boolean,
  val officialPrice:
      Boolean,
  val cancelRideRequest:
      Boolean,
  val ride: Ride
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BrateNorScreenArgs {
      // The bundle needs the app's class loader before it is read so it can unparcel the Ride
      // class; with the default loader, reading a custom Parcelable can fail to find the class.
      bundle.classLoader = BrateNorScreenArgs::class.java.classLoader
      val __nearDriverCount : Int
      if (bundle.containsKey("nearDriverCount")) {
        // getInt returns 0 for an absent key, so only the containsKey check tells a missing count
        // from a real count of 0.
        __nearDriverCount = bundle.getInt("nearDriverCount")
      } else {
        throw IllegalArgumentException("Required argument \"nearDriverCount\" is missing and does not have an android:defaultValue")
      }
      val __urgent : Boolean
      if (bundle.containsKey("urgent")) {
        __urgent = bundle.getBoolean("urgent")
      } else {
        throw IllegalArgumentException("Required argument \"urgent\" is missing and does not have an android:defaultValue")
      }
      val __officialPrice : Boolean
      if (bundle.containsKey("officialPrice")) {
        __officialPrice = bundle.getBoolean("officialPrice")
      } else {
        throw IllegalArgumentException("Required argument \"officialPrice\" is missing and does not have an android:defaultValue")
      }
      val __cancelRideRequest : Boolean
      if (bundle.containsKey("cancelRideRequest")) {
        __cancelRideRequest = bundle.getBoolean("cancelRideRequest")
      } else {
        throw IllegalArgumentException("Required argument \"cancelRideRequest\" is missing and does not have an android:defaultValue")
      }
      // This is nullable because a key can be present but hold null; the check at the end of this
      // branch turns that case into an exception.
      val __ride : Ride?
      if (bundle.containsKey("ride")) {
        // Ride's type is fixed when the code is built, so this test gives the same answer on every
        // call; it only rejects a Ride that implements neither interface.
        if (Parcelable::class.java.isAssignableFrom(Ride::class.java) ||
            Serializable::class.java.isAssignableFrom(Ride::class.java)) {
          // A stored value of some other type fails this cast with ClassCastException, not
          // IllegalArgumentException.
          __ride = bundle.get("ride") as Ride?
        } else {
          throw UnsupportedOperationException(Ride::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null gets its own message, separate from a missing key,
        // so the caller can tell the two cases apart.
        if (__ride == null) {
          throw IllegalArgumentException("Argument \"ride\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ride\" is missing and does not have an android:defaultValue")
      }
      return BrateNorScreenArgs(__nearDriverCount, __urgent, __officialPrice, __cancelRideRequest, __ride)
    }

    /**
     * SavedStateHandle holds boxed values, so even the Int and Boolean keys can be present with
     * null; that is why each temporary here is nullable and checked again, which the Bundle reader
     * does not need.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BrateNorScreenArgs {
      val __nearDriverCount : Int?
      if (savedStateHandle.contains("nearDriverCount")) {
        __nearDriverCount = savedStateHandle["nearDriverCount"]
        if (__nearDriverCount == null) {
          throw IllegalArgumentException("Argument \"nearDriverCount\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"nearDriverCount\" is missing and does not have an android:defaultValue")
      }
      val __urgent : Boolean?
      if (savedStateHandle.contains("urgent")) {
        __urgent = savedStateHandle["urgent"]
        if (__urgent == null) {
          throw IllegalArgumentException("Argument \"urgent\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"urgent\" is missing and does not have an android:defaultValue")
      }
      val __officialPrice : Boolean?
      if (savedStateHandle.contains("officialPrice")) {
        __officialPrice = savedStateHandle["officialPrice"]
        if (__officialPrice == null) {
          throw IllegalArgumentException("Argument \"officialPrice\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"officialPrice\" is missing and does not have an android:defaultValue")
      }
      val __cancelRideRequest : Boolean?
      if (savedStateHandle.contains("cancelRideRequest")) {
        __cancelRideRequest = savedStateHandle["cancelRideRequest"]
        if (__cancelRideRequest == null) {
          throw IllegalArgumentException("Argument \"cancelRideRequest\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cancelRideRequest\" is missing and does not have an android:defaultValue")
      }
      val __ride : Ride?
      if (savedStateHandle.contains("ride")) {
        if (Parcelable::class.java.isAssignableFrom(Ride::class.java) ||
            Serializable::class.java.isAssignableFrom(Ride::class.java)) {
          // No explicit cast is used; the declared type Ride? selects the type of the generic get.
          __ride = savedStateHandle["ride"]
        } else {
          throw UnsupportedOperationException(Ride::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__ride == null) {
          throw IllegalArgumentException("Argument \"ride\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ride\" is missing and does not have an android:defaultValue")
      }
      return BrateNorScreenArgs(__nearDriverCount, __urgent, __officialPrice, __cancelRideRequest, __ride)
    }
  }

  /**
   * Returns a new Bundle holding all five keys, which fromBundle reads back into the same values.
   */
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putInt("nearDriverCount", this.nearDriverCount)
    __result.putBoolean("urgent", this.urgent)
    __result.putBoolean("officialPrice", this.officialPrice)
    __result.putBoolean("cancelRideRequest", this.cancelRideRequest)
    // Parcelable is tested first, so a Ride that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Ride::class.java)) {
      __result.putParcelable("ride", this.ride as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Ride::class.java)) {
      __result.putSerializable("ride", this.ride as Serializable)
    } else {
      throw UnsupportedOperationException(Ride::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  /**
   * Returns a new handle holding the same five keys as toBundle, so fromSavedStateHandle can
   * rebuild this object from it.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result["nearDriverCount"] = this.nearDriverCount
    __result["urgent"] = this.urgent
    __result["officialPrice"] = this.officialPrice
    __result["cancelRideRequest"] = this.cancelRideRequest
    if (Parcelable::class.java.isAssignableFrom(Ride::class.java)) {
      // The same Parcelable-first order as toBundle applies here, so both containers store Ride
      // the same way.
      __result["ride"] = this.ride as Parcelable
    } else if (Serializable::class.java.isAssignableFrom(Ride::class.java)) {
      __result["ride"] = this.ride as Serializable
    } else {
      throw UnsupportedOperationException(Ride::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }
}
