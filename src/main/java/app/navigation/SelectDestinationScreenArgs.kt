/*
 * Carries the optional ride request params for the select-destination screen and converts them to
 * and from a Bundle or a SavedStateHandle under the single key "params". Each path stores the
 * params as Parcelable when their class implements it and as Serializable otherwise. If the class
 * is neither, each path throws UnsupportedOperationException. Reading requires the key to be
 * present, but its value may be null.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.RequestRideNavigationParams

data class SelectDestinationScreenArgs(
    val params: RequestRideNavigationParams?
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // The check is made on the declared class rather than on the value, so a null params still
        // takes this branch and stores a null Parcelable.
        if (Parcelable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
            bundle.putParcelable("params", params as Parcelable?)
        } else {
            // This is reached only when the class is not Parcelable. A class that is also not
            // Serializable cannot go into the bundle, so the method fails here instead.
            if (!Serializable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
                throw UnsupportedOperationException(
                    RequestRideNavigationParams::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("params", params)
        }
        return bundle
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
            // This makes the same type choice as toBundle, so both containers hold an equivalent
            // value under the same key.
            savedStateHandle.set("params", params as Parcelable?)
        } else {
            if (!Serializable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
                throw UnsupportedOperationException(
                    RequestRideNavigationParams::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            savedStateHandle.set("params", params)
        }
        return savedStateHandle
    }

    companion object {

        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): SelectDestinationScreenArgs {
            // The class loader is set so the bundle can rebuild params with this app's classes
            // after it has been restored from a parcel.
            bundle.classLoader = SelectDestinationScreenArgs::class.java.classLoader
            // The key itself is required even though its value may be null. A bundle built by
            // toBundle always contains it.
            if (!bundle.containsKey("params")) {
                throw IllegalArgumentException(
                    "Required argument \"params\" is missing and does not have an android:defaultValue"
                )
            }
            if (!Parcelable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java) &&
                !Serializable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)
            ) {
                throw UnsupportedOperationException(
                    RequestRideNavigationParams::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Bundle.get is deprecated, hence the suppression. It returns whichever Parcelable or
            // Serializable was stored, and a stored null yields args with null params.
            val params = bundle.get("params") as RequestRideNavigationParams?
            return SelectDestinationScreenArgs(params)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectDestinationScreenArgs {
            // Unlike fromBundle, this sets no class loader. A key that holds null passes this
            // check and yields null params.
            if (!savedStateHandle.contains("params")) {
                throw IllegalArgumentException(
                    "Required argument \"params\" is missing and does not have an android:defaultValue"
                )
            }
            if (!Parcelable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java) &&
                !Serializable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)
            ) {
                throw UnsupportedOperationException(
                    RequestRideNavigationParams::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val params: RequestRideNavigationParams? = savedStateHandle.get<RequestRideNavigationParams>("params")
            return SelectDestinationScreenArgs(params)
        }
    }
}
