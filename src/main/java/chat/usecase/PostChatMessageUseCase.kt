/*
 * Posts a new message DTO to a room via the repository and returns the Message2 the repository
 * gives back for it.
 */
package chat.usecase

import app.message.ChatRoomId
import app.message.Message2
import repository.ChatRepository
import taxi.tapsi.chat.domain.remote.NewChatMessageDto

class PostChatMessageUseCase(
    private val chatRepository: ChatRepository
) {
    suspend fun execute(roomId: ChatRoomId, newChatMessageDto: NewChatMessageDto): Message2 {
        return chatRepository.postMessage(
            roomId = roomId,
            newChatMessageDto = newChatMessageDto
        )
    }
}
