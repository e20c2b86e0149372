/*
 * Holds two required boolean screen flags and moves them between a Bundle or a SavedStateHandle
 * under the keys "showMessages" and "showBNPLFAQ". The readers throw IllegalArgumentException when
 * a key is absent, or in a SavedStateHandle when it holds null. The writers always put both keys,
 * so writing and reading back gives the same pair.
 */
package app.bratenor.game

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TicketMainScreenArgs(
  val showMessages: Boolean,
  val showBNPLFAQ: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TicketMainScreenArgs {
      bundle.classLoader = TicketMainScreenArgs::class.java.classLoader
      val __showMessages : Boolean
      if (bundle.containsKey("showMessages")) {
        // getBoolean returns false for an absent key, so only the containsKey check tells a
        // missing flag from a real false.
        __showMessages = bundle.getBoolean("showMessages")
      } else {
        throw IllegalArgumentException("Required argument \"showMessages\" is missing and does not have an android:defaultValue")
      }
      val __showBNPLFAQ : Boolean
      if (bundle.containsKey("showBNPLFAQ")) {
        __showBNPLFAQ = bundle.getBoolean("showBNPLFAQ")
      } else {
        throw IllegalArgumentException("Required argument \"showBNPLFAQ\" is missing and does not have an android:defaultValue")
      }
      return TicketMainScreenArgs(__showMessages, __showBNPLFAQ)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TicketMainScreenArgs {
      // Values in the handle are boxed, so a present key can still hold null, and it is rejected
      // here instead of being read as false.
      val __showMessages : Boolean?
      if (savedStateHandle.contains("showMessages")) {
        __showMessages = savedStateHandle["showMessages"]
        if (__showMessages == null) {
          throw IllegalArgumentException("Argument \"showMessages\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"showMessages\" is missing and does not have an android:defaultValue")
      }
      val __showBNPLFAQ : Boolean?
      if (savedStateHandle.contains("showBNPLFAQ")) {
        __showBNPLFAQ = savedStateHandle["showBNPLFAQ"]
        if (__showBNPLFAQ == null) {
          throw IllegalArgumentException("Argument \"showBNPLFAQ\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"showBNPLFAQ\" is missing and does not have an android:defaultValue")
      }
      return TicketMainScreenArgs(__showMessages, __showBNPLFAQ)
    }
  }

  /**
   * Both keys are always written, so fromBundle on the result never throws for a missing key.
   */
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putBoolean("showMessages", this.showMessages)
    __result.putBoolean("showBNPLFAQ", this.showBNPLFAQ)
    return __result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result["showMessages"] = this.showMessages
    __result["showBNPLFAQ"] = this.showBNPLFAQ
    return __result
  }
}
