/*
 * Adapts LocationApi to SmartLocationService. Each method turns domain coordinates or smart
 * locations into a request DTO with app.mapper functions, calls the api, and maps the reply back
 * to domain types. Replies arrive as ApiResponse with an untyped data field, so the companion
 * helpers cast data to the expected DTO before mapping. Suspend methods return the result
 * directly. The others return RxJava Single or Completable and convert inside map, so only a
 * successful reply is converted. No state is held beyond the api.
 */
package app.passenger.data

import app.mapper.mapToDestinationInfoRequestDto
import app.mapper.mapToDestinationSmartLocation
import app.mapper.mapToNearDriver
import app.mapper.mapToNearDriverPerCategoryRequestDto
import app.mapper.mapToNearDriverRequestDto
import app.mapper.mapToOriginInfoRequestDto
import app.mapper.mapToPlace
import app.mapper.mapToSmartLocationRequestDto
import app.remote.SmartLocationService
import taxi.tap30.OldOriginSuggestion
import taxi.tap30.SmartLocation
import taxi.tap30.api.AddSmartLocationResponseDto
import taxi.tap30.api.ApiResponse
import taxi.tap30.api.DestinationInfoResponseDto
import taxi.tap30.api.DraneRelResponseDto
import taxi.tap30.api.LocationApi
import taxi.tap30.api.NearDriverDto
import taxi.tap30.api.NearDriverPerCategoryResponseDto
import taxi.tap30.api.NearDriversResponseDto
import taxi.tap30.api.OriginInfoResponseDto
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Data
import taxi.tap30.passenger.domain.entity.IsFavoriteCandidateResult
import taxi.tap30.passenger.domain.entity.NearDriver
import taxi.tap30.passenger.domain.entity.None
import taxi.tap30.passenger.domain.entity.Optional
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.SmartLocationFeedback
import io.reactivex.Completable
import io.reactivex.Single

class LocationRepositoryImp(val api: LocationApi) : SmartLocationService {
    override suspend fun getDestinationInfo(coordinates: Coordinates): Place {
        // Runs as a suspend call, so the cast and mapping happen in the caller's coroutine, and a
        // data payload of another type throws ClassCastException straight to the caller.
        val result = api.destinationInfo(mapToDestinationInfoRequestDto(coordinates))
        return mapToPlace((result.data as DestinationInfoResponseDto).place)
    }

    override fun getOriginInfo(location: Coordinates): Single<Place> {
        // An api error passes through the Single unchanged, because toOriginPlace only runs on a
        // successful emission.
        return api.originInfo(mapToOriginInfoRequestDto(location)).map { toOriginPlace(it) }
    }

    override fun findNearDrivers(location: Coordinates): Single<List<NearDriver>> {
        return api.nearDrivers(mapToNearDriverRequestDto(location))
                .map { toNearDriversList(it) }
    }

    /**
     * The category goes to the api as its own argument, while the origin and destinations are
     * packed into one request DTO. The reply is read as NearDriverPerCategoryResponseDto rather
     * than the NearDriversResponseDto used by findNearDrivers.
     */
    override fun findNearDriversPerServiceCategory(
            location: Coordinates,
            serviceCategoryType: String,
            destinations: List<Coordinates>
    ): Single<List<NearDriver>> = api.nearDriversPerCategoryType(
            serviceCategoryType,
            mapToNearDriverPerCategoryRequestDto(
                    location,
                    destinations
            )
    )
            .map { toNearDriversPerCategoryList(it) }

    override fun suggestDestination(
            latitude: Double,
            longitude: Double
    ): Single<Optional<SmartLocation>> {
        // Coordinates go to the api as raw doubles, with no request DTO.
        return api.suggestDestination(latitude, longitude)
                .map { toSuggestedDestination(it) }
    }

    override fun removeSmartLocation(id: Int): Completable {
        // toCompletable discards the response body, so callers learn only success or failure.
        return api.removeSmartLocation(id).toCompletable()
    }

    override fun addSmartLocation(smartLocation: SmartLocation): Single<SmartLocation> {
        return api.addSmartLocation(mapToSmartLocationRequestDto(smartLocation))
                .map { mapAddSmartLocationResponse(smartLocation, it) }
    }

    override fun isFavoriteCandidate(latitude: Double, longitude: Double): Single<IsFavoriteCandidateResult> {
        throw NotImplementedError()
    }

    // Always fails; the legacy lookup is no longer served
    override fun getDestinationInfoLegacy(location: Coordinates): Single<Place> {
        return Single.error(Exception(""))
    }

    override fun originSuggestion(latitude: Double, longitude: Double): Single<OldOriginSuggestion> {
        throw NotImplementedError()
    }

    override fun suggestionFeedback(feedbackData: SmartLocationFeedback): Completable {
        throw NotImplementedError()
    }

    companion object {
        /**
         * Builds the stored location from the caller's place, title, type and iconId, and takes
         * only the id from the server reply.
         */
        private fun mapAddSmartLocationResponse(
                smartLocation: SmartLocation,
                it: ApiResponse<*>
        ) = SmartLocation(
                (it.data as AddSmartLocationResponseDto).id,
                smartLocation.place, smartLocation.title,
                smartLocation.type, smartLocation.iconId
        )

        private fun toNearDriversList(nearDriverResponse: ApiResponse<*>): List<NearDriver> {
            val nearDrivers = nearDriverResponse.data
                    .let { it as NearDriversResponseDto }
                    .nearDrivers

            // mapTo fills a fresh ArrayList in response order, so an empty nearDrivers list gives
            // an empty result rather than an error.
            return nearDrivers.mapTo(ArrayList(), ::mapToNearDriver)

        }

        /**
         * Same shape as toNearDriversList, but the payload is cast to the per-category response
         * DTO.
         */
        private fun toNearDriversPerCategoryList(nearDriverResponse: ApiResponse<*>): List<NearDriver> {
            val nearDrivers = nearDriverResponse.data
                    .let { it as NearDriverPerCategoryResponseDto }
                    .nearDrivers

            return nearDrivers.mapTo(ArrayList(), ::mapToNearDriver)
        }

        private fun toOriginPlace(origin: ApiResponse<out Any>) =
                mapToPlace((origin.data as OriginInfoResponseDto).place)

        /**
         * Declared as an extension on LocationRepositoryImp so suggestDestination can call it
         * unqualified. A null smartLocation becomes None; otherwise the mapped value is wrapped in
         * Data, so subscribers always receive an Optional, never null.
         */
        private fun LocationRepositoryImp.toSuggestedDestination(it: ApiResponse<out Any>) =
                (it.data as DraneRelResponseDto).smartLocation?.let {
                    Data(mapToDestinationSmartLocation(it))
                } ?: None
    }
}
