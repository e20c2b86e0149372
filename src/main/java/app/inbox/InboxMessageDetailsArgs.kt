/*
 * Carries the required, non-null message id between screens and converts it to and from a Bundle
 * or a SavedStateHandle under the "messageId" key. toBundle pairs with fromBundle, and
 * toSavedStateHandle pairs with fromSavedStateHandle, so a value written by one reads back through
 * the other. The key string must match in all four places. Both readers throw
 * IllegalArgumentException when the key is absent and when it is present but maps to null.
 */
package app.inbox

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InboxMessageDetailsArgs(
    val messageId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("messageId", this.messageId)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result["messageId"] = this.messageId
        return __result
    }

    override fun toString(): String =
        "InboxMessageDetailsDetailsScreenArgs(" + "messageId=" + this.messageId + ")"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InboxMessageDetailsArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.classLoader = InboxMessageDetailsArgs::class.java.classLoader
            val messageId : String
            // A key mapped to null still counts as present here. The null then throws through the
            // elvis operator rather than through the missing-key branch.
            if (bundle.containsKey("messageId")) {
                messageId = bundle.getString("messageId") ?: throw IllegalArgumentException("Argument \"messageId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue")
            }
            return InboxMessageDetailsArgs(
                messageId
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InboxMessageDetailsArgs {
            val messageId : String?
            if (savedStateHandle.contains("messageId")) {
                messageId = savedStateHandle["messageId"]
                if (messageId == null) {
                    throw IllegalArgumentException("Argument \"messageId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue")
            }
            return InboxMessageDetailsArgs(
                messageId
            )
        }
    }
}
