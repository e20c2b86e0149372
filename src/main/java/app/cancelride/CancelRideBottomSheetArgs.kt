/*
 * Carries the two navigation arguments of the ride-cancellation bottom sheet and converts them to
 * and from a Bundle or a SavedStateHandle. The writers and readers share only the literal keys
 * "rideId" and "cancellationReasons", so a key renamed in one method must be renamed in its
 * counterpart. rideId is required and must not be null. cancellationReasons may hold null, but its
 * key must still be present, or both readers throw IllegalArgumentException.
 */
package app.cancelride

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import androidx.navigation.NavArgs

/**
 * cancellationReasons is typed only as Serializable, so the receiving screen must cast it back to
 * its concrete type after reading.
 */
data class CancelRideBottomSheetArgs(
        val rideId: String,
        val cancellationReasons: Serializable?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("rideId", this.rideId)
        // Serializable does not extend Parcelable, so this test is false. The next test compares
        // Serializable with itself and is true, so the value is stored with putSerializable.
        if (Parcelable::class.java.isAssignableFrom(Serializable::class.java)) {
            result.putParcelable("cancellationReasons", this.cancellationReasons as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Serializable::class.java)) {
            result.putSerializable("cancellationReasons", this.cancellationReasons as Serializable?)
        } else {
            throw UnsupportedOperationException(Serializable::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("rideId", this.rideId)
        // The branch is chosen the same way as in toBundle, so both forms hold the reasons as a
        // Serializable under the same key.
        if (Parcelable::class.java.isAssignableFrom(Serializable::class.java)) {
            result.set("cancellationReasons", this.cancellationReasons as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Serializable::class.java)) {
            result.set("cancellationReasons", this.cancellationReasons as Serializable?)
        } else {
            throw UnsupportedOperationException(Serializable::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CancelRideBottomSheetArgs {
            // The class loader is set before any read so that an app class serialized inside
            // cancellationReasons can be resolved when the bundle is unpacked.
            bundle.setClassLoader(CancelRideBottomSheetArgs::class.java.classLoader)
            val __rideId : String
            if (bundle.containsKey("rideId")) {
                // A key that is present but maps to null fails here, just as a missing key does
                // below. For example, putString("rideId", null) followed by fromBundle throws.
                __rideId = bundle.getString("rideId") ?: throw IllegalArgumentException("Argument \"rideId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"rideId\" is missing and does not have an android:defaultValue")
            }
            val __cancellationReasons : Serializable?
            if (bundle.containsKey("cancellationReasons")) {
                if (Parcelable::class.java.isAssignableFrom(Serializable::class.java) || Serializable::class.java.isAssignableFrom(Serializable::class.java)) {
                    // bundle.get returns whatever was stored, so a value under this key that is
                    // not Serializable makes this cast throw ClassCastException.
                    __cancellationReasons = bundle.get("cancellationReasons") as Serializable?
                } else {
                    throw UnsupportedOperationException(Serializable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cancellationReasons\" is missing and does not have an android:defaultValue")
            }
            return CancelRideBottomSheetArgs(__rideId, __cancellationReasons)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CancelRideBottomSheetArgs {
            // Declared nullable so that the explicit check below can reject a stored null; after
            // that check the compiler treats the value as String.
            val __rideId : String?
            if (savedStateHandle.contains("rideId")) {
                __rideId = savedStateHandle["rideId"]
                if (__rideId == null) {
                    throw IllegalArgumentException("Argument \"rideId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rideId\" is missing and does not have an android:defaultValue")
            }
            val __cancellationReasons : Serializable?
            if (savedStateHandle.contains("cancellationReasons")) {
                if (Parcelable::class.java.isAssignableFrom(Serializable::class.java) || Serializable::class.java.isAssignableFrom(Serializable::class.java)) {
                    // The generic get takes its type from the declared variable, and a stored null
                    // is kept as it is.
                    __cancellationReasons = savedStateHandle["cancellationReasons"]
                } else {
                    throw UnsupportedOperationException(Serializable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cancellationReasons\" is missing and does not have an android:defaultValue")
            }
            // __rideId is smart-cast to String here because the null case has already thrown
            // above.
            return CancelRideBottomSheetArgs(__rideId, __cancellationReasons)
        }
    }
}
