/*
 * Fetches the smart previews for a position from the API and turns the response into the bottom
 * sheet's domain info. Each preview DTO, with its origin, destination and price, is mapped to a
 * domain type, while the favourite locations, suggested origins and ttl pass through as the
 * response gives them.
 */
package evvomex

import app.ride.analytics.DestinationBottomSheetInfo
import app.ride.analytics.EvvoMex
import app.ride.analytics.Price
import app.ride.analytics.SmartPlace
import taxi.tap30.api.EvvoMexApi
import taxi.tap30.api.EvvoMexDto

class EvvoMexUseCaseImpl(private val evvoMexApi: EvvoMexApi) : EvvoMexUseCase {

    override suspend fun getSmartPreviews(latitude: Double?, longitude: Double?): DestinationBottomSheetInfo =
        evvoMexApi.getSmartPreviews(latitude, longitude).data.let { response ->
            DestinationBottomSheetInfo(
                evvoMex = response.evvoMex.map { it.toEvvoMex() },
                favoriteLocations = response.favoriteLocations,
                suggestedOrigins = response.suggestedOrigins,
                ttl = response.ttl
            )
        }

    /**
     * A missing price stays null rather than becoming an empty Price, and the other fields map one
     * to one.
     */
    private fun EvvoMexDto.toEvvoMex() = EvvoMex(
        id = id,
        origin = origin.toSmartPlace(),
        destination = destination.toSmartPlace(),
        price = price?.let { Price(it.passengerShare, it.discount, it.numberOfPassengers) },
        skipPreview = skipPreview,
        iconId = iconId,
        token = token,
        serviceKey = serviceKey
    )

    private fun EvvoMexDto.SmartPlace.toSmartPlace() = SmartPlace(title, address, shortAddress, location, mapTitle)
}
