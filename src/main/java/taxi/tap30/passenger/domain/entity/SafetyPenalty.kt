/*
 * Immutable pair of an on/off flag and a penalty text.
 */
package taxi.tap30.passenger.domain.entity

data class SafetyPenalty(
    val enable: Boolean,
    val text: String
)
