package app.prebook2

import notification.TripHistory
import app.remote.PreBookService

class CancelPreBookUseCase(
    private val preBookingRepository: PreBookService,
    private val notificationDataStore: TripHistory,
) {
    suspend fun execute(preBookId: String) {
        preBookingRepository.cancelPreBook(preBookId)
        // Runs only after the cancel call returns; if it throws, listeners are not told anything
        // changed.
        notificationDataStore.notificationsChanged()
    }
}
