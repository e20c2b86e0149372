/*
 * Carries the screen's one navigation argument, a nullable RequestRideNavigationParams, and
 * converts it to and from a Bundle or a SavedStateHandle under the key "params". Writing picks the
 * Parcelable or Serializable form by checking at runtime which interface the params class
 * implements. Reading requires the key to exist but accepts a null value under it. toBundle pairs
 * with fromBundle, and toSavedStateHandle pairs with fromSavedStateHandle.
 */
package app.origin

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import taxi.tap30.passenger.RequestRideNavigationParams
import androidx.navigation.NavArgs

public data class OriginConfirmScreenArgs(
    public val params: RequestRideNavigationParams?,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the class, not the value, so a null params is still stored under the
        // key, and fromBundle then reads it back without throwing.
        if (Parcelable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
            result.putParcelable("params", this.params as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
            result.putSerializable("params", this.params as Serializable?)
        } else {
            throw UnsupportedOperationException(RequestRideNavigationParams::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Same type check and key as toBundle, but writes into a fresh SavedStateHandle.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
            result.set("params", this.params as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
            result.set("params", this.params as Serializable?)
        } else {
            throw UnsupportedOperationException(RequestRideNavigationParams::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): OriginConfirmScreenArgs {
            // Sets the bundle's class loader to this class's loader before reading, so the stored
            // params object can be rebuilt with this module's classes.
            bundle.setClassLoader(OriginConfirmScreenArgs::class.java.getClassLoader())
            val __params : RequestRideNavigationParams?
            if (bundle.containsKey("params")) {
                if (Parcelable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java) ||
                            Serializable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
                    __params = bundle.get("params") as RequestRideNavigationParams?
                } else {
                    throw UnsupportedOperationException(RequestRideNavigationParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return OriginConfirmScreenArgs(__params)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OriginConfirmScreenArgs {
            val __params : RequestRideNavigationParams?
            if (savedStateHandle.contains("params")) {
                if (Parcelable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java) ||
                            Serializable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
                    __params = savedStateHandle.get<RequestRideNavigationParams?>("params")
                } else {
                    throw UnsupportedOperationException(RequestRideNavigationParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return OriginConfirmScreenArgs(__params)
        }
    }
}
