/*
 * One page of chat messages, plus flags for whether neighbouring pages exist.
 */
package taxi.tapsi.chat.domain.remote

import androidx.annotation.Keep

@Keep
data class GetMessagesResponseDto(
    val messages: List<ChatMessageDto>,
    val hasNext: Boolean,
    val hasPrevious: Boolean
)
