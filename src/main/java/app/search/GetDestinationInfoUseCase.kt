/*
 * Resolves a coordinate to the Place describing it by delegating to the smart location service's
 * destination-info lookup, exposed through the GetLocationAddressUseCase interface.
 */
package app.search

import app.remote.SmartLocationService
import location.mapmove.GetLocationAddressUseCase
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place

class GetDestinationInfoUseCase(
    private val locationRepository: SmartLocationService
) : GetLocationAddressUseCase {

    override suspend fun execute(place: Coordinates): Place {
        return locationRepository.getDestinationInfo(place)
    }
}
