/*
 * Carries one required ride-information argument for a navigation destination and moves it in and
 * out of a Bundle or a SavedStateHandle under the key "rideInformation". Writing tries Parcelable
 * first, then Serializable, by checking the declared class rather than the instance, so every
 * instance takes the same branch. Reading first requires the key, then a non-null value, and
 * throws IllegalArgumentException for either problem. The key string and the branch order are
 * repeated in all four methods, so a change to one must be copied to the others.
 */
package app.ride.analytics

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import taxi.tap30.passenger.EvvoMexNto
import androidx.navigation.NavArgs

data class DirectRideRequestScreenArgs(
   val rideInformation : taxi.tap30.passenger.EvvoMexNto
) : NavArgs {
   /**
    * The declared class implements Parcelable or Serializable, so the value is stored through the
    * matching put method; if the class implements neither, the call throws instead of writing a
    * partial Bundle.
    */
   fun toBundle(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(taxi.tap30.passenger.EvvoMexNto::class.java)) {
         result.putParcelable("rideInformation", this.rideInformation as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(taxi.tap30.passenger.EvvoMexNto::class.java)) {
         result.putSerializable("rideInformation", this.rideInformation as Serializable)
      } else {
         throw UnsupportedOperationException(taxi.tap30.passenger.EvvoMexNto::class.java.name +
               " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
   }

   /**
    * Uses the same key and branch order as toBundle, so fromSavedStateHandle reads back exactly
    * what this writes.
    */
   fun toSavedStateHandle(): SavedStateHandle {
      val result = SavedStateHandle()
      if (Parcelable::class.java.isAssignableFrom(taxi.tap30.passenger.EvvoMexNto::class.java)) {
         result.set("rideInformation", this.rideInformation as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(taxi.tap30.passenger.EvvoMexNto::class.java)) {
         result.set("rideInformation", this.rideInformation as Serializable)
      } else {
         throw UnsupportedOperationException(taxi.tap30.passenger.EvvoMexNto::class.java.name +
               " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
   }

   companion object {
      @JvmStatic
      fun fromBundle(bundle: Bundle): DirectRideRequestScreenArgs {
         // Sets the class loader before any read, so a parcelled value is rebuilt with this
         // class's loader.
         bundle.classLoader = DirectRideRequestScreenArgs::class.java.classLoader
         val __rideInformation : taxi.tap30.passenger.EvvoMexNto?
         if (bundle.containsKey("rideInformation")) {
            if (Parcelable::class.java.isAssignableFrom(taxi.tap30.passenger.EvvoMexNto::class.java) || Serializable::class.java.isAssignableFrom(taxi.tap30.passenger.EvvoMexNto::class.java)) {
               // get returns the stored object whichever put method wrote it, so one cast covers
               // both the Parcelable and the Serializable case.
               __rideInformation = bundle.get("rideInformation") as taxi.tap30.passenger.EvvoMexNto?
            } else {
               throw UnsupportedOperationException(taxi.tap30.passenger.EvvoMexNto::class.java.name +
                     " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null is rejected just like a missing key, so the
            // constructor never receives null.
            if (__rideInformation == null) {
               throw IllegalArgumentException("Argument \"rideInformation\" is marked as non-null but was passed a null value.")
            }
         } else {
            // The argument has no default value, so an absent key is an error rather than a
            // fallback.
            throw IllegalArgumentException("Required argument \"rideInformation\" is missing and does not have an android:defaultValue")
         }
         return DirectRideRequestScreenArgs(__rideInformation)
      }

      @JvmStatic
      fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DirectRideRequestScreenArgs {
         val __rideInformation : taxi.tap30.passenger.EvvoMexNto?
         if (savedStateHandle.contains("rideInformation")) {
            if (Parcelable::class.java.isAssignableFrom(taxi.tap30.passenger.EvvoMexNto::class.java) || Serializable::class.java.isAssignableFrom(taxi.tap30.passenger.EvvoMexNto::class.java)) {
               // The type parameter is inferred from the declared variable, so no separate cast is
               // written here.
               __rideInformation = savedStateHandle.get("rideInformation")
            } else {
               throw UnsupportedOperationException(taxi.tap30.passenger.EvvoMexNto::class.java.name +
                     " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (__rideInformation == null) {
               throw IllegalArgumentException("Argument \"rideInformation\" is marked as non-null but was passed a null value")
            }
         } else {
            throw IllegalArgumentException("Required argument \"rideInformation\" is missing and does not have an android:defaultValue")
         }
         return DirectRideRequestScreenArgs(__rideInformation)
      }
   }
}
