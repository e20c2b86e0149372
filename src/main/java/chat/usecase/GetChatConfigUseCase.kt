/*
 * Suspends to read the chat configuration from the repository and returns it unchanged.
 */
package chat.usecase

import repository.ChatRepository

class GetChatConfigUseCase(private val repository: ChatRepository) {

    suspend fun execute() = repository.config()
}
