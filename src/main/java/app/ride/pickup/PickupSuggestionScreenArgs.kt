/*
 * Carries the single required navigation argument params and converts it to and from a Bundle and
 * a SavedStateHandle under the key "params". Each direction checks at run time whether
 * TorvaVexRequestData is Parcelable, then Serializable, and stores or reads it accordingly. Both
 * readers reject a missing key or a null value with IllegalArgumentException, so an instance built
 * by them always holds a non-null params.
 */
package app.ride.pickup

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import taxi.tap30.passenger.TorvaVexRequestData
import androidx.navigation.NavArgs

data class PickupSuggestionScreenArgs(
    public val params: TorvaVexRequestData
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is written with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(TorvaVexRequestData::class.java)) {
            result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TorvaVexRequestData::class.java)) {
            result.putSerializable("params", this.params as Serializable)
        } else {
            // This is reached only if TorvaVexRequestData implements neither interface, and it
            // is thrown on every call.
            throw UnsupportedOperationException(TorvaVexRequestData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Stores the value under the same key as toBundle, so fromSavedStateHandle can read it back.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TorvaVexRequestData::class.java)) {
            result.set("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TorvaVexRequestData::class.java)) {
            result.set("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(TorvaVexRequestData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public companion object {
        /**
         * Rebuilds the arguments from a bundle such as the one made by toBundle; a missing key is
         * reported before any type check runs.
         */
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PickupSuggestionScreenArgs {
            // The class loader is set before reading so that a Parcelable value can be unparceled
            // with this app's classes.
            bundle.classLoader = PickupSuggestionScreenArgs::class.java.classLoader
            val __params : TorvaVexRequestData?
            if (bundle.containsKey("params")) {
                if (Parcelable::class.java.isAssignableFrom(TorvaVexRequestData::class.java) ||
                        Serializable::class.java.isAssignableFrom(TorvaVexRequestData::class.java)) {
                    // get returns an untyped value, so a stored value of another type fails this
                    // cast with ClassCastException.
                    __params = bundle.get("params") as TorvaVexRequestData?
                } else {
                    throw UnsupportedOperationException(TorvaVexRequestData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected just like a missing key, but with
                // its own message.
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return PickupSuggestionScreenArgs(__params)
        }

        /**
         * Follows the same contract as fromBundle but reads from a SavedStateHandle and does not
         * set a class loader.
         */
        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PickupSuggestionScreenArgs {
            val __params : TorvaVexRequestData?
            if (savedStateHandle.contains("params")) {
                if (Parcelable::class.java.isAssignableFrom(TorvaVexRequestData::class.java) ||
                        Serializable::class.java.isAssignableFrom(TorvaVexRequestData::class.java)) {
                    __params = savedStateHandle.get<TorvaVexRequestData?>("params")
                } else {
                    throw UnsupportedOperationException(TorvaVexRequestData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return PickupSuggestionScreenArgs(__params)
        }
    }
}
