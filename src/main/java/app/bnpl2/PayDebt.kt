/*
 * Pays the BNPL debt and returns the service's string result.
 */
package app.bnpl2

import bnpl.BnplService

class PayDebt(private val bnplRepository: BnplService) {
    suspend operator fun invoke(): String {
       return bnplRepository.payDebt()
    }

}
