/*
 * Pairs one origin Place with an ordered list of destination Places.
 */
package taxi.tap30.passenger.domain.entity

data class TripRoute(val origin: Place, val destinations: List<Place>)
