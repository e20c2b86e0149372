/*
 * Asks the repository to send an acknowledgement for a single message id, suspending until done.
 */
package chat.usecase

import app.message.MessageId
import repository.ChatRepository

class SendChatMessageAckUseCase(
    private val chatRepository: ChatRepository
) {
    suspend fun execute(messageId: MessageId) {
        chatRepository.sendAckForMessage(messageId)
    }
}
