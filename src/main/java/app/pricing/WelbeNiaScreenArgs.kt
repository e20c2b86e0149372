/*
 * Holds the single required Ride argument of a navigation destination. It reads the ride from a
 * Bundle or SavedStateHandle and writes it back, always under the key "ride", so each to/from pair
 * round-trips. Reads throw IllegalArgumentException when the key is absent or holds null. Every
 * path throws UnsupportedOperationException if Ride is neither Parcelable nor Serializable.
 */
package app.pricing

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Ride
import androidx.navigation.NavArgs

data class WelbeNiaScreenArgs(
    val ride: Ride
) : NavArgs {
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WelbeNiaScreenArgs {
            // Set before reading so that a parceled Ride can be rebuilt with this app's classes.
            bundle.classLoader = WelbeNiaScreenArgs::class.java.classLoader
            // An absent key fails here, while a present key holding null fails below.
            if (!bundle.containsKey("ride")) {
                throw IllegalArgumentException("Required argument \"ride\" is missing and does not have an android:defaultValue")
            }
            
            val ride: Ride
            // This checks Ride's class, not the value, so it gives the same result on every call.
            if (Parcelable::class.java.isAssignableFrom(Ride::class.java) || 
                Serializable::class.java.isAssignableFrom(Ride::class.java)) {
                // bundle.get returns an untyped value. The cast to Ride? lets null reach the
                // elvis, and a value of another type fails with ClassCastException.
                ride = bundle.get("ride") as Ride?
                    ?: throw IllegalArgumentException("Argument \"ride\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(
                    "${Ride::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            
            return WelbeNiaScreenArgs(ride)
        }
        
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WelbeNiaScreenArgs {
            // Uses the same key and the same two failure cases as fromBundle, but reads from the
            // handle instead.
            if (!savedStateHandle.contains("ride")) {
                throw IllegalArgumentException("Required argument \"ride\" is missing and does not have an android:defaultValue")
            }
            
            val ride: Ride
            if (Parcelable::class.java.isAssignableFrom(Ride::class.java) || 
                Serializable::class.java.isAssignableFrom(Ride::class.java)) {
                ride = savedStateHandle.get<Ride>("ride") 
                    ?: throw IllegalArgumentException("Argument \"ride\" is marked as non-null but was passed a null value")
            } else {
                throw UnsupportedOperationException(
                    "${Ride::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            
            return WelbeNiaScreenArgs(ride)
        }
    }
    
    fun toBundle(): Bundle {
        return Bundle().apply {
            // Parcelable is tested first, so a Ride that is both Parcelable and Serializable is
            // stored with putParcelable.
            if (Parcelable::class.java.isAssignableFrom(Ride::class.java)) {
                putParcelable("ride", ride as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Ride::class.java)) {
                putSerializable("ride", ride as Serializable)
            } else {
                throw UnsupportedOperationException(
                    "${Ride::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
    }
    
    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            // Uses the same order as toBundle: a Ride that is both Parcelable and Serializable is
            // stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(Ride::class.java)) {
                set("ride", ride as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Ride::class.java)) {
                set("ride", ride as Serializable)
            } else {
                throw UnsupportedOperationException(
                    "${Ride::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
    }
}
