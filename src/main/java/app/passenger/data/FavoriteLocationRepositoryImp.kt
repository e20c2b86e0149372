/*
 * Adapts FavoriteApi to SmartLocationFavoriteService by turning domain smart locations into
 * request DTOs and server responses back into SmartLocation objects.
 */
package app.passenger.data

import app.mapper.mapToSmartLocation
import app.mapper.mapToSmartLocationRequestDto
import app.remote.SmartLocationFavoriteService
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationType
import taxi.tap30.UpdateSmartLocation
import taxi.tap30.api.AddSmartLocationResponseDto
import taxi.tap30.api.FavoriteApi
import taxi.tap30.api.SmartLocationResponseDto
import taxi.tap30.api.UpdateSmartLocationRequestDto

class FavoriteLocationRepositoryImp(private val favoriteApi: FavoriteApi) : SmartLocationFavoriteService {
    override fun userLoggedOut() {
    }

    override suspend fun addFavoriteLocation(smartLocation: SmartLocation): SmartLocation {
        val response = favoriteApi.addFavorite(mapToSmartLocationRequestDto(smartLocation))
        // Only the id comes from the server; every other field is copied from the argument, and a
        // response of another type fails the cast with ClassCastException.
        return SmartLocation((response.data as AddSmartLocationResponseDto).id, smartLocation.place, smartLocation.title, smartLocation.type, smartLocation.iconId)
    }

    override suspend fun getFavoriteLocations(): List<SmartLocation> {
        // The server returns all smart locations, and the filter after mapping keeps only those of
        // type FAVORITE.
        return (favoriteApi.getSmartLocations()
            .data as SmartLocationResponseDto)
            .smartLocations
            .map { mapToSmartLocation(it) }
            .filter { it.type == SmartLocationType.FAVORITE }
    }

    override suspend fun removeFavoriteLocation(id: Int) {
        favoriteApi.removeFavorite(id)
    }

    override suspend fun updateFavorite(location: UpdateSmartLocation) {
        // The API takes the id as a string, so the numeric id is converted first.
        favoriteApi.updateFavorite(location.id.toString(), UpdateSmartLocationRequestDto(location))
    }
}
