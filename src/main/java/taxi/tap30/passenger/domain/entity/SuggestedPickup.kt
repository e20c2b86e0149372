/*
 * A serializable pickup suggestion whose location, ETA improvement and walking distance may each
 * be null.
 */
package taxi.tap30.passenger.domain.entity

import java.io.Serializable

data class SuggestedPickup(
    val location: Coordinates?,
    val etaImprovement: Int?,
    val walkingDistance: Int?
) : Serializable
