package app.evvomex

import taxi.tap30.passenger.domain.entity.Coordinates

data class AggregatedEvvoMex(
    val evvoMex: EvvoMex?,
    val recentDestinations: List<SmartLocation>
) {
    /**
     * Origin and destination come as a pair; absence is expressed by a null evvoMex.
     */
    data class EvvoMex(val origin: SmartLocation, val destination: SmartLocation)
    data class SmartLocation(val location: Coordinates, val title: String, val iconUrl: String)
}
