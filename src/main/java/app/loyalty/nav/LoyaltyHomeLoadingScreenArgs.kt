/*
 * Carries the deepLink integer for the loyalty home loading screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "deepLink". Both readers fall back to -1 when the key
 * is absent, matching the constructor default. A round trip through toBundle and fromBundle
 * therefore returns an equal object: 3 comes back as 3, and an empty Bundle gives -1.
 */
package app.loyalty.nav

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoyaltyHomeLoadingScreenArgs(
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
    fun fromBundle(bundle: Bundle): LoyaltyHomeLoadingScreenArgs {
      bundle.setClassLoader(LoyaltyHomeLoadingScreenArgs::class.java.classLoader)
      val __deepLink : Int
      if (bundle.containsKey("deepLink")) {
        __deepLink = bundle.getInt("deepLink")
      } else {
        __deepLink = -1
      }
      return LoyaltyHomeLoadingScreenArgs(__deepLink)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoyaltyHomeLoadingScreenArgs {
      val __deepLink : Int?
      if (savedStateHandle.contains("deepLink")) {
        __deepLink = savedStateHandle["deepLink"]
        // A key that is present but maps to null is rejected, not defaulted; only a missing key
        // yields -1.
        if (__deepLink == null) {
          throw IllegalArgumentException("Argument \"deepLink\" of type integer does not support null values")
        }
      } else {
        __deepLink = -1
      }
      return LoyaltyHomeLoadingScreenArgs(__deepLink)
    }
  }
}
