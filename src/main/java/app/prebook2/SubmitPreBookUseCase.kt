/*
 * Submits a pre-book through the pre-book service and returns the created PreBook, signalling a
 * notifications change only after submit returns; a failing submit skips the signal.
 */
package app.prebook2

import notification.NotificationDataStore
import app.remote.PreBookService
import taxi.tap30.passenger.domain.entity.PreBook
import taxi.tap30.passenger.domain.entity.SubmitPreBook

class SubmitPreBookUseCase(
    private val preBookingRepository: PreBookService,
    private val notificationDataStore: NotificationDataStore,
) {
    suspend fun execute(book: SubmitPreBook): PreBook {
        return preBookingRepository
            .submitPreBook(book)
            .also { notificationDataStore.notificationsChanged() }
    }
}
