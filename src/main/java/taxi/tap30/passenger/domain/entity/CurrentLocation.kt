/*
 * Location fix holding coordinates plus accuracy, timestamp, speed, altitude and bearing readings.
 */
package taxi.tap30.passenger.domain.entity

data class CurrentLocation(
    val location: Coordinates,
    val accuracy: Float,
    val timestamp: Long,
    val speed: Float,
    val altitude: Double,
    val bearing: Float
)
