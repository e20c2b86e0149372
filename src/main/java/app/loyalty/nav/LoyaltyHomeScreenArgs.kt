/*
 * Holds the optional deepLink argument of the loyalty home screen and converts it to and from a
 * Bundle or SavedStateHandle under the key "deepLink", falling back to -1 whenever that key is
 * missing.
 */
package app.loyalty.nav

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoyaltyHomeScreenArgs(
  val deepLink: Int = -1
) : NavArgs {
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putInt("deepLink", this.deepLink)
    return __result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result.set("deepLink", this.deepLink)
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoyaltyHomeScreenArgs {
      bundle.classLoader = LoyaltyHomeScreenArgs::class.java.classLoader
      val __deepLink : Int
      if (bundle.containsKey("deepLink")) {
        // getInt is reached only after containsKey succeeds, so its own fallback of 0 never
        // applies.
        __deepLink = bundle.getInt("deepLink")
      } else {
        __deepLink = -1
      }
      return LoyaltyHomeScreenArgs(__deepLink)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoyaltyHomeScreenArgs {
      val __deepLink : Int?
      if (savedStateHandle.contains("deepLink")) {
        __deepLink = savedStateHandle["deepLink"]
        // A key that is present but holds null is rejected rather than defaulted, because an Int
        // field cannot hold null; only a missing key yields -1.
        if (__deepLink == null) {
          throw IllegalArgumentException("Argument \"deepLink\" of type integer does not support null values")
        }
      } else {
        __deepLink = -1
      }
      return LoyaltyHomeScreenArgs(__deepLink)
    }
  }
}
