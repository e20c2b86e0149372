/*
 * Mappers from BNPL response DTOs to the values BNPLRepositoryImpl returns.
 */
package app.bnpl

import bnpl.Transaction
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * For example, redirectLink pay and token abc give pay?token=abc.
 */
internal fun PayDebtResponseDto.getLink() = "$redirectLink?token=$token"

internal fun BNPLTransactionResponseDto.toTransaction(): List<Transaction> {
    return creditItems.map {
        Transaction(it.color, it.amount, it.text, TimeEpoch(it.date), it.currency)
    }
}
