/*
 * Bundles a ride's numeric rate with an optional reason and a description.
 */
package taxi.tap30.passenger.domain.entity

data class RideRating(
    val rate: Int,
    val ratingReason: RatingReason?,
    val description: String,
)
