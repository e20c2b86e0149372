/*
 * Carries the three required navigation arguments of one screen and converts them to and from a
 * Bundle and a SavedStateHandle under the keys "smartLocation", "origin" and "userDestination".
 * The writers, toBundle and toSavedStateHandle, pick Parcelable or Serializable storage by testing
 * the declared class of each field at run time. The readers, fromBundle and fromSavedStateHandle,
 * read the keys in the same order and fail on the first argument that is absent or null. A value
 * written by one side can be read back by its matching reader because both sides use the same key
 * strings.
 */
package dranerel

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import taxi.tap30.passenger.SmartLocationNto
import taxi.tap30.passenger.domain.entity.Coordinates
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * All three properties are non-null, so any instance passed to the writers always has a value for
 * every key.
 */
data class DraneRelScreenArgs(
    val smartLocation: SmartLocationNto,
    val origin: Coordinates,
    val userDestination: Coordinates
) : NavArgs {
    /**
     * Builds a fresh Bundle on each call and writes one entry per property. If a declared class is
     * neither Parcelable nor Serializable, it throws UnsupportedOperationException, and no Bundle
     * is returned.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test runs on the declared class SmartLocationNto, not on the runtime value.
        // Parcelable is tested first, so a type that implements both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(SmartLocationNto::class.java)) {
            result.putParcelable("smartLocation", this.smartLocation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SmartLocationNto::class.java)) {
            result.putSerializable("smartLocation", this.smartLocation as Serializable)
        } else {
            throw UnsupportedOperationException(SmartLocationNto::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }

        // origin and userDestination are both Coordinates, so these two blocks always take the
        // same branch. Either both go in as Parcelable or both go in as Serializable.
        if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java)) {
            result.putParcelable("origin", this.origin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
            result.putSerializable("origin", this.origin as Serializable)
        } else {
            throw UnsupportedOperationException(Coordinates::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java)) {
            result.putParcelable("userDestination", this.userDestination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
            result.putSerializable("userDestination", this.userDestination as Serializable)
        } else {
            throw UnsupportedOperationException(Coordinates::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    /**
     * Mirrors toBundle with the same keys and the same branch order, but writes through
     * SavedStateHandle.set on a new, empty handle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SmartLocationNto::class.java)) {
            result.set("smartLocation", this.smartLocation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SmartLocationNto::class.java)) {
            result.set("smartLocation", this.smartLocation as Serializable)
        } else {
            throw UnsupportedOperationException(SmartLocationNto::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java)) {
            result.set("origin", this.origin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
            result.set("origin", this.origin as Serializable)
        } else {
            throw UnsupportedOperationException(Coordinates::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java)) {
            result.set("userDestination", this.userDestination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
            result.set("userDestination", this.userDestination as Serializable)
        } else {
            throw UnsupportedOperationException(Coordinates::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DraneRelScreenArgs {
            // The class loader is set before any read so that Parcelable values of app classes can
            // be unmarshalled from the Bundle. Without it, the default loader may not find
            // SmartLocationNto or Coordinates.
            bundle.classLoader = DraneRelScreenArgs::class.java.classLoader
            val __smartLocation : SmartLocationNto?
            if (bundle.containsKey("smartLocation")) {
                if (Parcelable::class.java.isAssignableFrom(SmartLocationNto::class.java) ||
                        Serializable::class.java.isAssignableFrom(SmartLocationNto::class.java)) {
                    // bundle.get returns an untyped value. If the key holds an object of another
                    // class, this cast throws ClassCastException rather than
                    // IllegalArgumentException.
                    __smartLocation = bundle.get("smartLocation") as SmartLocationNto?
                } else {
                    throw UnsupportedOperationException(SmartLocationNto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected here with its own message.
                // This is kept apart from the missing-key case.
                if (__smartLocation == null) {
                    throw IllegalArgumentException("Argument \"smartLocation\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"smartLocation\" is missing and does not have an android:defaultValue")
            }

            val __origin : Coordinates?
            if (bundle.containsKey("origin")) {
                if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java) ||
                        Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
                    __origin = bundle.get("origin") as Coordinates?
                } else {
                    throw UnsupportedOperationException(Coordinates::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__origin == null) {
                    throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
            }

            val __userDestination : Coordinates?
            if (bundle.containsKey("userDestination")) {
                if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java) ||
                        Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
                    __userDestination = bundle.get("userDestination") as Coordinates?
                } else {
                    throw UnsupportedOperationException(Coordinates::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__userDestination == null) {
                    throw IllegalArgumentException("Argument \"userDestination\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userDestination\" is missing and does not have an android:defaultValue")
            }

            // Each local has passed its null check at this point, so it is smart-cast to the
            // non-null type the constructor requires.
            return DraneRelScreenArgs(__smartLocation, __origin, __userDestination)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DraneRelScreenArgs {
            val __smartLocation : SmartLocationNto?
            if (savedStateHandle.contains("smartLocation")) {
                if (Parcelable::class.java.isAssignableFrom(SmartLocationNto::class.java) ||
                        Serializable::class.java.isAssignableFrom(SmartLocationNto::class.java)) {
                    __smartLocation = savedStateHandle.get<SmartLocationNto?>("smartLocation")
                } else {
                    throw UnsupportedOperationException(SmartLocationNto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // As in fromBundle, a key that exists with a null value is reported apart from an
                // absent key. Only this message differs slightly in wording.
                if (__smartLocation == null) {
                    throw IllegalArgumentException("Argument \"smartLocation\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"smartLocation\" is missing and does not have an android:defaultValue")
            }

            val __origin : Coordinates?
            if (savedStateHandle.contains("origin")) {
                if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java) ||
                        Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
                    __origin = savedStateHandle.get<Coordinates?>("origin")
                } else {
                    throw UnsupportedOperationException(Coordinates::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__origin == null) {
                    throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
            }

            val __userDestination : Coordinates?
            if (savedStateHandle.contains("userDestination")) {
                if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java) ||
                        Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
                    __userDestination = savedStateHandle.get<Coordinates?>("userDestination")
                } else {
                    throw UnsupportedOperationException(Coordinates::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__userDestination == null) {
                    throw IllegalArgumentException("Argument \"userDestination\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userDestination\" is missing and does not have an android:defaultValue")
            }

            // All three values have been confirmed non-null, so the arguments are built directly
            // from them.
            return DraneRelScreenArgs(__smartLocation, __origin, __userDestination)
        }
    }
}
