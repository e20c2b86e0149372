package location.mapmove

import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place

/**
 * Finds the address of a point on the map.
 */
interface GetLocationAddressUseCase {
    suspend fun execute(place: Coordinates): Place
}
