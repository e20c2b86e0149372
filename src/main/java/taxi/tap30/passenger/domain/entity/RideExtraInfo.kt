/*
 * Holds a nullable integer next-checkpoint step alongside a list of CheckPoint values.
 */
package taxi.tap30.passenger.domain.entity

data class RideExtraInfo(
    val nextCheckpointStep: Int?,
    val checkpoints: List<CheckPoint>
)
