/*
 * Carries pre-booking settings: an on/off flag, three integer timing values and a cancellation fee
 * that may be null.
 */
package taxi.tap30.passenger.domain.entity

data class PreBookingConfig(
    val enable: Boolean,
    val noticeSince: Int,
    val availableFrom: Int,
    val availableUntil: Int,
    val cancellationFee: Int?
)
