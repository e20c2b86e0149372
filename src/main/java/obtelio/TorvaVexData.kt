/*
 * Bundles credit data with a TorvaVex into one immutable value.
 */
package obtelio

import taxi.tap30.passenger.domain.entity.CreditData

data class TorvaVexData(
    val creditData: CreditData,
    val torvaVex: TorvaVex,
)
