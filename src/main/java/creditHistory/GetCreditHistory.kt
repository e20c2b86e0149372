/*
 * Requests one page of credit history from PaymentService, always with a page size of 10.
 */
package creditHistory

import app.remote.PaymentService

import taxi.tap30.passenger.domain.entity.CreditHistory

class GetCreditHistory(private val creditRepository: PaymentService) {

    private val pageSize = 10

    suspend fun execute(page: Int): List<CreditHistory> = creditRepository.paginateCreditHistory(pageSize, page)
}
