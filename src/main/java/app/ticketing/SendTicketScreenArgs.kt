/*
 * Holds the arguments for the send-ticket screen and converts them to and from a Bundle and a
 * SavedStateHandle. Both readers require questionId and title. They throw IllegalArgumentException
 * when either key is absent or holds null. rideId and date become null when their key is absent.
 * Both writers store all four keys, nulls included, so writing and then reading back gives an
 * equal instance.
 */
package app.ticketing

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SendTicketScreenArgs(
    val questionId: String,
    val title: String,
    val rideId: String? = null,
    val date: String? = null
) : NavArgs {

    @Suppress("DEPRECATION")
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SendTicketScreenArgs {
            // This sets the loader the Bundle uses when it unparcels its stored values, before any
            // key is read.
            bundle.classLoader = SendTicketScreenArgs::class.java.classLoader
            val __questionId : String?
            if (!bundle.containsKey("questionId")) {
                throw IllegalArgumentException("Required argument \"questionId\" is missing and does not have an android:defaultValue")
            }
            __questionId = bundle.getString("questionId")
            requireNotNull(__questionId) { "Argument \"questionId\" is marked as non-null but was passed a null value." }
            val __title : String?
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            __title = bundle.getString("title")
            requireNotNull(__title) { "Argument \"title\" is marked as non-null but was passed a null value." }
            // A present rideId or date key that holds null also gives null, so absent and null
            // cannot be told apart here.
            return SendTicketScreenArgs(__questionId, __title,
                    if (bundle.containsKey("rideId")) bundle.getString("rideId") else null,
                    if (bundle.containsKey("date")) bundle.getString("date") else null
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SendTicketScreenArgs {
            // This mirrors fromBundle with the same rules for required and optional keys, but it
            // has no class-loader step. The typed get returns the stored value as String?.
            val __questionId : String?
            if (savedStateHandle.contains("questionId")) {
                __questionId = savedStateHandle["questionId"]
                if (__questionId == null) {
                    throw IllegalArgumentException("Argument \"questionId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"questionId\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return SendTicketScreenArgs(__questionId, __title,
                    if (savedStateHandle.contains("rideId")) savedStateHandle["rideId"] else null,
                    if (savedStateHandle.contains("date")) savedStateHandle["date"] else null
            )
        }
    }

    /**
     * The key order does not matter. Writing null rideId and date still creates their keys, and
     * fromBundle reads them back as null.
     */
    fun toBundle(): Bundle {
        val __out = Bundle()
        __out.putString("rideId", this.rideId)
        __out.putString("questionId", this.questionId)
        __out.putString("title", this.title)
        __out.putString("date", this.date)
        return __out
    }

    /**
     * Like toBundle, this sets every key even when its value is null, so fromSavedStateHandle
     * finds both optional keys present.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val __out = SavedStateHandle()
        __out.set("rideId", this.rideId)
        __out.set("questionId", this.questionId)
        __out.set("title", this.title)
        __out.set("date", this.date)
        return __out
    }
}
