/*
 * Empties the repository's recent messages, then its preview messages, in one non-suspending call.
 */
package chat.usecase

import repository.ChatRepository

class ClearChatMessagesUseCase(
    private val chatRepository: ChatRepository,
) {
    fun execute() {
        chatRepository.clearRecentMessages()
        chatRepository.clearPreviewMessages()
    }
}
