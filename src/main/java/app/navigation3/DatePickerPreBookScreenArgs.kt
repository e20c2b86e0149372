/*
 * Carries the four required inputs of the pre-book date picker screen (an origin place, an array
 * of destination places, a passenger count and a service key) and converts them to and from a
 * Bundle or a SavedStateHandle. Writers and readers agree only through the string keys, so a key
 * renamed in one method must be renamed in its counterpart. Readers check the fields in
 * declaration order, so the first missing or null value decides which exception is raised.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Place

/**
 * Because this is a data class holding an array, the generated equals and hashCode compare
 * destinations by array reference, not by contents.
 */
data class DatePickerPreBookScreenArgs(
    val origin: Place,
    val destinations: Array<Place>,
    val numberOfPassenger: Int,
    val serviceKey: String
) : NavArgs {
    /**
     * Writes each property under the key named after it, so fromBundle can rebuild an equal set of
     * values.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        // The check is made on the Place class, not on the origin instance, so the same branch is
        // taken on every call; Parcelable is preferred when Place implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
            __result.putParcelable("origin", this.origin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
            __result.putSerializable("origin", this.origin as Serializable)
        } else {
            throw UnsupportedOperationException(Place::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The destinations array is stored as a Parcelable array, which is the form fromBundle
        // reads back with getParcelableArray.
        __result.putParcelableArray("destinations", this.destinations)
        __result.putInt("numberOfPassenger", this.numberOfPassenger)
        __result.putString("serviceKey", this.serviceKey)
        return __result
    }

    /**
     * Mirrors toBundle but stores values in a SavedStateHandle, whose set accepts the Parcelable,
     * array, Int and String values directly.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
            __result.set("origin", this.origin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
            __result.set("origin", this.origin as Serializable)
        } else {
            throw UnsupportedOperationException(Place::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        __result.set("destinations", this.destinations)
        __result.set("numberOfPassenger", this.numberOfPassenger)
        __result.set("serviceKey", this.serviceKey)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(__bundle: Bundle): DatePickerPreBookScreenArgs {
            // The class loader is set before any read so that Place objects inside the bundle can
            // be unparceled with the app's classes.
            __bundle.setClassLoader(DatePickerPreBookScreenArgs::class.java.classLoader)
            val __origin: Place?
            if (__bundle.containsKey("origin")) {
                // Both Parcelable and Serializable are read through the untyped get, so the branch
                // only rejects a Place type that implements neither.
                if (Parcelable::class.java.isAssignableFrom(Place::class.java) ||
                        Serializable::class.java.isAssignableFrom(Place::class.java)) {
                    __origin = __bundle.get("origin") as Place?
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
            val __destinations: Array<Place>?
            if (__bundle.containsKey("destinations")) {
                val __array = __bundle.getParcelableArray("destinations")
                __destinations = if (__array != null) {
                    // Each element is cast to Place one by one; an empty stored array gives an
                    // empty Array<Place>, which is accepted, and two stored places give an array
                    // of size two.
                    __array.map { it as Place }.toTypedArray()
                } else {
                    null
                }
                if (__destinations == null) {
                    throw IllegalArgumentException("Argument \"destinations\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"destinations\" is missing and does not have an android:defaultValue")
            }
            val __numberOfPassenger: Int
            if (__bundle.containsKey("numberOfPassenger")) {
                // getInt has no null case, and it returns 0 when the key holds a non-Int value, so
                // the only failure here is a missing key; no range is enforced, so 0 or negative
                // counts pass through.
                __numberOfPassenger = __bundle.getInt("numberOfPassenger")
            } else {
                throw IllegalArgumentException("Required argument \"numberOfPassenger\" is missing and does not have an android:defaultValue")
            }
            // __factor holds the serviceKey value read below.
            val __factor: String?
            if (__bundle.containsKey("serviceKey")) {
                __factor = __bundle.getString("serviceKey")
                if (__factor == null) {
                    throw IllegalArgumentException("Argument \"serviceKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serviceKey\" is missing and does not have an android:defaultValue")
            }
            return DatePickerPreBookScreenArgs(__origin, __destinations,
                    __numberOfPassenger, __factor)
        }

        @JvmStatic
        fun fromSavedStateHandle(__savedStateHandle: SavedStateHandle): DatePickerPreBookScreenArgs {
            val __origin: Place?
            if (__savedStateHandle.contains("origin")) {
                if (Parcelable::class.java.isAssignableFrom(Place::class.java) ||
                        Serializable::class.java.isAssignableFrom(Place::class.java)) {
                    __origin = __savedStateHandle.get<Place?>("origin")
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
            val __destinations: Array<Place>?
            if (__savedStateHandle.contains("destinations")) {
                // The array is fetched as Array<Parcelable> and then narrowed element by element
                // to Place, matching how toSavedStateHandle stored it.
                val __array = __savedStateHandle.get<Array<Parcelable>>("destinations")
                __destinations = if (__array != null) {
                    __array.map { it as Place }.toTypedArray()
                } else {
                    null
                }
                if (__destinations == null) {
                    throw IllegalArgumentException("Argument \"destinations\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"destinations\" is missing and does not have an android:defaultValue")
            }
            val __numberOfPassenger: Int
            if (__savedStateHandle.contains("numberOfPassenger")) {
                // A SavedStateHandle can hold null under an existing key, so a null count is
                // rejected here, whereas the Bundle path would have read 0.
                __numberOfPassenger = __savedStateHandle.get<Int?>("numberOfPassenger") ?:
                        throw IllegalArgumentException("Argument \"numberOfPassenger\" of type integer does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"numberOfPassenger\" is missing and does not have an android:defaultValue")
            }
            val __factor: String?
            if (__savedStateHandle.contains("serviceKey")) {
                __factor = __savedStateHandle.get<String?>("serviceKey")
                if (__factor == null) {
                    throw IllegalArgumentException("Argument \"serviceKey\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serviceKey\" is missing and does not have an android:defaultValue")
            }
            // Reaching this line means all four keys were present and non-null.
            return DatePickerPreBookScreenArgs(__origin, __destinations, __numberOfPassenger, __factor)
        }
    }
}
