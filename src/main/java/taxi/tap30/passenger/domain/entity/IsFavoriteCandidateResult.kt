/*
 * Wraps one boolean, isCandidate, as a small value result.
 */
package taxi.tap30.passenger.domain.entity

data class IsFavoriteCandidateResult(
    val isCandidate: Boolean
)
