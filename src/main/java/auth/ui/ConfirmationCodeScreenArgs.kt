/*
 * Carries the confirmation-code screen's two arguments, a phone number and a countdown, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "phoneNumber" and
 * "countdown". toBundle pairs with fromBundle, and toSavedStateHandle pairs with
 * fromSavedStateHandle. Each reader rejects a missing key or a null value with
 * IllegalArgumentException rather than using a default.
 */
package auth.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ConfirmationCodeScreenArgs(
    val phoneNumber: String,
    val countdown: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putString("phoneNumber", this.phoneNumber)
        __outBundle.putInt("countdown", this.countdown)
        return __outBundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        // Values are stored as given, under the same keys that fromSavedStateHandle reads back.
        val __outSavedStateHandle = SavedStateHandle()
        __outSavedStateHandle["phoneNumber"] = this.phoneNumber
        __outSavedStateHandle["countdown"] = this.countdown
        return __outSavedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmationCodeScreenArgs {
            // The class loader is set before any value is read, so that unparcelling uses this
            // class's loader.
            bundle.classLoader = ConfirmationCodeScreenArgs::class.java.classLoader
            val __phoneNumber : String?
            if (bundle.containsKey("phoneNumber")) {
                __phoneNumber = bundle.getString("phoneNumber")
                if (__phoneNumber == null) {
                    throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            val __countdown : Int
            // The key check matters because getInt returns 0 for an absent key: a bundle holding
            // only phoneNumber throws here instead of giving a countdown of 0.
            if (bundle.containsKey("countdown")) {
                __countdown = bundle.getInt("countdown")
            } else {
                throw IllegalArgumentException("Required argument \"countdown\" is missing and does not have an android:defaultValue")
            }
            return ConfirmationCodeScreenArgs(__phoneNumber, __countdown)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConfirmationCodeScreenArgs {
            val __phoneNumber : String?
            if (savedStateHandle.contains("phoneNumber")) {
                __phoneNumber = savedStateHandle["phoneNumber"]
                if (__phoneNumber == null) {
                    throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            // Declared nullable because the handle's typed get returns Int?, so an entry stored as
            // null is rejected below rather than unboxed.
            val __countdown : Int?
            if (savedStateHandle.contains("countdown")) {
                __countdown = savedStateHandle["countdown"]
                if (__countdown == null) {
                    throw IllegalArgumentException("Argument \"countdown\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"countdown\" is missing and does not have an android:defaultValue")
            }
            return ConfirmationCodeScreenArgs(__phoneNumber, __countdown)
        }
    }
}
