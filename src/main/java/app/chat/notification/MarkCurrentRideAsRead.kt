/*
 * Marks the current ride's chat room as seen, returning quietly when there is no ride or the ride
 * has no chat room ID.
 */
package app.chat.notification

import repository.ChatRepository
import app.ride.observers.RideSource

class MarkCurrentRideAsRead(
    private val chatRepository: ChatRepository,
    private val getRideUseCase: RideSource,
) {
    suspend fun execute() {
        val currentRide = getRideUseCase
            .getRide()
            .value ?: return

        val chatRoomId = currentRide
            .chatConfig
            ?.chatRoomId ?: return

        chatRepository.markRoomAsSeen(chatRoomId = chatRoomId)
    }
}
