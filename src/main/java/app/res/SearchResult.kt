/*
 * Couples a result identifier with the coordinates it points to.
 */
package app.res

import taxi.tap30.passenger.domain.entity.Coordinates

data class SearchResult(
    val id: String,
    val location: Coordinates,
)
