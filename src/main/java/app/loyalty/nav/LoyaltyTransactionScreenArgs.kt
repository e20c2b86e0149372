/*
 * Carries the showStarGuide flag for the loyalty transaction screen and converts it to and from a
 * Bundle or SavedStateHandle under the key "showStarGuide". A missing key reads back as false in
 * both fromBundle and fromSavedStateHandle, matching the constructor default.
 */
package app.loyalty.nav

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoyaltyTransactionScreenArgs(
  val showStarGuide: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putBoolean("showStarGuide", this.showStarGuide)
    return __result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result.set("showStarGuide", this.showStarGuide)
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoyaltyTransactionScreenArgs {
      bundle.setClassLoader(LoyaltyTransactionScreenArgs::class.java.classLoader)
      val __showStarGuide : Boolean
      if (bundle.containsKey("showStarGuide")) {
        // getBoolean also returns false when the key holds a non-boolean value, so a mistyped
        // entry reads the same as an absent one.
        __showStarGuide = bundle.getBoolean("showStarGuide")
      } else {
        __showStarGuide = false
      }
      return LoyaltyTransactionScreenArgs(__showStarGuide)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoyaltyTransactionScreenArgs {
      val __showStarGuide : Boolean?
      if (savedStateHandle.contains("showStarGuide")) {
        __showStarGuide = savedStateHandle["showStarGuide"]
        // A present key mapped to null throws instead of falling back to false.
        if (__showStarGuide == null) {
          throw IllegalArgumentException("Argument \"showStarGuide\" of type boolean does not support null values")
        }
      } else {
        __showStarGuide = false
      }
      return LoyaltyTransactionScreenArgs(__showStarGuide)
    }
  }
}
