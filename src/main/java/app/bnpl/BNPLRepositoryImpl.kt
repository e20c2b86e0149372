/*
 * Implements BnplService by calling BnplApi, taking each response's data field and mapping it to
 * domain types; cancelContract ignores the response.
 */
package app.bnpl

import app.mapper.toBNPLContract
import bnpl.BnplService
import bnpl.Transaction
import taxi.tap30.passenger.domain.entity.BNPLUserSetting

internal class BNPLRepositoryImpl(val api: BnplApi): BnplService {

    override suspend fun register(ssn: String): BNPLUserSetting {
        return api.register(RegisterRequestDto(ssn)).data.bnplContractDto.toBNPLContract()
    }

    override suspend fun getTransactions(page:Int,size:Int): List<Transaction> {
        return api.getTransactions(page,size).data.toTransaction()
    }

    override suspend fun payDebt(): String {
        // Returns getLink's result: redirectLink followed by ?token= and the token.
        return api.payBNPLDebt().data.getLink()
    }

    override suspend fun cancelContract() {
        api.cancelContract()
    }
}
