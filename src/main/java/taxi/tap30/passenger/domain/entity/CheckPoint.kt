package taxi.tap30.passenger.domain.entity

/**
 * A class for holding check point information.
 *
 * @property rideId The ride this check point belongs to.
 * @property step The step of the check point.
 * @property goal The goal of the check point.
 * @property location The location of the check point.
 */
data class CheckPoint(
    val rideId: RideId,
    val step: Int,
    val goal: CheckPointGoal,
    val location: Coordinates
)
