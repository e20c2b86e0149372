/*
 * Holds the one required argument of the loyalty intro screen and converts it to and from a Bundle
 * or a SavedStateHandle. Both read paths refuse three cases with an exception: a missing
 * "signupErrorPayload" key, a payload class that is neither Parcelable nor Serializable, and a
 * stored null. Both write paths store the value under the same key and try Parcelable before
 * Serializable. A round trip works only while the key string is the same in all four methods.
 */
package app.loyalty.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import taxi.tap30.passenger.datastore.LoyaltyHomeSignupErrorPayload
import androidx.navigation.NavArgs

data class LoyaltyIntroScreenArgs(
    val signupErrorPayload: LoyaltyHomeSignupErrorPayload
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoyaltyIntroScreenArgs {
            // Reading a custom class back from a parcelled Bundle needs a class loader that can
            // find it, so it is set before any read.
            bundle.classLoader = LoyaltyIntroScreenArgs::class.java.classLoader
            // The key check runs first so that a missing argument gives a different message from a
            // key that is present but holds null.
            if (!bundle.containsKey("signupErrorPayload")) {
                throw IllegalArgumentException("Required argument \"signupErrorPayload\" is missing and does not have an android:defaultValue")
            }
            // This tests the payload class, not the value, so it passes or fails the same way on
            // every call.
            if (!Parcelable::class.java.isAssignableFrom(LoyaltyHomeSignupErrorPayload::class.java) &&
                !Serializable::class.java.isAssignableFrom(LoyaltyHomeSignupErrorPayload::class.java)
            ) {
                throw UnsupportedOperationException(LoyaltyHomeSignupErrorPayload::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Bundle.get returns an untyped value; the nullable cast lets a stored null reach the
            // elvis operator and become an IllegalArgumentException, while a value of another type
            // throws ClassCastException.
            val signupErrorPayload = bundle.get("signupErrorPayload") as LoyaltyHomeSignupErrorPayload?
                ?: throw IllegalArgumentException("Argument \"signupErrorPayload\" is marked as non-null but was passed a null value.")
            return LoyaltyIntroScreenArgs(signupErrorPayload)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoyaltyIntroScreenArgs {
            // A SavedStateHandle has no class loader to set, so this path starts with the key
            // check.
            if (!savedStateHandle.contains("signupErrorPayload")) {
                throw IllegalArgumentException("Required argument \"signupErrorPayload\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(LoyaltyHomeSignupErrorPayload::class.java) &&
                !Serializable::class.java.isAssignableFrom(LoyaltyHomeSignupErrorPayload::class.java)
            ) {
                throw UnsupportedOperationException(LoyaltyHomeSignupErrorPayload::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A stored null reaches the elvis operator and raises the same
            // IllegalArgumentException as in fromBundle.
            val signupErrorPayload = savedStateHandle.get<LoyaltyHomeSignupErrorPayload?>("signupErrorPayload")
                ?: throw IllegalArgumentException("Argument \"signupErrorPayload\" is marked as non-null but was passed a null value")
            return LoyaltyIntroScreenArgs(signupErrorPayload)
        }
    }
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // Parcelable is tested first, so a payload type that implements both interfaces is stored
        // with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(LoyaltyHomeSignupErrorPayload::class.java)) {
            bundle.putParcelable("signupErrorPayload", this.signupErrorPayload as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoyaltyHomeSignupErrorPayload::class.java)) {
            bundle.putSerializable("signupErrorPayload", this.signupErrorPayload as Serializable)
        } else {
            throw UnsupportedOperationException(LoyaltyHomeSignupErrorPayload::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }
    /**
     * Returns a new handle that holds only this one key, so nothing from an earlier handle is
     * carried over.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(LoyaltyHomeSignupErrorPayload::class.java)) {
            savedStateHandle["signupErrorPayload"] = this.signupErrorPayload as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(LoyaltyHomeSignupErrorPayload::class.java)) {
            savedStateHandle["signupErrorPayload"] = this.signupErrorPayload as Serializable
        } else {
            throw UnsupportedOperationException(LoyaltyHomeSignupErrorPayload::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return savedStateHandle
    }
}
