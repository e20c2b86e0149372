/*
 * Carries the single surge-pricing-info argument for the surge description screen and converts it
 * between a typed object and a Bundle or SavedStateHandle. The two companion factories read the
 * argument back and the two instance methods write it out. All four use the key
 * "surgePricingInfo", so a value one side writes is read by the other under the same name. Reading
 * throws IllegalArgumentException when the key is absent or holds null, and every path throws
 * UnsupportedOperationException if SurgePricingInfoNto is neither Parcelable nor Serializable.
 */
package surge.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.SurgePricingInfoNto

data class SurgeDescriptionScreenArgs(
    val surgePricingInfo: SurgePricingInfoNto,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SurgeDescriptionScreenArgs {
            // Pointing the bundle at this class's own loader lets it resolve SurgePricingInfoNto's
            // class when it unparcels the stored value.
            bundle.classLoader = SurgeDescriptionScreenArgs::class.java.classLoader
            if (!bundle.containsKey("surgePricingInfo")) {
                throw IllegalArgumentException("Required argument \"surgePricingInfo\" is missing and does not have an android:defaultValue")
            }
            // The check looks at the class, not the value, so it gives the same result on every
            // call. It runs before the read so that an unsupported type fails with a clear message
            // instead of a cast error.
            if (!Parcelable::class.java.isAssignableFrom(SurgePricingInfoNto::class.java) && !Serializable::class.java.isAssignableFrom(SurgePricingInfoNto::class.java)) {
                throw UnsupportedOperationException("${SurgePricingInfoNto::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that exists but maps to null passes the containsKey check above and is
            // rejected here by the elvis throw.
            val surgePricingInfo =
                bundle.get("surgePricingInfo") as SurgePricingInfoNto? ?: throw IllegalArgumentException("Argument \"surgePricingInfo\" is marked as non-null but was passed a null value.")
            return SurgeDescriptionScreenArgs(surgePricingInfo)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SurgeDescriptionScreenArgs {
            if (!savedStateHandle.contains("surgePricingInfo")) {
                throw IllegalArgumentException("Required argument \"surgePricingInfo\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(SurgePricingInfoNto::class.java) && !Serializable::class.java.isAssignableFrom(SurgePricingInfoNto::class.java)) {
                throw UnsupportedOperationException("${SurgePricingInfoNto::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            val surgePricingInfo =
                savedStateHandle.get<SurgePricingInfoNto>("surgePricingInfo")
                    ?: throw IllegalArgumentException("Argument \"surgePricingInfo\" is marked as non-null but was passed a null value")
            return SurgeDescriptionScreenArgs(surgePricingInfo)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a type that implements both is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SurgePricingInfoNto::class.java)) {
            result.putParcelable("surgePricingInfo", this.surgePricingInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SurgePricingInfoNto::class.java)) {
            result.putSerializable("surgePricingInfo", this.surgePricingInfo as Serializable)
        } else {
            throw UnsupportedOperationException("${SurgePricingInfoNto::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SurgePricingInfoNto::class.java)) {
            result.set("surgePricingInfo", this.surgePricingInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SurgePricingInfoNto::class.java)) {
            result.set("surgePricingInfo", this.surgePricingInfo as Serializable)
        } else {
            throw UnsupportedOperationException("${SurgePricingInfoNto::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
