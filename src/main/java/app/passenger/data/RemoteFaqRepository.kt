/*
 * Serves the TicketService contract by calling FaqApi for FAQ trees, ticket creation, ticket
 * pages, single tickets and the active-ticket count, mapping each response into domain entities.
 * It also keeps an in-memory id list for the life of the instance: getTickets adds the ids of
 * tickets whose seen flag is false, and getTicketById removes the id of the ticket it loads.
 */
package app.passenger.data

import app.mapper.toFaqTree
import app.mapper.toTicket
import app.remote.TicketService
import taxi.tap30.api.FaqApi
import taxi.tap30.api.NewTicketRequestDto
import taxi.tap30.api.toDto
import taxi.tap30.passenger.domain.entity.FaqTag
import taxi.tap30.passenger.domain.entity.FaqTree
import taxi.tap30.passenger.domain.entity.NewTicket
import taxi.tap30.passenger.domain.entity.Ticket

class RemoteFaqRepository(private val api: FaqApi) : TicketService {

    //Ids of fetched tickets that have not been seen yet
    private val seenTicketIds = mutableListOf<String>()

    /**
     * Adds the id at most once, so reloading the same page leaves no duplicates.
     */
    private fun markSeen(id: String) {
        if (!seenTicketIds.contains(id))
            seenTicketIds.add(id)
    }

    /**
     * Does nothing when the id is absent.
     */
    private fun markUnseen(id: String) {
        if (seenTicketIds.contains(id))
            seenTicketIds.remove(id)
    }

    override suspend fun getFaqTree(tag: FaqTag): FaqTree {
        return api.getFaqTree(tag)
            .data
            .toFaqTree()
    }

    override suspend fun createTicket(ticket: NewTicket) {
        api.createTicket(NewTicketRequestDto(ticket.toDto()))
    }

    override suspend fun getTickets(page: Int, size: Int): List<Ticket> {
        return api.getTickets(size, page)
            .data
            .tickets
            .map {
                it.toTicket()
            }
            .onEach {
                // Only tickets with a false seen flag are recorded, and onEach returns the same
                // list, so callers still get every mapped ticket.
                if (!it.seen) markSeen(it.id)
            }
    }

    override suspend fun getActiveTicketsCount(): Int {
        return api.getActiveTicketsCount()
            .data
            .count
    }

    override suspend fun getTicketById(id: String): Ticket {
        return api.getTicketById(id)
            .data
            .ticket
            .toTicket()
            .apply { markUnseen(this.id) }
    }
}
