/*
 * Carries the six arguments of a pre-book submission screen and moves them into and out of
 * Android's two argument containers, a Bundle and a SavedStateHandle. toBundle and
 * toSavedStateHandle write each field under a key equal to its property name, and fromBundle and
 * fromSavedStateHandle read the same keys back, so the key strings in the writers and readers must
 * stay in step. Object fields are stored as Parcelable when their class implements it, otherwise
 * as Serializable, and the readers require the same condition. Each reader throws
 * IllegalArgumentException when any key is absent, and also when a non-primitive field holds null.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.EstimatedPrice
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Holds one screen's arguments. Because destinations is an Array, the data-class equals and
 * hashCode compare that field by array identity, not by its elements, so two instances with equal
 * destination contents in different arrays are not equal.
 */
data class SubmitPreBookScreenArgs(
    val reservedTime: TimeEpoch,
    val origin: Place,
    val destinations: Array<Place>,
    val estimatedPrice: EstimatedPrice,
    val numberOfPassenger: Int,
    val serviceKey: String,
) : NavArgs {
    /**
     * Builds a new Bundle on each call. Each isAssignableFrom test checks the declared class, not
     * the runtime object, so the branch taken is the same for every instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored with
        // putParcelable; reordering the branches would change the stored form.
        if (Parcelable::class.java.isAssignableFrom(TimeEpoch::class.java)) {
            result.putParcelable("reservedTime", this.reservedTime as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TimeEpoch::class.java)) {
            result.putSerializable("reservedTime", this.reservedTime as Serializable)
        } else {
            // Reached only if the declared type implements neither interface; because the test is
            // on the class, this happens on every call or on none.
            throw UnsupportedOperationException(TimeEpoch::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // Same Parcelable-then-Serializable choice as reservedTime, applied to the origin Place.
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
            result.putParcelable("origin", this.origin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
            result.putSerializable("origin", this.origin as Serializable)
        } else {
            throw UnsupportedOperationException(Place::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // Stored as a parcelable array; fromBundle reads it back with getParcelableArray and casts
        // each element to Place, so writer and reader must keep this same form.
        result.putParcelableArray("destinations", this.destinations as Array<Parcelable>)
        // Same storage choice for the price object; an instance of EstimatedPrice that is null
        // cannot occur here because the property is non-null.
        if (Parcelable::class.java.isAssignableFrom(EstimatedPrice::class.java)) {
            result.putParcelable("estimatedPrice", this.estimatedPrice as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EstimatedPrice::class.java)) {
            result.putSerializable("estimatedPrice", this.estimatedPrice as Serializable)
        } else {
            throw UnsupportedOperationException(EstimatedPrice::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // Stored as a primitive int, which fromBundle reads back with getInt.
        result.putInt("numberOfPassenger", this.numberOfPassenger)
        // fromBundle rejects a null string on the way back, but the property type already keeps
        // null from being written here.
        result.putString("serviceKey", this.serviceKey)
        return result
    }

    /**
     * Mirrors toBundle with the same keys and the same Parcelable-then-Serializable choice, so a
     * handle built here can be read by fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TimeEpoch::class.java)) {
            result["reservedTime"] = this.reservedTime as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(TimeEpoch::class.java)) {
            result["reservedTime"] = this.reservedTime as Serializable
        } else {
            throw UnsupportedOperationException(TimeEpoch::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
            result["origin"] = this.origin as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
            result["origin"] = this.origin as Serializable
        } else {
            throw UnsupportedOperationException(Place::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // Same array form as in toBundle; fromSavedStateHandle reads it as Array<Parcelable> and
        // casts each element back to Place.
        result["destinations"] = this.destinations as Array<Parcelable>
        if (Parcelable::class.java.isAssignableFrom(EstimatedPrice::class.java)) {
            result["estimatedPrice"] = this.estimatedPrice as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(EstimatedPrice::class.java)) {
            result["estimatedPrice"] = this.estimatedPrice as Serializable
        } else {
            throw UnsupportedOperationException(EstimatedPrice::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // Stored as a boxed Int, which is why fromSavedStateHandle reads it as Int? and checks it
        // for null.
        result["numberOfPassenger"] = this.numberOfPassenger
        result["serviceKey"] = this.serviceKey
        return result
    }

    /**
     * Holds the two readers; JvmStatic with JvmName lets Java callers write
     * SubmitPreBookScreenArgs.fromBundle(bundle) without going through Companion.
     */
    companion object {
        @JvmStatic
        @JvmName("fromBundle")
        fun fromBundle(bundle: Bundle): SubmitPreBookScreenArgs {
            // The class loader must be set before the first read so the Bundle can unmarshal this
            // app's Parcelable classes such as Place and EstimatedPrice.
            bundle.classLoader = SubmitPreBookScreenArgs::class.java.classLoader
            // Each object field follows the same order: key presence, then type capability, then
            // read, then null check. For example, a bundle whose "reservedTime" key maps to null
            // passes containsKey, reads null, and throws the non-null IllegalArgumentException.
            val `reservedTime`: TimeEpoch?
            if (bundle.containsKey("reservedTime")) {
                if (!Parcelable::class.java.isAssignableFrom(TimeEpoch::class.java) && !Serializable::class.java.isAssignableFrom(
                        TimeEpoch::class.java
                    )
                ) {
                    throw UnsupportedOperationException(TimeEpoch::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // bundle.get returns an untyped value; a stored value of another type fails this
                // cast with ClassCastException rather than IllegalArgumentException.
                `reservedTime` = bundle.get("reservedTime") as TimeEpoch?
                if (`reservedTime` == null) {
                    throw IllegalArgumentException("Argument \"reservedTime\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No argument has a fallback value, so a missing key always ends the read here.
                throw IllegalArgumentException("Required argument \"reservedTime\" is missing and does not have an android:defaultValue")
            }

            val `origin`: Place?
            if (bundle.containsKey("origin")) {
                if (!Parcelable::class.java.isAssignableFrom(Place::class.java) && !Serializable::class.java.isAssignableFrom(
                        Place::class.java
                    )
                ) {
                    throw UnsupportedOperationException(Place::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // Same cast rule as reservedTime: a value that is not a Place fails with
                // ClassCastException.
                `origin` = bundle.get("origin") as Place?
                if (`origin` == null) {
                    throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
            }

            val `destinations`: Array<Place>?
            if (bundle.containsKey("destinations")) {
                val parcelables = bundle.getParcelableArray("destinations")
                `destinations` = if (parcelables != null) {
                    // getParcelableArray returns a Parcelable array, so elements are copied one by
                    // one into a new Array<Place>; for three stored places the lambda runs for i =
                    // 0, 1, 2 and casts each.
                    Array<Place>(parcelables.size) { i -> parcelables[i] as Place }
                } else {
                    // Null only when the key is present but maps to no array; the check below then
                    // throws.
                    null
                }

                if (`destinations` == null) {
                    throw IllegalArgumentException("Argument \"destinations\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"destinations\" is missing and does not have an android:defaultValue")
            }

            val `estimatedPrice`: EstimatedPrice?
            if (bundle.containsKey("estimatedPrice")) {
                if (!Parcelable::class.java.isAssignableFrom(EstimatedPrice::class.java) && !Serializable::class.java.isAssignableFrom(
                        EstimatedPrice::class.java
                    )
                ) {
                    throw UnsupportedOperationException(EstimatedPrice::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                `estimatedPrice` = bundle.get("estimatedPrice") as EstimatedPrice?
                if (`estimatedPrice` == null) {
                    throw IllegalArgumentException("Argument \"estimatedPrice\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"estimatedPrice\" is missing and does not have an android:defaultValue")
            }

            val `numberOfPassenger`: Int
            // Only presence is checked; getInt has no null result, and for a value of another type
            // it returns 0 instead of throwing.
            if (bundle.containsKey("numberOfPassenger")) {
                `numberOfPassenger` = bundle.getInt("numberOfPassenger")
            } else {
                throw IllegalArgumentException("Required argument \"numberOfPassenger\" is missing and does not have an android:defaultValue")
            }

            val `serviceKey`: String?
            if (bundle.containsKey("serviceKey")) {
                // getString yields null when the key was stored with a null value, which the next
                // check rejects.
                `serviceKey` = bundle.getString("serviceKey")
                if (`serviceKey` == null) {
                    throw IllegalArgumentException("Argument \"serviceKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serviceKey\" is missing and does not have an android:defaultValue")
            }

            // Every local is smart-cast to non-null here because each null or missing path above
            // has already thrown.
            return SubmitPreBookScreenArgs(
                `reservedTime`,
                `origin`,
                `destinations`,
                `estimatedPrice`,
                `numberOfPassenger`,
                `serviceKey`
            )
        }

        /**
         * Follows the same checks, order and messages as fromBundle, but the handle hands back
         * stored objects by key, so there is no class-loader step.
         */
        @JvmStatic
        @JvmName("fromSavedStateHandle")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SubmitPreBookScreenArgs {
            val `reservedTime`: TimeEpoch?
            if (savedStateHandle.contains("reservedTime")) {
                if (!Parcelable::class.java.isAssignableFrom(TimeEpoch::class.java) && !Serializable::class.java.isAssignableFrom(
                        TimeEpoch::class.java
                    )
                ) {
                    throw UnsupportedOperationException(TimeEpoch::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // Type-capability check has passed; a present key holding null is rejected just
                // below.
                `reservedTime` = savedStateHandle.get<TimeEpoch?>("reservedTime")
                if (`reservedTime` == null) {
                    throw IllegalArgumentException("Argument \"reservedTime\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reservedTime\" is missing and does not have an android:defaultValue")
            }

            val `origin`: Place?
            if (savedStateHandle.contains("origin")) {
                if (!Parcelable::class.java.isAssignableFrom(Place::class.java) && !Serializable::class.java.isAssignableFrom(
                        Place::class.java
                    )
                ) {
                    throw UnsupportedOperationException(Place::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                `origin` = savedStateHandle.get<Place?>("origin")
                if (`origin` == null) {
                    throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
            }

            val `destinations`: Array<Place>?
            if (savedStateHandle.contains("destinations")) {
                val parcelables =
                    savedStateHandle.get<Array<Parcelable>?>("destinations")
                `destinations` = if (parcelables != null) {
                    Array<Place>(parcelables.size) { i -> parcelables[i] as Place }
                } else {
                    null
                }

                if (`destinations` == null) {
                    throw IllegalArgumentException("Argument \"destinations\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"destinations\" is missing and does not have an android:defaultValue")
            }

            val `estimatedPrice`: EstimatedPrice?
            if (savedStateHandle.contains("estimatedPrice")) {
                if (!Parcelable::class.java.isAssignableFrom(EstimatedPrice::class.java) && !Serializable::class.java.isAssignableFrom(
                        EstimatedPrice::class.java
                    )
                ) {
                    throw UnsupportedOperationException(EstimatedPrice::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // Same read-then-null-check pattern as reservedTime and origin.
                `estimatedPrice` = savedStateHandle.get<EstimatedPrice?>("estimatedPrice")
                if (`estimatedPrice` == null) {
                    throw IllegalArgumentException("Argument \"estimatedPrice\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"estimatedPrice\" is missing and does not have an android:defaultValue")
            }

            // Nullable here, unlike in fromBundle, because the handle returns a boxed value that
            // may be null.
            val `numberOfPassenger`: Int?
            if (savedStateHandle.contains("numberOfPassenger")) {
                `numberOfPassenger` = savedStateHandle["numberOfPassenger"]
                if (`numberOfPassenger` == null) {
                    // A present key mapped to null fails here, a case fromBundle's getInt cannot
                    // detect.
                    throw IllegalArgumentException("Argument \"numberOfPassenger\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"numberOfPassenger\" is missing and does not have an android:defaultValue")
            }

            val `serviceKey`: String?
            if (savedStateHandle.contains("serviceKey")) {
                // Read as String?; a null value under a present key is rejected below.
                `serviceKey` = savedStateHandle.get<String?>("serviceKey")
                if (`serviceKey` == null) {
                    throw IllegalArgumentException("Argument \"serviceKey\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serviceKey\" is missing and does not have an android:defaultValue")
            }

            // All six values are known non-null at this point, so the constructor receives them
            // without further checks.
            return SubmitPreBookScreenArgs(
                `reservedTime`,
                `origin`,
                `destinations`,
                `estimatedPrice`,
                `numberOfPassenger`,
                `serviceKey`
            )
        }
    }
}
