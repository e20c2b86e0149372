/*
 * Suspends while the repository replaces its chat configuration with the one given.
 */
package chat.usecase

import app.message.ChatMessagingConfig
import repository.ChatRepository

class UpdateChatConfigUseCase(private val repository: ChatRepository) {

    suspend fun execute(config: ChatMessagingConfig) {
        repository.updateConfig(config)
    }
}
