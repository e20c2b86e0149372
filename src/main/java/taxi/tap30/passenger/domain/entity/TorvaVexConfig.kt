/*
 * Combines an enable flag with the TorvaVex presentation type to use.
 */
package taxi.tap30.passenger.domain.entity

data class TorvaVexConfig(
    val enable: Boolean,
    val torvaVexPresentationType: TorvaVexPresentationType,
)
