/*
 * Holds the ride history id for the ride details screen and converts it to and from a Bundle or
 * SavedStateHandle under the key "rideHistoryId". Both readers throw IllegalArgumentException if
 * the key is absent or maps to null, so any instance they return has a non-null id. Writing with
 * toBundle and reading back with fromBundle gives an equal instance, since the data class compares
 * its single field.
 */
package app.ridehistory2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RideHistoryDetailsScreenArgs(
    val rideHistoryId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RideHistoryDetailsScreenArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = RideHistoryDetailsScreenArgs::class.java.classLoader
            // The local is nullable because getString may return null; the check below rejects
            // that before the constructor call.
            val __rideHistoryId : String?
            if (bundle.containsKey("rideHistoryId")) {
                __rideHistoryId = bundle.getString("rideHistoryId")
                if (__rideHistoryId == null) {
                    throw IllegalArgumentException("Argument \"rideHistoryId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rideHistoryId\" is missing and does not have an android:defaultValue")
            }
            // The value is non-null here, because each null or missing case above has already
            // thrown.
            return RideHistoryDetailsScreenArgs(__rideHistoryId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RideHistoryDetailsScreenArgs {
            // This uses the same key and the same two failure cases as fromBundle, but reads from
            // a SavedStateHandle.
            val __rideHistoryId : String?
            if (savedStateHandle.contains("rideHistoryId")) {
                __rideHistoryId = savedStateHandle["rideHistoryId"]
                if (__rideHistoryId == null) {
                    throw IllegalArgumentException("Argument \"rideHistoryId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rideHistoryId\" is missing and does not have an android:defaultValue")
            }
            return RideHistoryDetailsScreenArgs(__rideHistoryId)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("rideHistoryId", this.rideHistoryId)
        return result
    }

    /**
     * This writes the same key, so fromSavedStateHandle can read the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("rideHistoryId", this.rideHistoryId)
        return result
    }
}
