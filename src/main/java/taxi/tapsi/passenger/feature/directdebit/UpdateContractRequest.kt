/*
 * Request body for a contract update; every field is nullable and defaults to null, so callers can
 * set only some.
 */
package taxi.tapsi.passenger.feature.directdebit

import androidx.annotation.Keep

@Keep
data class UpdateContractRequest(
    val status: UpdateContractStatus? = null,
    val bankId: String? = null,
    val durationId: String? = null,
    val maxDailyTransactionCount: Int? = null,
    val maxTransactionAmount: Int? = null,
    val autoCharge: AutoCharge? = null
)
