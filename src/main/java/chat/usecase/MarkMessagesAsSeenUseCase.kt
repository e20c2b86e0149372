/*
 * Hands the room and the given message ids to the repository to mark them seen, unchanged.
 */
package chat.usecase

import app.message.ChatRoomId
import app.message.MessageId
import repository.ChatRepository

class MarkMessagesAsSeenUseCase(
    private val chatRepository: ChatRepository,
) {
    suspend fun execute(roomId: ChatRoomId, messageIds: List<MessageId>) {
        chatRepository.markMessagesAsSeen(roomId, messageIds)
    }
}
