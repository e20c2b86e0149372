/*
 * Single flag telling whether the rating feature is enabled.
 */
package taxi.tap30.passenger.domain.entity

data class GallaRoRatingConfig(
        val enabled:Boolean,
)
