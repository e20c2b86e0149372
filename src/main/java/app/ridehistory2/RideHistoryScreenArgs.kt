/*
 * Holds the ride history screen's navigation arguments: an optional title, an optional question id
 * and a ticketing flag. They convert to and from a Bundle and a SavedStateHandle under the same
 * three keys. When a key is absent on read, the constructor default is used, so an empty Bundle
 * yields (null, null, false).
 */
package app.ridehistory2

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle

import androidx.navigation.NavArgs

data class RideHistoryScreenArgs(
    val title: String? = null,
    val questionId: String? = null,
    val fromTicketing: Boolean = false,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // These key strings must match those read in fromBundle and fromSavedStateHandle, or
        // values silently fall back to defaults.
        result.putString("title", this.title)
        result.putString("questionId", this.questionId)
        result.putBoolean("fromTicketing", this.fromTicketing)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // A null title or questionId is still stored, so contains() is true later and the read
        // returns null.
        result.set("title", this.title)
        result.set("questionId", this.questionId)
        result.set("fromTicketing", this.fromTicketing)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RideHistoryScreenArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(RideHistoryScreenArgs::class.java.classLoader)
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                __title = null
            }
            val __questionId : String?
            if (bundle.containsKey("questionId")) {
                __questionId = bundle.getString("questionId")
            } else {
                __questionId = null
            }
            val __fromTicketing : Boolean
            if (bundle.containsKey("fromTicketing")) {
                // This branch runs only when the key exists; a missing key yields false, not an
                // error.
                __fromTicketing = bundle.getBoolean("fromTicketing")
            } else {
                __fromTicketing = false
            }
            return RideHistoryScreenArgs(__title, __questionId, __fromTicketing)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RideHistoryScreenArgs {
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
            } else {
                __title = null
            }
            val __questionId : String?
            if (savedStateHandle.contains("questionId")) {
                __questionId = savedStateHandle["questionId"]
            } else {
                __questionId = null
            }
            // The type is nullable because a SavedStateHandle can hold an explicit null under a
            // present key.
            val __fromTicketing : Boolean?
            if (savedStateHandle.contains("fromTicketing")) {
                __fromTicketing = savedStateHandle["fromTicketing"]
                // The handle case differs from the missing-key case: a handle with "fromTicketing"
                // mapped to null throws, while a handle without the key gives false.
                if (__fromTicketing == null) {
                    throw IllegalArgumentException("Argument \"fromTicketing\" of type boolean does not support null values")
                }
            } else {
                __fromTicketing = false
            }
            return RideHistoryScreenArgs(__title, __questionId, __fromTicketing)
        }
    }
}
