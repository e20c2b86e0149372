/*
 * Exposes one room's unread messages as a Flow straight from the repository, with no filtering
 * here.
 */
package chat.usecase

import app.message.ChatRoomId
import app.message.Message2
import repository.ChatRepository
import kotlinx.coroutines.flow.Flow

class GetUnreadMessagesUseCase(
    private val repository: ChatRepository,
) {

    fun execute(roomId: ChatRoomId): Flow<List<Message2>> {
        return repository.getUnreadMessages(roomId)
    }
}
