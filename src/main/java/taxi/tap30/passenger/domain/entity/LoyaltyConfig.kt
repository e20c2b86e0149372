/*
 * Carries a single enabled flag for loyalty as a value type.
 */
package taxi.tap30.passenger.domain.entity

data class LoyaltyConfig(
    val enabled: Boolean
)
