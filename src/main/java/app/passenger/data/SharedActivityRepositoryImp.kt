/*
 * Asks LocationApi whether some coordinates are a candidate for a favorite and keeps the answer in
 * hasFavoriteCandidate for other RideStorage users to read.
 */
package app.passenger.data

import app.remote.RideStorage
import taxi.tap30.api.IsFavoriteCandidateResponseDto
import taxi.tap30.api.LocationApi
import taxi.tap30.passenger.domain.entity.Coordinates

class SharedActivityRepositoryImp(private val locationApi: LocationApi) : RideStorage {

    override var hasFavoriteCandidate: Coordinates? = null

    override suspend fun isFavoriteCandidate(coordinates: Coordinates) {
        hasFavoriteCandidate = locationApi
            .isFavoriteCandidate(coordinates.latitude, coordinates.longitude)
            .data
            .let { data ->
                (data as IsFavoriteCandidateResponseDto)
                    .let {
                        // A true answer stores the queried coordinates, while false resets the
                        // field to null, so an earlier candidate does not remain after a negative
                        // check.
                        when (it.isFavoriteCandidate) {
                            true -> coordinates
                            false -> null
                        }
                    }
            }
    }
}
