/*
 * Carries the single seenOnBoarding flag for the BNPL screen and converts it to and from Bundle
 * and SavedStateHandle, always under the key "seenOnBoarding". Both readers throw
 * IllegalArgumentException when that key is missing.
 */
package ui.bnpl

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BNPLScreenArgs(
    val seenOnBoarding: Boolean,
) : NavArgs {
    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().also {
            it["seenOnBoarding"] = this.seenOnBoarding
        }

    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BNPLScreenArgs {
            if (!savedStateHandle.contains("seenOnBoarding")) {
                throw IllegalArgumentException("Required argument \"seenOnBoarding\" is missing and does not have an android:defaultValue")
            }
            // The key can be present with a null value, which contains does not rule out, so null
            // is rejected in a separate check.
            val seenOnBoarding: Boolean? = savedStateHandle["seenOnBoarding"]
            if (seenOnBoarding == null) {
                throw IllegalArgumentException("Argument \"seenOnBoarding\" of type boolean does not support null values")
            }
            return BNPLScreenArgs(seenOnBoarding = seenOnBoarding)
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): BNPLScreenArgs {
            // The class loader is set before any read, so the bundle's entries are unparcelled
            // with this class's loader.
            bundle.setClassLoader(BNPLScreenArgs::class.java.classLoader)
            val __seenOnBoarding: Boolean
            if (bundle.containsKey("seenOnBoarding")) {
                __seenOnBoarding = bundle.getBoolean("seenOnBoarding")
            } else {
                throw IllegalArgumentException("Required argument \"seenOnBoarding\" is missing and does not have an android:defaultValue")
            }
            return BNPLScreenArgs(
                seenOnBoarding = __seenOnBoarding,
            )
        }
    }

    /**
     * This writes the same key that fromBundle reads, so toBundle followed by fromBundle gives
     * back an equal instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("seenOnBoarding", this.seenOnBoarding)
        return result
    }
}
