/*
 * Asks the repository to mark a whole room as seen, suspending until it finishes.
 */
package chat.usecase

import app.message.ChatRoomId
import repository.ChatRepository

class MarkRoomAsSeenUseCase(
    private val chatRepository: ChatRepository,
) {
    suspend fun execute(roomId: ChatRoomId) {
        chatRepository.markRoomAsSeen(roomId)
    }
}
