/*
 * Fetches one page of tickets from TicketService, with the page size fixed at 10.
 */
package ticket

import app.remote.TicketService
import taxi.tap30.passenger.domain.entity.Ticket

class GetTicketsUseCase(private val repository: TicketService) {

    suspend fun getTickets(page: Int): List<Ticket> {
        return repository.getTickets(page, 10)
    }
}
