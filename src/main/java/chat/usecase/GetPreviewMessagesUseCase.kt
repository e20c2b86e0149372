package chat.usecase

import app.message.ChatRoomId
import app.message.Message2
import repository.ChatRepository
import kotlinx.coroutines.flow.Flow

/**
 * Use case responsible for retrieving preview messages from a chat room.
 *
 * @property repository The source of chat data.
 */
class GetPreviewMessagesUseCase(private val repository: ChatRepository) {

    fun execute(roomId: ChatRoomId): Flow<List<Message2>> {
        // Returns the repository's preview flow for the room without changes.
        return repository.getPreviewMessages(roomId)
    }
}
