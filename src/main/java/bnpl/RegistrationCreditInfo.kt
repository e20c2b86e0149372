package bnpl

import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * The credit a new pay-later contract grants: its limit and the date it falls due.
 */
data class RegistrationCreditInfo(
    val dueDate: TimeEpoch,
    val threshold: Long
)
