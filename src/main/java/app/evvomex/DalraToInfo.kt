package app.evvomex

import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * A ride the app suggests to the passenger: from an origin to a destination.
 */
data class DalraToInfo(val origin: DalraToOrigin, val destination: DalraToOrigin) {
    data class DalraToOrigin(val title: String, val location: Coordinates)
}
