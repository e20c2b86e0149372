/*
 * Holds the one required RideEditDestinationsNto argument for the edit-destination map screen and
 * converts it to and from a Bundle or a SavedStateHandle under the key "data". Each method checks,
 * by reflection on the class, whether the type is Parcelable or Serializable and uses the matching
 * store or read. If the type is neither, every method throws UnsupportedOperationException. The
 * read methods also reject a missing key or a stored null with IllegalArgumentException, so a
 * value written by toBundle or toSavedStateHandle is rebuilt into an args object by the matching
 * from method.
 */
package app.pricing

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import taxi.tap30.passenger.RideEditDestinationsNto
import androidx.navigation.NavArgs

data class EditDestinationMapScreenArgs(
    val `data`: RideEditDestinationsNto
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored with
        // putParcelable, not putSerializable.
        if (Parcelable::class.java.isAssignableFrom(RideEditDestinationsNto::class.java)) {
            result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RideEditDestinationsNto::class.java)) {
            result.putSerializable("data", this.`data` as Serializable)
        } else {
            throw UnsupportedOperationException(RideEditDestinationsNto::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Follows the same order of checks as toBundle but writes into a SavedStateHandle, which
     * fromSavedStateHandle reads back under the same key.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(RideEditDestinationsNto::class.java)) {
            result.set("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RideEditDestinationsNto::class.java)) {
            result.set("data", this.`data` as Serializable)
        } else {
            throw UnsupportedOperationException(RideEditDestinationsNto::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditDestinationMapScreenArgs {
            // The class loader is set before reading so that a stored Parcelable can be
            // unmarshalled into this app's class; without it, the bundle may fail to find the
            // class.
            bundle.setClassLoader(EditDestinationMapScreenArgs::class.java.classLoader)
            val __data : RideEditDestinationsNto?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(RideEditDestinationsNto::class.java) ||
                        Serializable::class.java.isAssignableFrom(RideEditDestinationsNto::class.java)) {
                    // The cast accepts null, so a key that is present with a null value reaches
                    // the check below instead of failing here.
                    __data = bundle.get("data") as RideEditDestinationsNto?
                } else {
                    throw UnsupportedOperationException(RideEditDestinationsNto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                // This argument has no default, so an absent key is an error rather than a
                // fallback.
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return EditDestinationMapScreenArgs(__data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditDestinationMapScreenArgs {
            val __data : RideEditDestinationsNto?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(RideEditDestinationsNto::class.java) ||
                        Serializable::class.java.isAssignableFrom(RideEditDestinationsNto::class.java)) {
                    // Reading with the nullable type lets a stored null be caught by the explicit
                    // check below.
                    __data = savedStateHandle.get<RideEditDestinationsNto?>("data")
                } else {
                    throw UnsupportedOperationException(RideEditDestinationsNto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return EditDestinationMapScreenArgs(__data)
        }
    }
}
