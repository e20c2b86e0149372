/*
 * Packs the prebook screen's origin, destination list, passenger count and service key into a
 * Bundle or a SavedStateHandle, and rebuilds them from either one, with each writer and reader
 * pair using the same four keys. Place is stored as Parcelable or Serializable depending on which
 * interface its class implements, which is checked by reflection at run time. Every field is
 * required. The readers throw IllegalArgumentException for a missing key or a null value, and both
 * writers and readers throw UnsupportedOperationException if Place implements neither interface.
 */
package obtelio

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Place

/**
 * As a data class holding an Array, its equals and hashCode compare destinations by reference and
 * not by contents, so two args with equal-looking destination lists differ unless they share the
 * array.
 */
public data class TorvaVexPreBookScreenArgs(
    public val origin: Place,
    public val destinations: Array<Place>,
    public val numberOfPassenger: Int,
    public val serviceKey: String,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toBundle(): Bundle {
        val result = Bundle()
        // The test is made on the Place class, not on the instance, so the branch is fixed for the
        // class; Parcelable wins when Place implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
            result.putParcelable("origin", this.origin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
            result.putSerializable("origin", this.origin as Serializable)
        } else {
            throw UnsupportedOperationException(Place::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This call accepts Array<Place> only because Place is Parcelable; elements are written in
        // array order, and fromBundle restores them in that order.
        result.putParcelableArray("destinations", this.destinations)
        result.putInt("numberOfPassenger", this.numberOfPassenger)
        result.putString("serviceKey", this.serviceKey)
        return result
    }

    /**
     * Uses the same keys as toBundle, but stores plain objects in the handle instead of using
     * typed Bundle setters, so fromSavedStateHandle reads them back with a generic get.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
            result.set("origin", this.origin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
            result.set("origin", this.origin as Serializable)
        } else {
            throw UnsupportedOperationException(Place::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The Array<Place> is stored as it is; fromSavedStateHandle reads it as Array<Parcelable>
        // and casts each element back to Place.
        result.set("destinations", this.destinations)
        result.set("numberOfPassenger", this.numberOfPassenger)
        result.set("serviceKey", this.serviceKey)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): TorvaVexPreBookScreenArgs {
            // The class loader is set before any read so the Bundle can unparcel Place objects
            // with this class's loader.
            bundle.setClassLoader(TorvaVexPreBookScreenArgs::class.java.getClassLoader())
            val __origin : Place?
            if (bundle.containsKey("origin")) {
                if (Parcelable::class.java.isAssignableFrom(Place::class.java) ||
                        Serializable::class.java.isAssignableFrom(Place::class.java)) {
                    // bundle.get returns the stored object whichever way it was written. The cast
                    // to Place? lets a stored null reach the check below, while a value of another
                    // type throws ClassCastException here.
                    __origin = bundle.get("origin") as Place?
                } else {
                    throw UnsupportedOperationException(Place::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__origin == null) {
                    throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
            }
            val __destinations : Array<Place>?
            if (bundle.containsKey("destinations")) {
                // getParcelableArray returns Parcelable[], not Place[], so the elements are copied
                // one by one into a new Array<Place>. An element that is not a Place throws
                // ClassCastException, and an empty array gives empty destinations.
                val destinationsBundle = bundle.getParcelableArray("destinations")
                __destinations = if (destinationsBundle != null) {
                    Array<Place>(destinationsBundle.size) { i ->
                        destinationsBundle[i] as Place
                    }
                } else {
                    null
                }
                if (__destinations == null) {
                    throw IllegalArgumentException("Argument \"destinations\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"destinations\" is missing and does not have an android:defaultValue")
            }
            val __numberOfPassenger : Int
            // getInt would return 0 for a missing key, so containsKey guards it; a stored 0 is
            // accepted as a passenger count.
            if (bundle.containsKey("numberOfPassenger")) {
                __numberOfPassenger = bundle.getInt("numberOfPassenger")
            } else {
                throw IllegalArgumentException("Required argument \"numberOfPassenger\" is missing and does not have an android:defaultValue")
            }
            val __serviceKey : String?
            if (bundle.containsKey("serviceKey")) {
                __serviceKey = bundle.getString("serviceKey")
                // getString returns null both for a stored null and for a non-string value under
                // the key, and both cases are rejected here.
                if (__serviceKey == null) {
                    throw IllegalArgumentException("Argument \"serviceKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serviceKey\" is missing and does not have an android:defaultValue")
            }
            // Each nullable local was checked for null above, so smart casts let it pass to the
            // non-null constructor parameters.
            return TorvaVexPreBookScreenArgs(__origin, __destinations, __numberOfPassenger,
                __serviceKey)
        }

        /**
         * Like fromBundle, it checks origin, destinations, numberOfPassenger and then serviceKey
         * in that order, and throws on the first one that is missing or null.
         */
        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TorvaVexPreBookScreenArgs {
            val __origin : Place?
            if (savedStateHandle.contains("origin")) {
                if (Parcelable::class.java.isAssignableFrom(Place::class.java) ||
                        Serializable::class.java.isAssignableFrom(Place::class.java)) {
                    __origin = savedStateHandle["origin"]
                } else {
                    throw UnsupportedOperationException(Place::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__origin == null) {
                    throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
            }
            val __destinations : Array<Place>?
            if (savedStateHandle.contains("destinations")) {
                // The value is read back as Array<Parcelable> and copied element by element into
                // Array<Place>, as in fromBundle; an element that is not a Place throws
                // ClassCastException.
                val destinationsBundle = savedStateHandle.get<Array<Parcelable>>("destinations")
                __destinations = if (destinationsBundle != null) {
                    Array<Place>(destinationsBundle.size) { i ->
                        destinationsBundle[i] as Place
                    }
                } else {
                    null
                }
                if (__destinations == null) {
                    throw IllegalArgumentException("Argument \"destinations\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"destinations\" is missing and does not have an android:defaultValue")
            }
            val __numberOfPassenger : Int?
            if (savedStateHandle.contains("numberOfPassenger")) {
                // The handle holds a boxed Int, so unlike getInt a missing or null value cannot
                // turn into 0; both are rejected.
                __numberOfPassenger = savedStateHandle["numberOfPassenger"]
                if (__numberOfPassenger == null) {
                    throw IllegalArgumentException("Argument \"numberOfPassenger\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"numberOfPassenger\" is missing and does not have an android:defaultValue")
            }
            val __serviceKey : String?
            if (savedStateHandle.contains("serviceKey")) {
                __serviceKey = savedStateHandle["serviceKey"]
                if (__serviceKey == null) {
                    throw IllegalArgumentException("Argument \"serviceKey\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serviceKey\" is missing and does not have an android:defaultValue")
            }
            return TorvaVexPreBookScreenArgs(__origin, __destinations, __numberOfPassenger,
                __serviceKey)
        }
    }
}
