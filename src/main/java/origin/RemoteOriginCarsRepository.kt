/*
 * Asks the remote API for drivers near a point. The point is converted into the coordinates DTO
 * the request needs, and the near-driver list is unwrapped from the response data.
 */
package origin

import com.zalrerex.cartographer.LatLng
import taxi.tap30.api.NearDriverDto
import taxi.tap30.api.NearDriverRequestDto
import taxi.tap30.api.toCoordinatesDto
import taxi.tap30.passenger.domain.entity.toLatLng

class RemoteOriginCarsRepository(private val originCarsAPI: OriginCarsApi) : OriginCarsRepository {
    override suspend fun getNearCars(lng: LatLng): List<NearDriverDto> {
        val nearDriverRequestDto = NearDriverRequestDto(lng.toLatLng().toCoordinatesDto())
        return originCarsAPI.getNearDrivers(nearDriverRequestDto).data.nearDrivers
    }
}
