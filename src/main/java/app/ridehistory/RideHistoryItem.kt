package app.ridehistory

import taxi.tap30.passenger.domain.entity.RideHistory

/**
 * A past ride as its row shows it: the ride, a map image of its points, its date written out, and
 * its addresses from origin to the last destination.
 */
data class RideHistoryItem(
    val rideHistory: RideHistory,
    val staticMapUrl: String,
    val datetime: String,
    val itinerary: List<String>
)
