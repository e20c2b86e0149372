/*
 * Carries the single navigation argument fromWhere to and from a Bundle or a SavedStateHandle.
 * When reading, the key must be present, but its value may be null.
 */
package app.safety4

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SafetyWithShareBottomSheetDialogArgs(
    val fromWhere: String?
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("fromWhere", fromWhere)
    }

    fun toSavedStateHandle() = SavedStateHandle().apply {
        set("fromWhere", fromWhere)
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SafetyWithShareBottomSheetDialogArgs {
            bundle.setClassLoader(SafetyWithShareBottomSheetDialogArgs::class.java.classLoader)
            return SafetyWithShareBottomSheetDialogArgs(
                if (bundle.containsKey("fromWhere")) {
                    bundle.getString("fromWhere")
                } else {
                    throw IllegalArgumentException("Required argument \"fromWhere\" is missing and does not have an android:defaultValue")
                }
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SafetyWithShareBottomSheetDialogArgs {
            return SafetyWithShareBottomSheetDialogArgs(
                if (savedStateHandle.contains("fromWhere")) {
                    // Same rule as fromBundle: a present key with a null value is accepted, and a
                    // missing key throws.
                    savedStateHandle.get<String>("fromWhere")
                } else {
                    throw IllegalArgumentException("Required argument \"fromWhere\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}
