/*
 * Defines the chat socket events; a new message carries its ChatMessageDto and is Serializable.
 */
package taxi.tap30.passenger.feature.ride.chat

import androidx.annotation.Keep
import java.io.Serializable
import taxi.tapsi.chat.domain.remote.ChatMessageDto

@Keep
sealed class ChatSocketEventAction {
    @Keep
    data class NewMessageReceived(val message: ChatMessageDto) : ChatSocketEventAction(), Serializable
}
