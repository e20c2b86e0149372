/*
 * Carries the two arguments of the surge price change screen, the pricing info and the price
 * change request, and converts them to and from a Bundle or SavedStateHandle. Each of the four
 * conversions handles surgePricingInfo first and priceChangeRequest second, under fixed keys
 * shared by reader and writer. Readers throw IllegalArgumentException for a missing or null
 * argument, and UnsupportedOperationException when a type is neither Parcelable nor Serializable.
 * The writers throw the latter too, and the first argument that fails stops the whole conversion.
 */
package surge.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.SurgePriceChangeRequestNto
import taxi.tap30.passenger.SurgePricingInfoNto

/**
 * Both properties are non-null, which is why every reader rejects a null value instead of building
 * the object with a default.
 */
data class SurgePriceChangeScreenArgs(
    val surgePricingInfo: SurgePricingInfoNto,
    val priceChangeRequest: SurgePriceChangeRequestNto,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SurgePriceChangeScreenArgs {
            // The class loader is set once, before either value is read, so both custom types can
            // be resolved while unparceling.
            bundle.classLoader = SurgePriceChangeScreenArgs::class.java.classLoader
            if (!bundle.containsKey("surgePricingInfo")) {
                throw IllegalArgumentException("Required argument \"surgePricingInfo\" is missing and does not have an android:defaultValue")
            }
            // This check depends only on the class, so for a given build it either always passes
            // or always throws, whatever the bundle holds.
            if (!Parcelable::class.java.isAssignableFrom(SurgePricingInfoNto::class.java) && !Serializable::class.java.isAssignableFrom(SurgePricingInfoNto::class.java)) {
                throw UnsupportedOperationException("${SurgePricingInfoNto::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            val surgePricingInfo =
                bundle.get("surgePricingInfo") as SurgePricingInfoNto? ?: throw IllegalArgumentException("Argument \"surgePricingInfo\" is marked as non-null but was passed a null value.")
            // The second argument is checked only after the first has been read, so a bundle
            // missing both keys reports surgePricingInfo as the missing one.
            if (!bundle.containsKey("priceChangeRequest")) {
                throw IllegalArgumentException("Required argument \"priceChangeRequest\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(SurgePriceChangeRequestNto::class.java) && !Serializable::class.java.isAssignableFrom(SurgePriceChangeRequestNto::class.java)) {
                throw UnsupportedOperationException("${SurgePriceChangeRequestNto::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // A present key holding null gets past containsKey and is caught by this elvis throw.
            val priceChangeRequest =
                bundle.get("priceChangeRequest") as SurgePriceChangeRequestNto? ?: throw IllegalArgumentException("Argument \"priceChangeRequest\" is marked as non-null but was passed a null value.")
            return SurgePriceChangeScreenArgs(surgePricingInfo, priceChangeRequest)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SurgePriceChangeScreenArgs {
            // This path follows fromBundle step for step but reads through the handle's typed get,
            // with no class loader set.
            if (!savedStateHandle.contains("surgePricingInfo")) {
                throw IllegalArgumentException("Required argument \"surgePricingInfo\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(SurgePricingInfoNto::class.java) && !Serializable::class.java.isAssignableFrom(SurgePricingInfoNto::class.java)) {
                throw UnsupportedOperationException("${SurgePricingInfoNto::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            val surgePricingInfo =
                savedStateHandle.get<SurgePricingInfoNto>("surgePricingInfo")
                    ?: throw IllegalArgumentException("Argument \"surgePricingInfo\" is marked as non-null but was passed a null value")
            if (!savedStateHandle.contains("priceChangeRequest")) {
                throw IllegalArgumentException("Required argument \"priceChangeRequest\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(SurgePriceChangeRequestNto::class.java) && !Serializable::class.java.isAssignableFrom(SurgePriceChangeRequestNto::class.java)) {
                throw UnsupportedOperationException("${SurgePriceChangeRequestNto::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            val priceChangeRequest =
                savedStateHandle.get<SurgePriceChangeRequestNto>("priceChangeRequest")
                    ?: throw IllegalArgumentException("Argument \"priceChangeRequest\" is marked as non-null but was passed a null value")
            return SurgePriceChangeScreenArgs(surgePricingInfo, priceChangeRequest)
        }
    }

    /**
     * The Bundle is built field by field. If the second type is unsupported, the throw discards
     * the bundle even though the first field was already written.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable wins over Serializable when a type implements both. The readers accept either
        // form because they only check the key and cast the value.
        if (Parcelable::class.java.isAssignableFrom(SurgePricingInfoNto::class.java)) {
            result.putParcelable("surgePricingInfo", this.surgePricingInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SurgePricingInfoNto::class.java)) {
            result.putSerializable("surgePricingInfo", this.surgePricingInfo as Serializable)
        } else {
            throw UnsupportedOperationException("${SurgePricingInfoNto::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SurgePriceChangeRequestNto::class.java)) {
            result.putParcelable("priceChangeRequest", this.priceChangeRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SurgePriceChangeRequestNto::class.java)) {
            result.putSerializable("priceChangeRequest", this.priceChangeRequest as Serializable)
        } else {
            throw UnsupportedOperationException("${SurgePriceChangeRequestNto::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Builds a fresh SavedStateHandle with the same keys and the same Parcelable-first choice as
     * toBundle, so fromSavedStateHandle can read it back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SurgePricingInfoNto::class.java)) {
            result.set("surgePricingInfo", this.surgePricingInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SurgePricingInfoNto::class.java)) {
            result.set("surgePricingInfo", this.surgePricingInfo as Serializable)
        } else {
            throw UnsupportedOperationException("${SurgePricingInfoNto::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SurgePriceChangeRequestNto::class.java)) {
            result.set("priceChangeRequest", this.priceChangeRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SurgePriceChangeRequestNto::class.java)) {
            result.set("priceChangeRequest", this.priceChangeRequest as Serializable)
        } else {
            throw UnsupportedOperationException("${SurgePriceChangeRequestNto::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
