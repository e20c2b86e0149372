/*
 * Returns one page of BNPL transactions, passing page and size unchanged to the service.
 */
package app.bnpl2

import bnpl.BnplService
import bnpl.Transaction

class GetBnplTransactions(private val bnplRepository: BnplService) {
    suspend fun execute(
        page: Int,
        pageSize: Int
    ): List<Transaction> = bnplRepository.getTransactions(page, pageSize)
}
