/*
 * Posts a text message to the chat room of the current ride. It returns without posting when there
 * is no ride or the ride has no chat room id. Each call makes a new random UUID as the client id,
 * so calling twice posts two messages.
 */
package app.chat.notification

import app.ride.observers.RideSource
import repository.ChatRepository
import taxi.tapsi.chat.domain.remote.NewChatMessageDto
import java.util.UUID

class PostChatMessageInLastRide(
    private val chatRepository: ChatRepository,
    private val getRideUseCase: RideSource,
) {
    suspend fun execute(content: String) {
        val ride = getRideUseCase.ride.value ?: return
        val roomId = ride.chatConfig?.chatRoomId ?: return
        chatRepository.postMessage(
            roomId = roomId,
            newChatMessageDto = NewChatMessageDto(
                clientId = UUID.randomUUID().toString(),
                body = NewChatMessageDto.Body(content, null)
            )
        )
    }
}
