/*
 * Holds the ride id and a single cancellation reason for the cancellation reason info screen, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "rideId" and
 * "cancellationReason". Both fields are required and must not be null: each reader throws
 * IllegalArgumentException when a key is absent or maps to null. The reason is typed only as
 * Serializable, so the receiving screen must cast it to its concrete type. Writers and readers
 * must keep the same keys, since nothing else ties them together.
 */
package app.cancelride

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import androidx.navigation.NavArgs

/**
 * cancellationReason is non-null here, unlike the nullable reasons list in the bottom sheet
 * arguments, so a caller cannot pass null for it.
 */
data class CancellationRideReasonInfoScreenArgs(
        val rideId: String,
        val cancellationReason: Serializable
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("rideId", this.rideId)
        // Serializable does not extend Parcelable, so this test is false. The next test compares
        // Serializable with itself and is true, so the reason is written with putSerializable.
        if (Parcelable::class.java.isAssignableFrom(Serializable::class.java)) {
            result.putParcelable("cancellationReason", this.cancellationReason as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Serializable::class.java)) {
            result.putSerializable("cancellationReason", this.cancellationReason as Serializable)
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
        if (Parcelable::class.java.isAssignableFrom(Serializable::class.java)) {
            // The branch is chosen the same way as in toBundle, so both forms store the reason as
            // a Serializable under the same key.
            result.set("cancellationReason", this.cancellationReason as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Serializable::class.java)) {
            result.set("cancellationReason", this.cancellationReason as Serializable)
        } else {
            throw UnsupportedOperationException(Serializable::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CancellationRideReasonInfoScreenArgs {
            // The class loader is set before reading so that the serialized reason's app class can
            // be resolved when the bundle is unpacked.
            bundle.setClassLoader(CancellationRideReasonInfoScreenArgs::class.java.classLoader)
            val __rideId : String
            if (bundle.containsKey("rideId")) {
                // A present key that maps to null fails here, and a missing key fails in the else
                // branch, so both cases end in IllegalArgumentException.
                __rideId = bundle.getString("rideId") ?: throw IllegalArgumentException("Argument \"rideId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"rideId\" is missing and does not have an android:defaultValue")
            }
            val __cancellationReason : Serializable
            if (bundle.containsKey("cancellationReason")) {
                if (Parcelable::class.java.isAssignableFrom(Serializable::class.java) || Serializable::class.java.isAssignableFrom(Serializable::class.java)) {
                    // A stored null is rejected by the elvis throw. A stored value that is not
                    // Serializable fails the cast with ClassCastException instead.
                    __cancellationReason = bundle.get("cancellationReason") as Serializable? ?: throw IllegalArgumentException("Argument \"cancellationReason\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Serializable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cancellationReason\" is missing and does not have an android:defaultValue")
            }
            return CancellationRideReasonInfoScreenArgs(__rideId, __cancellationReason)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CancellationRideReasonInfoScreenArgs {
            // Declared nullable so that a stored null can be caught by the explicit check below
            // rather than at the assignment.
            val __rideId : String?
            if (savedStateHandle.contains("rideId")) {
                __rideId = savedStateHandle["rideId"]
                if (__rideId == null) {
                    throw IllegalArgumentException("Argument \"rideId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rideId\" is missing and does not have an android:defaultValue")
            }
            val __cancellationReason : Serializable?
            if (savedStateHandle.contains("cancellationReason")) {
                if (Parcelable::class.java.isAssignableFrom(Serializable::class.java) || Serializable::class.java.isAssignableFrom(Serializable::class.java)) {
                    // The generic get takes its result type from the nullable declaration; the
                    // check that follows enforces non-null.
                    __cancellationReason = savedStateHandle["cancellationReason"]
                    if (__cancellationReason == null) {
                        throw IllegalArgumentException("Argument \"cancellationReason\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(Serializable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cancellationReason\" is missing and does not have an android:defaultValue")
            }
            // Both locals are smart-cast to non-null types here, because each null case has
            // already thrown above.
            return CancellationRideReasonInfoScreenArgs(__rideId, __cancellationReason)
        }
    }
}
