/*
 * Pairs the expected and current passenger share and price as Int values so a mismatch between
 * them can be checked.
 */
package taxi.tap30.passenger.domain.entity

data class PriceConflictErrorPayload(
    val expectedPassengerShare: Int,
    val currentPassengerShare: Int,
    val expectedPrice: Int,
    val currentPrice: Int
)
