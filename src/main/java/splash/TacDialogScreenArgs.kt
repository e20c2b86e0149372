/*
 * Holds the url, text and version arguments of the Tac dialog and converts them to and from a
 * Bundle or a SavedStateHandle. Both readers demand all three keys and throw
 * IllegalArgumentException on a missing key or a null url or text, so no instance is built from
 * partial input. The writers put the same three keys, so toBundle followed by fromBundle gives
 * back an equal instance, as does the SavedStateHandle pair.
 */
package splash

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TacDialogScreenArgs(
    val url: String,
    val text: String,
    val version: Int
) : NavArgs {
    companion object {
        @Suppress("CanBeVal")
        @JvmStatic
        fun fromBundle(bundle: Bundle): TacDialogScreenArgs {
            // Set before any read so values unparcelled from the bundle resolve classes through
            // this class's loader.
            bundle.classLoader = TacDialogScreenArgs::class.java.classLoader
            val __url : String?
            if (bundle.containsKey("url")) {
                // getString also returns null when the key holds a non-String value, so that case
                // lands in the same null error.
                __url = bundle.getString("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val __text : String?
            if (bundle.containsKey("text")) {
                __text = bundle.getString("text")
                if (__text == null) {
                    throw IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue")
            }
            val __version : Int
            if (bundle.containsKey("version")) {
                // Bundle.getInt falls back to 0 when the stored value is not an Int, so for
                // example a String stored under version yields 0 instead of an error.
                __version = bundle.getInt("version")
            } else {
                throw IllegalArgumentException("Required argument \"version\" is missing and does not have an android:defaultValue")
            }
            return TacDialogScreenArgs(__url, __text, __version)
        }

        /**
         * Mirrors fromBundle, but version is read as a nullable Int because a SavedStateHandle can
         * hold an explicit null, which is rejected below.
         */
        @Suppress("CanBeVal")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle : SavedStateHandle): TacDialogScreenArgs {
            val __url : String?
            if (savedStateHandle.contains("url")) {
                __url = savedStateHandle["url"]
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val __text : String?
            if (savedStateHandle.contains("text")) {
                __text = savedStateHandle["text"]
                if (__text == null) {
                    throw IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue")
            }
            val __version : Int?
            if (savedStateHandle.contains("version")) {
                __version = savedStateHandle["version"]
                if (__version == null) {
                    throw IllegalArgumentException("Argument \"version\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"version\" is missing and does not have an android:defaultValue")
            }
            return TacDialogScreenArgs(__url, __text, __version)
        }
    }

    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("url", this.url)
        __result.putString("text", this.text)
        __result.putInt("version", this.version)
        return __result
    }

    /**
     * Builds a new handle holding the three values, the counterpart of fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("url", this.url)
        __result.set("text", this.text)
        __result.set("version", this.version)
        return __result
    }
}
