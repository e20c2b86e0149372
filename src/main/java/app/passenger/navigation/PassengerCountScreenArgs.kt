/*
 * Carries the passenger-count screen's two arguments, a PricingNto array and torvaVexServiceId,
 * into and out of a Bundle or a SavedStateHandle under the keys "Pricing" and "torvaVexServiceId".
 * The to-methods write both values. The matching from-methods read them back and throw
 * IllegalArgumentException if either key is absent or holds null, so a round trip through either
 * store rebuilds the arguments.
 */
package app.passenger.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import taxi.tap30.passenger.PricingNto
import androidx.navigation.NavArgs

/**
 * Because Pricing is an array, the generated equals and hashCode compare it by reference, so two
 * instances holding arrays with the same elements are not equal.
 */
data class PassengerCountScreenArgs(
        val Pricing: Array<PricingNto>,
        val torvaVexServiceId: String
) : NavArgs {

    fun toBundle(): Bundle {
        val bundle = Bundle()
        // Stored as a plain parcelable array, so the reader gets Parcelable elements back and must
        // cast each one to PricingNto.
        bundle.putParcelableArray("Pricing", this.Pricing)
        bundle.putString("torvaVexServiceId", this.torvaVexServiceId)
        return bundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        savedStateHandle.set("Pricing", this.Pricing)
        savedStateHandle.set("torvaVexServiceId", this.torvaVexServiceId)
        return savedStateHandle
    }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): PassengerCountScreenArgs {
            // Setting the class loader lets the bundle unmarshal app classes such as PricingNto
            // when it reads the parcelable array.
            bundle.classLoader = PassengerCountScreenArgs::class.java.classLoader
            val __Pricing : Array<PricingNto>
            // Checking the key first separates a missing argument from one present but null, which
            // gets its own message.
            if (!bundle.containsKey("Pricing")) {
                throw IllegalArgumentException("Required argument \"Pricing\" is missing and does not have an android:defaultValue")
            } else {
                // getParcelableArray yields Array<Parcelable>, so each element is cast and copied
                // into a new typed array. An element of another type throws ClassCastException,
                // and an empty array passes through as empty.
                __Pricing = (bundle.getParcelableArray("Pricing")?.map { it as PricingNto }?.toTypedArray()) ?: throw IllegalArgumentException("Argument \"Pricing\" is marked as non-null but was passed a null value.")
            }
            val __torvaVexServiceId : String
            if (!bundle.containsKey("torvaVexServiceId")) {
                throw IllegalArgumentException("Required argument \"torvaVexServiceId\" is missing and does not have an android:defaultValue")
            } else {
                __torvaVexServiceId = bundle.getString("torvaVexServiceId") ?: throw IllegalArgumentException("Argument \"torvaVexServiceId\" is marked as non-null but was passed a null value.")
            }
            return PassengerCountScreenArgs(__Pricing, __torvaVexServiceId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PassengerCountScreenArgs {
            val __Pricing : Array<PricingNto>?
            if (!savedStateHandle.contains("Pricing")) {
                throw IllegalArgumentException("Required argument \"Pricing\" is missing and does not have an android:defaultValue")
            } else {
                // Read as Array<Parcelable> and cast per element, the same way fromBundle does.
                __Pricing = (savedStateHandle.get<Array<Parcelable>?>("Pricing")?.map { it as PricingNto }?.toTypedArray()) ?: throw IllegalArgumentException("Argument \"Pricing\" is marked as non-null but was passed a null value")
            }
            val __torvaVexServiceId : String?
            if (!savedStateHandle.contains("torvaVexServiceId")) {
                throw IllegalArgumentException("Required argument \"torvaVexServiceId\" is missing and does not have an android:defaultValue")
            } else {
                // The value's type is inferred as String from the variable, so a stored value of
                // another type fails with ClassCastException here.
                __torvaVexServiceId = savedStateHandle["torvaVexServiceId"] ?: throw IllegalArgumentException("Argument \"torvaVexServiceId\" is marked as non-null but was passed a null value")
            }
            return PassengerCountScreenArgs(__Pricing, __torvaVexServiceId)
        }
    }
}
