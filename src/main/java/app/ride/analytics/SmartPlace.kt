/*
 * A place with an optional title, a full and a short address, coordinates, and a map title that
 * defaults to empty.
 */
package app.ride.analytics

import taxi.tap30.passenger.domain.entity.Coordinates

data class SmartPlace(
    val title: String?,
    val address: String,
    val shortAddress: String,
    val location: Coordinates,
    val mapTitle: String = ""
)
