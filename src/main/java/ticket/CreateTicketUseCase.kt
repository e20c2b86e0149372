/*
 * Forwards a new ticket to TicketService.createTicket and returns once that suspend call finishes.
 */
package ticket

import app.remote.TicketService
import taxi.tap30.passenger.domain.entity.NewTicket

class CreateTicketUseCase(private val faqRepository: app.remote.TicketService) {
    suspend fun create(ticket: NewTicket){
        faqRepository.createTicket(ticket)
    }
}
