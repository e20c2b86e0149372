/*
 * Hands new messages to the repository, then acks only the one with the latest createdAt.
 */
package chat.usecase

import app.message.Message2
import repository.ChatRepository

class ProcessNewMessagesUseCase(
    private val repository: ChatRepository,
    private val sendChatMessageAck: SendChatMessageAckUseCase,
) {
    suspend fun execute(messages: List<Message2>) {
        repository.newMessagesReceived(messages)
        // An empty list makes !! throw here, after the repository call.
        val lastMessage = messages.maxByOrNull { it.createdAt }!!
        sendChatMessageAck.execute(lastMessage.id)
    }
}
