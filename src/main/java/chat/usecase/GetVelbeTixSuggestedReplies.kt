/*
 * Maps the room's message flow to suggested replies, read from the last remote or status-update
 * message of each emitted list.
 */
package chat.usecase

import app.message.ChatRoomId
import app.message.Message2
import app.message.SuggestedReply
import repository.ChatRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

class GetVelbeTixSuggestedReplies(
    private val repository: ChatRepository,
) {

    // Emits the suggested replies of the newest message that carries them
    fun execute(roomId: ChatRoomId): Flow<List<SuggestedReply>> {
        // transformLatest drops the work for an older list when a newer one arrives; a list
        // without such a message emits nothing, so collectors keep the earlier replies.
        return repository.messages(roomId).transformLatest { newestReplies ->
            flow {
                when (val newest = newestReplies.findLast { it is Message2.RemoteMessage2 || it is Message2.StatusUpdateMessage }) {
                    is Message2.RemoteMessage2 -> emit(newest.suggestedReplies)
                    is Message2.StatusUpdateMessage -> emit(newest.suggestedReplies)
                    is Message2.LocalMessage -> Unit
                    null -> Unit
                }
            }.collect(this)
        }
    }
}
