/*
 * Carries one required LatLng screen argument named "coordinate" in and out of a Bundle or a
 * SavedStateHandle. Each write path checks at runtime whether LatLng is Parcelable, then
 * Serializable, stores it under that key with the first type that matches, and throws
 * UnsupportedOperationException if neither fits. The read paths in the companion run the same type
 * check, then reject a missing key or a stored null with IllegalArgumentException. This means a
 * value written by toBundle or toSavedStateHandle round-trips back into an equal instance.
 */
package app.navigation5

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.zalrerex.cartographer.LatLng
import java.io.Serializable

data class FavoriteSuggestionScreenArgs(val coordinate: LatLng) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a LatLng that is both is stored with putParcelable. The
        // check is on the class, not on the value.
        if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
            result.putParcelable("coordinate", this.coordinate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
            result.putSerializable("coordinate", this.coordinate as Serializable)
        } else {
            throw UnsupportedOperationException(
                LatLng::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        return result
    }

    /**
     * Mirrors toBundle, but writes through SavedStateHandle.set under the same key with the same
     * order of type checks.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
            result.set("coordinate", this.coordinate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
            result.set("coordinate", this.coordinate as Serializable)
        } else {
            throw UnsupportedOperationException(
                LatLng::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): FavoriteSuggestionScreenArgs {
            // Points the bundle at this app's class loader so a parcelled LatLng can be rebuilt
            // when it is read.
            bundle.classLoader = FavoriteSuggestionScreenArgs::class.java.classLoader
            val __coordinate: LatLng?
            if (bundle.containsKey("coordinate")) {
                if (Parcelable::class.java.isAssignableFrom(LatLng::class.java) ||
                    Serializable::class.java.isAssignableFrom(LatLng::class.java)
                ) {
                    // The untyped, deprecated Bundle.get serves both storage kinds. A value of
                    // another type fails this cast with ClassCastException.
                    __coordinate = bundle.get("coordinate") as LatLng?
                } else {
                    throw UnsupportedOperationException(
                        LatLng::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                // The key can be present with a null value. That case is rejected separately from
                // a missing key.
                if (__coordinate == null) {
                    throw IllegalArgumentException("Argument \"coordinate\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default to fall back on, so a bundle without "coordinate" cannot
                // produce arguments.
                throw IllegalArgumentException("Required argument \"coordinate\" is missing and does not have an android:defaultValue")
            }
            return FavoriteSuggestionScreenArgs(__coordinate)
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FavoriteSuggestionScreenArgs {
            val __coordinate: LatLng?
            if (savedStateHandle.contains("coordinate")) {
                if (Parcelable::class.java.isAssignableFrom(LatLng::class.java) ||
                    Serializable::class.java.isAssignableFrom(LatLng::class.java)
                ) {
                    // The generic getter infers LatLng? from the variable's type. No class loader
                    // step is done here, unlike fromBundle.
                    __coordinate = savedStateHandle["coordinate"]
                } else {
                    throw UnsupportedOperationException(
                        LatLng::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                if (__coordinate == null) {
                    throw IllegalArgumentException("Argument \"coordinate\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"coordinate\" is missing and does not have an android:defaultValue")
            }
            // The smart cast after the null checks lets the nullable local be passed as a non-null
            // coordinate.
            return FavoriteSuggestionScreenArgs(__coordinate)
        }
    }
}
