/*
 * Update result carrying an optional contract and an optional redirect URL.
 */
package taxi.tapsi.passenger.feature.directdebit

import androidx.annotation.Keep

@Keep
data class UpdateContractResponse(
    val contract: ContractDto?,
    val redirectUrl: String?
)
