/*
 * Holds the three navigation arguments for the guide dialog and converts them to and from a Bundle
 * or a SavedStateHandle. Every direction uses the same keys, "guide", "disclaimer" and
 * "shouldRequestRide", so each writer's output can be read back by the matching reader. The guide
 * is stored as Parcelable when its type implements Parcelable, otherwise as Serializable. Any
 * other type makes every method throw UnsupportedOperationException. The readers require all three
 * keys and reject a null guide or disclaimer with IllegalArgumentException, so callers must supply
 * every value; there are no defaults.
 */
package app.guide

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import taxi.tap30.passenger.ServiceGuideNto
import androidx.navigation.NavArgs

data class GuideDialogScreenArgs(
    val guide: ServiceGuideNto,
    val disclaimer: String,
    val shouldRequestRide: Boolean
) : NavArgs {
    /**
     * Builds a fresh Bundle. The type test depends only on the ServiceGuideNto class, so every
     * call takes the same branch, and Parcelable wins when the type implements both interfaces.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ServiceGuideNto::class.java)) {
            result.putParcelable("guide", this.guide as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServiceGuideNto::class.java)) {
            result.putSerializable("guide", this.guide as Serializable)
        } else {
            throw UnsupportedOperationException(ServiceGuideNto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("disclaimer", this.disclaimer)
        result.putBoolean("shouldRequestRide", this.shouldRequestRide)
        return result
    }

    /**
     * Mirrors toBundle but writes into a new SavedStateHandle, so fromSavedStateHandle can read
     * the values back under the same keys.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ServiceGuideNto::class.java)) {
            result.set("guide", this.guide as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServiceGuideNto::class.java)) {
            result.set("guide", this.guide as Serializable)
        } else {
            throw UnsupportedOperationException(ServiceGuideNto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("disclaimer", this.disclaimer)
        result.set("shouldRequestRide", this.shouldRequestRide)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GuideDialogScreenArgs {
            // Points the bundle at this class's loader before any read, so the class of the stored
            // guide object can be resolved when the bundle unparcels or deserializes it.
            bundle.classLoader = GuideDialogScreenArgs::class.java.classLoader
            val __guide : ServiceGuideNto?
            if (bundle.containsKey("guide")) {
                if (Parcelable::class.java.isAssignableFrom(ServiceGuideNto::class.java) ||
                    Serializable::class.java.isAssignableFrom(ServiceGuideNto::class.java)) {
                    // A plain get returns the value in either storage form, so no Parcelable or
                    // Serializable accessor has to be chosen here. A stored value of another type
                    // would fail this cast.
                    __guide = bundle.get("guide") as ServiceGuideNto?
                    if (__guide == null) {
                        throw IllegalArgumentException("Argument \"guide\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ServiceGuideNto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"guide\" is missing and does not have an android:defaultValue")
            }
            val __disclaimer : String?
            if (bundle.containsKey("disclaimer")) {
                __disclaimer = bundle.getString("disclaimer")
                if (__disclaimer == null) {
                    throw IllegalArgumentException("Argument \"disclaimer\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"disclaimer\" is missing and does not have an android:defaultValue")
            }
            val __shouldRequestRide : Boolean
            // Presence is checked first because getBoolean returns false for a missing key, which
            // would hide an absent argument.
            if (bundle.containsKey("shouldRequestRide")) {
                __shouldRequestRide = bundle.getBoolean("shouldRequestRide")
            } else {
                throw IllegalArgumentException("Required argument \"shouldRequestRide\" is missing and does not have an android:defaultValue")
            }
            // This is reached only after all three values pass their checks, so the non-null
            // properties receive verified values.
            return GuideDialogScreenArgs(
                guide = __guide,
                disclaimer = __disclaimer,
                shouldRequestRide = __shouldRequestRide
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GuideDialogScreenArgs {
            val __guide : ServiceGuideNto?
            if (savedStateHandle.contains("guide")) {
                if (Parcelable::class.java.isAssignableFrom(ServiceGuideNto::class.java) ||
                    Serializable::class.java.isAssignableFrom(ServiceGuideNto::class.java)) {
                    __guide = savedStateHandle.get<ServiceGuideNto?>("guide")
                    if (__guide == null) {
                        throw IllegalArgumentException("Argument \"guide\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(ServiceGuideNto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"guide\" is missing and does not have an android:defaultValue")
            }
            val __disclaimer : String?
            if (savedStateHandle.contains("disclaimer")) {
                __disclaimer = savedStateHandle.get<String?>("disclaimer")
                if (__disclaimer == null) {
                    throw IllegalArgumentException("Argument \"disclaimer\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"disclaimer\" is missing and does not have an android:defaultValue")
            }
            // Typed nullable because the handle can return a stored null, which the non-null
            // Boolean property cannot accept.
            val __shouldRequestRide : Boolean?
            if (savedStateHandle.contains("shouldRequestRide")) {
                __shouldRequestRide = savedStateHandle.get<Boolean?>("shouldRequestRide")
                if (__shouldRequestRide == null) {
                    throw IllegalArgumentException("Argument \"shouldRequestRide\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shouldRequestRide\" is missing and does not have an android:defaultValue")
            }
            return GuideDialogScreenArgs(
                guide = __guide,
                disclaimer = __disclaimer,
                shouldRequestRide = __shouldRequestRide
            )
        }
    }
}
