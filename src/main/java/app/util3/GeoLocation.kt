package app.util3

import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * A ride read from a location link: an optional origin and the destination.
 */
data class GeoLocation(
    val originLocation: Coordinates?,
    val destinationLocation: Coordinates
)

/**
 * Reads coordinates written as "latitude,longitude" in link text.
 */
internal object NotificationAction {
    private val coordinatesPattern = Regex("""(-?\d+(?:\.\d+)?)\s*,\s*(-?\d+(?:\.\d+)?)""")

    /**
     * The last "latitude,longitude" pair in the text, as in "geo:35.7,51.4?q=35.71,51.41"; throws
     * when there is none.
     */
    fun findLastLocationFromText(text: String): Coordinates {
        val match = coordinatesPattern.findAll(text).last()
        return Coordinates(match.groupValues[1].toDouble(), match.groupValues[2].toDouble())
    }
}
