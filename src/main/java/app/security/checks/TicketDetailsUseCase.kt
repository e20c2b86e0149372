/*
 * Loads one ticket by id from the ticket service, then tells the notification data store that
 * notifications changed. A fetch that throws sends no signal.
 */
package app.security.checks

import app.remote.TicketService
import notification.NotificationDataStore
import taxi.tap30.passenger.domain.entity.Ticket

class TicketDetailsUseCase(
    private val repository: TicketService,
    private val notificationDataStore: NotificationDataStore
) {
    suspend fun getDetails(ticketId: String): Ticket =
        repository.getTicketById(ticketId)
            .also { notificationDataStore.notificationsChanged() }
}
