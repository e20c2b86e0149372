/*
 * An outgoing chat message that pairs a client id with a text body.
 */
package taxi.tapsi.chat.domain.remote

import androidx.annotation.Keep

@Keep
data class NewChatMessageDto(
    val clientId: String,
    val body: Body
) {
    @Keep
    data class Body(
        val content: String,
        val suggestedReplyId: String?
    ) {
        /**
         * This is always TEXT, and because it sits outside the constructor, equals and copy ignore
         * it.
         */
        val type: String = "TEXT"
    }
}
