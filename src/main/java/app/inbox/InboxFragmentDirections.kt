/*
 * Builds the navigation action from the inbox to message details, passing the message id under the
 * "messageId" key; the private constructor leaves the companion factory as the entry point.
 */
package app.inbox

import android.os.Bundle
import app.ride.navigation.ViewIds
import androidx.navigation.NavDirections

class InboxFragmentDirections private constructor() {
    data class InboxToDetails(
        val messageId: String
    ) : NavDirections {
        override val actionId: Int =
            ViewIds.inboxToDetails

        /**
         * Each read creates a new Bundle, so callers never share one instance.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("messageId", this.messageId)
                return result
            }
    }

    companion object {
        fun inboxToDetails(messageId: String): NavDirections =
            InboxToDetails(messageId)
    }
}
