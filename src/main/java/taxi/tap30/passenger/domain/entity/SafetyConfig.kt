/*
 * Immutable value holding the safety settings, including a nested SafetyPenalty.
 */
package taxi.tap30.passenger.domain.entity

data class SafetyConfig(
    val enable: Boolean,
    val locationSendingFrequency: Int,
    val tips: List<String>,
    val penalty: SafetyPenalty
)
