/*
 * Carries the single boolean shouldCheckNextStep for the guide dialog screen and converts it to
 * and from a Bundle or a SavedStateHandle under that same key. Writers and readers must agree on
 * the key string for a round trip to work. Reading throws IllegalArgumentException when the key is
 * absent instead of falling back to a default.
 */
package obtelio

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class TorvaVexGuideDialogScreenArgs(
    public val shouldCheckNextStep: Boolean,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("shouldCheckNextStep", this.shouldCheckNextStep)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("shouldCheckNextStep", this.shouldCheckNextStep)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): TorvaVexGuideDialogScreenArgs {
            bundle.setClassLoader(TorvaVexGuideDialogScreenArgs::class.java.getClassLoader())
            val __shouldCheckNextStep : Boolean
            // containsKey is checked first because getBoolean returns false for a missing key,
            // which could not be told apart from a stored false.
            if (bundle.containsKey("shouldCheckNextStep")) {
                __shouldCheckNextStep = bundle.getBoolean("shouldCheckNextStep")
            } else {
                throw IllegalArgumentException("Required argument \"shouldCheckNextStep\" is missing and does not have an android:defaultValue")
            }
            return TorvaVexGuideDialogScreenArgs(__shouldCheckNextStep)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TorvaVexGuideDialogScreenArgs {
            val __shouldCheckNextStep : Boolean?
            if (savedStateHandle.contains("shouldCheckNextStep")) {
                __shouldCheckNextStep = savedStateHandle["shouldCheckNextStep"]
                // The handle stores boxed values, so a key that is present but holds null is
                // rejected separately from a missing key.
                if (__shouldCheckNextStep == null) {
                    throw IllegalArgumentException("Argument \"shouldCheckNextStep\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shouldCheckNextStep\" is missing and does not have an android:defaultValue")
            }
            return TorvaVexGuideDialogScreenArgs(__shouldCheckNextStep)
        }
    }
}
