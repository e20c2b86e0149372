/*
 * Cancels a pre-book by id through the pre-book service, then signals that notifications changed;
 * if cancellation throws, no signal is sent.
 */
package app.prebook2

import notification.NotificationDataStore
import app.remote.PreBookService

class CancelPreBookUseCase(
    private val preBookingRepository: PreBookService,
    private val notificationDataStore: NotificationDataStore,
) {
    suspend fun execute(preBookId: String) {
        preBookingRepository.cancelPreBook(preBookId)
        notificationDataStore.notificationsChanged()
    }
}
