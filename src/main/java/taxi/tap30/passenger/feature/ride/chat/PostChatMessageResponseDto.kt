/*
 * Response to posting a chat message, holding the returned message.
 */
package taxi.tap30.passenger.feature.ride.chat

import androidx.annotation.Keep
import taxi.tapsi.chat.domain.remote.ChatMessageDto

@Keep
data class PostChatMessageResponseDto(
    val message: ChatMessageDto
)
