/*
 * Wraps a fetched contract, which is null when none comes back.
 */
package taxi.tapsi.passenger.feature.directdebit

import androidx.annotation.Keep

@Keep
data class GetContractResponse(
    val contract: ContractDto?
)
