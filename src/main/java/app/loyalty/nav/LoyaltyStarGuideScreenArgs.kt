/*
 * Wraps the required seasons argument of the star guide screen and moves it in and out of a Bundle
 * or SavedStateHandle under the key "seasons". Each write chooses Parcelable before Serializable
 * by checking the class of LoyaltySeasonsNto at run time, and each read accepts the type only if
 * it is one of the two. Reading has no default: a missing key or a null value throws
 * IllegalArgumentException, so a caller must always supply seasons.
 */
package app.loyalty.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import taxi.tap30.passenger.LoyaltySeasonsNto
import androidx.navigation.NavArgs

data class LoyaltyStarGuideScreenArgs(
  val seasons: LoyaltySeasonsNto
) : NavArgs {
  fun toBundle(): Bundle {
    val __result = Bundle()
    // The check is made on the declared class, not on the instance, so every call takes the same
    // branch; Parcelable wins if the type implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(LoyaltySeasonsNto::class.java)) {
      __result.putParcelable("seasons", this.seasons as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LoyaltySeasonsNto::class.java)) {
      __result.putSerializable("seasons", this.seasons as Serializable)
    } else {
      throw UnsupportedOperationException(LoyaltySeasonsNto::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(LoyaltySeasonsNto::class.java)) {
      __result.set("seasons", this.seasons as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LoyaltySeasonsNto::class.java)) {
      __result.set("seasons", this.seasons as Serializable)
    } else {
      throw UnsupportedOperationException(LoyaltySeasonsNto::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoyaltyStarGuideScreenArgs {
      // The class loader is set so that a parcelable or serializable seasons value can be rebuilt
      // with the app's own classes when the bundle is unpacked.
      bundle.classLoader = LoyaltyStarGuideScreenArgs::class.java.classLoader
      val __seasons : LoyaltySeasonsNto?
      if (bundle.containsKey("seasons")) {
        if (Parcelable::class.java.isAssignableFrom(LoyaltySeasonsNto::class.java) ||
            Serializable::class.java.isAssignableFrom(LoyaltySeasonsNto::class.java)) {
          // bundle.get returns the stored object whichever put method wrote it, so one cast covers
          // both the parcelable and the serializable case.
          __seasons = bundle.get("seasons") as LoyaltySeasonsNto?
        } else {
          throw UnsupportedOperationException(LoyaltySeasonsNto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, separately from the missing-key
        // case below, and each case has its own message.
        if (__seasons == null) {
          throw IllegalArgumentException("Argument \"seasons\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"seasons\" is missing and does not have an android:defaultValue")
      }
      return LoyaltyStarGuideScreenArgs(__seasons)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoyaltyStarGuideScreenArgs {
      val __seasons : LoyaltySeasonsNto?
      if (savedStateHandle.contains("seasons")) {
        if (Parcelable::class.java.isAssignableFrom(LoyaltySeasonsNto::class.java) ||
            Serializable::class.java.isAssignableFrom(LoyaltySeasonsNto::class.java)) {
          __seasons = savedStateHandle.get<LoyaltySeasonsNto?>("seasons")
        } else {
          throw UnsupportedOperationException(LoyaltySeasonsNto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__seasons == null) {
          throw IllegalArgumentException("Argument \"seasons\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"seasons\" is missing and does not have an android:defaultValue")
      }
      return LoyaltyStarGuideScreenArgs(__seasons)
    }
  }
}
