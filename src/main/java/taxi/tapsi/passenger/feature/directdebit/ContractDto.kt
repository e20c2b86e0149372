/*
 * Describes a direct-debit contract: its user, bank, duration, limits, status, expiry and
 * auto-charge settings. @Keep stops code shrinking from renaming or removing these fields.
 */
package taxi.tapsi.passenger.feature.directdebit

import androidx.annotation.Keep
import taxi.tap30.passenger.domain.entity.TimeEpoch

@Keep
data class ContractDto(
    val userId: Int,
    val bankId: String,
    val id: String,
    val expirationDate: TimeEpoch,
    val maxDailyTransactionCount: Int,
    val maxTransactionAmount: Int,
    val durationId: String,
    val status: Contract.Status,
    val autoCharge: AutoCharge,
    val enable: Boolean
)
