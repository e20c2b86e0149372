package taxi.tap30.passenger.domain.entity

import java.io.Serializable

/** A location as the app's domain and API know it, in degrees. */
data class Coordinates(
    val latitude: Double,
    val longitude: Double
) : Serializable {
    companion object {
        val fixture = Coordinates(35.7, 51.4)
    }
}
