/*
 * Bundles phone number, ssn, bank, duration, transaction limits and auto-charge settings for
 * submitting a contract.
 */
package taxi.tapsi.passenger.feature.directdebit

import androidx.annotation.Keep

@Keep
data class SubmitContractRequest(
    val phoneNumber: String,
    val ssn: String,
    val bankId: String,
    val durationId: String,
    val maxDailyTransactionCount: Int,
    val maxTransactionAmount: Int,
    val autoCharge: AutoCharge
)
