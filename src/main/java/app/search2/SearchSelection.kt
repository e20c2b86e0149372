/*
 * Sealed base for a chosen search location, and every subtype must supply its coordinates.
 */
package app.search2

import taxi.tap30.passenger.domain.entity.Coordinates

sealed class SearchSelection {
    abstract val selectedLocation: Coordinates
}
