/*
 * Holds the arguments of the FAQ subcategory screen and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "subcategory" and "rideId". When writing, the subcategory is
 * stored as Parcelable if FaqSubCategoryNto implements it, otherwise as Serializable. If it
 * implements neither, UnsupportedOperationException is thrown. The readers repeat that type check,
 * require a non-null subcategory, and let rideId fall back to null. A round trip works only while
 * the key strings in the writers and readers stay identical.
 */
package app.bratenor.game

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import taxi.tap30.passenger.feature.ride.tip.FaqSubCategoryNto
import androidx.navigation.NavArgs

/**
 * subcategory is required; rideId defaults to null.
 */
data class FaqSubcategoryScreenArgs(
    val subcategory: FaqSubCategoryNto,
    val rideId: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check tests the declared class, not the runtime instance, so every value takes the
        // same branch. If the class is both Parcelable and Serializable, the Parcelable path wins.
        if (Parcelable::class.java.isAssignableFrom(FaqSubCategoryNto::class.java)) {
            result.putParcelable("subcategory", this.subcategory as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FaqSubCategoryNto::class.java)) {
            result.putSerializable("subcategory", this.subcategory as Serializable)
        } else {
            throw UnsupportedOperationException(FaqSubCategoryNto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // A null rideId is still written, so the key is present with a null value. fromBundle then
        // reads null, which is the same result as an absent key.
        result.putString("rideId", this.rideId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(FaqSubCategoryNto::class.java)) {
            // The same Parcelable-then-Serializable order as toBundle, so both writers store the
            // subcategory the same way.
            result["subcategory"] = this.subcategory as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(FaqSubCategoryNto::class.java)) {
            result["subcategory"] = this.subcategory as Serializable
        } else {
            throw UnsupportedOperationException(FaqSubCategoryNto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        result["rideId"] = this.rideId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FaqSubcategoryScreenArgs {
            // The bundle is given this class's loader before reading so that the app's Parcelable
            // or Serializable subcategory class can be resolved when it is unmarshalled.
            bundle.setClassLoader(FaqSubcategoryScreenArgs::class.java.classLoader)
            val subcategory: FaqSubCategoryNto?
            if (bundle.containsKey("subcategory")) {
                if (!Parcelable::class.java.isAssignableFrom(FaqSubCategoryNto::class.java) && !Serializable::class.java.isAssignableFrom(FaqSubCategoryNto::class.java)) {
                    throw UnsupportedOperationException(FaqSubCategoryNto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // The cast is to a nullable type, so a stored null reaches the explicit check
                    // below. A value of another type fails the cast with ClassCastException.
                    subcategory = bundle["subcategory"] as FaqSubCategoryNto?
                    if (subcategory == null) {
                        throw IllegalArgumentException("Argument \"subcategory\" is marked as non-null but was passed a null value.")
                    }
                }
            } else {
                // subcategory has no default, so a missing key is rejected rather than producing
                // an object.
                throw IllegalArgumentException("Required argument \"subcategory\" is missing and does not have an android:defaultValue")
            }
            return FaqSubcategoryScreenArgs(
                subcategory = subcategory,
                rideId = if (bundle.containsKey("rideId")) bundle.getString("rideId") else null
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FaqSubcategoryScreenArgs {
            val subcategory: FaqSubCategoryNto?
            if (savedStateHandle.contains("subcategory")) {
                if (!Parcelable::class.java.isAssignableFrom(FaqSubCategoryNto::class.java) && !Serializable::class.java.isAssignableFrom(FaqSubCategoryNto::class.java)) {
                    throw UnsupportedOperationException(FaqSubCategoryNto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // Reads through the handle's get operator and casts to a nullable type, so a
                    // null entry reaches the check below, as in fromBundle.
                    subcategory = savedStateHandle["subcategory"] as FaqSubCategoryNto?
                    if (subcategory == null) {
                        throw IllegalArgumentException("Argument \"subcategory\" is marked as non-null but was passed a null value")
                    }
                }
            } else {
                throw IllegalArgumentException("Required argument \"subcategory\" is missing and does not have an android:defaultValue")
            }
            return FaqSubcategoryScreenArgs(
                subcategory = subcategory,
                rideId = if (savedStateHandle.contains("rideId")) savedStateHandle["rideId"] as String? else null
            )
        }
    }
}
