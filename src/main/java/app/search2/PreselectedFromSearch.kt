/*
 * Selection taken from a search result, keeping that result's id beside its coordinates.
 */
package app.search2

import taxi.tap30.passenger.domain.entity.Coordinates

data class PreselectedFromSearch(val searchResultId: String, override val selectedLocation: Coordinates) : SearchSelection()
