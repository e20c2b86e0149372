/*
 * Carries the ticket id as a navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle, always under the key "ticketId". Both readers require the key to exist and to
 * hold a non-null string, and throw IllegalArgumentException otherwise.
 */
package ticket.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TicketMessageDetailsScreenArgs(
    val ticketId: String
) : NavArgs {
  @Suppress("CanBeVal")
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putString("ticketId", this.ticketId)
    return __result
  }

  @Suppress("CanBeVal")
  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result.set("ticketId", this.ticketId)
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TicketMessageDetailsScreenArgs {
      // Sets the class loader before reading, so the bundle's contents can be unparceled with this
      // app's classes.
      bundle.setClassLoader(TicketMessageDetailsScreenArgs::class.java.classLoader)
      val __ticketId : String?
      if (bundle.containsKey("ticketId")) {
        __ticketId = bundle.getString("ticketId")
        if (__ticketId == null) {
          throw IllegalArgumentException("Argument \"ticketId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue")
      }
      return TicketMessageDetailsScreenArgs(__ticketId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        TicketMessageDetailsScreenArgs {
      val __ticketId : String?
      if (savedStateHandle.contains("ticketId")) {
        // Unlike fromBundle, no class loader is set; the value is read directly from the handle.
        __ticketId = savedStateHandle["ticketId"]
        if (__ticketId == null) {
          throw IllegalArgumentException("Argument \"ticketId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue")
      }
      return TicketMessageDetailsScreenArgs(__ticketId)
    }
  }
}
