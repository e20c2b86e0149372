/*
 * Holds the one navigation argument of the GPS dialog, declineButtonText, and converts it to and
 * from a Bundle or a SavedStateHandle. All four conversions use the same key string, so changing
 * it in one place breaks the round trip.
 */
package app.passenger.gps

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TurnOnGpsDialogArgs(
    val declineButtonText: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null value is stored under the key as well, so the key is always present in the
        // result.
        result.putString("declineButtonText", this.declineButtonText)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("declineButtonText", this.declineButtonText)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TurnOnGpsDialogArgs {
            // The class loader is set before anything is read from the bundle.
            bundle.classLoader = TurnOnGpsDialogArgs::class.java.classLoader
            val __declineButtonText : String?
            if (bundle.containsKey("declineButtonText")) {
                __declineButtonText = bundle.getString("declineButtonText")
            } else {
                __declineButtonText = null
            }
            return TurnOnGpsDialogArgs(__declineButtonText)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TurnOnGpsDialogArgs {
            val __declineButtonText : String?
            if (savedStateHandle.contains("declineButtonText")) {
                // The value is read as String? without a type check.
                __declineButtonText = savedStateHandle["declineButtonText"]
            } else {
                __declineButtonText = null
            }
            return TurnOnGpsDialogArgs(__declineButtonText)
        }
    }
}
