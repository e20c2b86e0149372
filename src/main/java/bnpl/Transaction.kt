package bnpl

import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * One pay-later credit history row; color is the colour its amount is shown in, as the server sends it.
 */
data class Transaction(
    val color: String,
    val amount: Long,
    val text: String,
    val date: TimeEpoch,
    val currency: String
)
