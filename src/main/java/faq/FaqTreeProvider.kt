/*
 * Loads the FAQ tree for a tag by passing the call straight to the ticket service.
 */
package faq

import app.remote.TicketService
import taxi.tap30.passenger.domain.entity.FaqTag
import taxi.tap30.passenger.domain.entity.FaqTree

class FaqTreeProvider (private val faqRepository: TicketService) {

    suspend fun getFaqTree(tag: FaqTag) = faqRepository.getFaqTree(tag)

}
