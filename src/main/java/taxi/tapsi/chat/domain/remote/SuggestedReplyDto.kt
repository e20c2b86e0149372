/*
 * A suggested reply, made of its id and its text content.
 */
package taxi.tapsi.chat.domain.remote

import androidx.annotation.Keep

@Keep
data class SuggestedReplyDto(
    val id: String,
    val content: String
)
