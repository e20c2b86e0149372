/*
 * Implements SuggestionService by passing each request's coordinates to SmartLocationApi and
 * turning the data part of each reply into domain types. The class keeps no state of its own. Each
 * method makes one API call and then maps the result.
 */
package app.res

import app.mapper.toCoordinates
import com.zalrerex.cartographer.LatLng
import location.suggestion.SuggestionService
import taxi.tap30.OldOriginSuggestion
import taxi.tap30.SmartLocation
import taxi.tap30.SuggestedLocation
import taxi.tap30.SuggestionFeedbackRequest
import taxi.tap30.api.toSmartLocation

class SmartLocationRepositoryImp(val api: SmartLocationApi) : SuggestionService {

    override suspend fun getDraneRel(
        latitude: Double,
        longitude: Double,
    ): SmartLocation? {
        val result = api.suggestDestination(latitude, longitude).data

        // A reply with no smartLocation gives null, not an error.
        return result.smartLocation?.toSmartLocation()
    }

    override suspend fun getOldOriginSuggestion(latitude: Double, longitude: Double): OldOriginSuggestion {
        val result = api.originSuggestion(latitude, longitude).data
        // Both fields stay null when the reply has no data. Each coordinate goes through
        // toCoordinates.
        return OldOriginSuggestion(
            result?.suggestedOrigin?.toCoordinates(),
            result?.additionalSuggestedOrigins?.map { it.toCoordinates() },
        )
    }

    override suspend fun getOriginSuggestions(location: LatLng): List<SuggestedLocation> {
        val result = api.suggestOrigin(location.latitude, location.longitude).data
        // If the reply has no data or no suggestedOrigins, the result is an empty list, never
        // null.
        return result?.suggestedOrigins
            ?: emptyList()
    }

    override suspend fun getPickupSuggestions(
        origin: LatLng,
        destination: LatLng,
    ): List<SuggestedLocation> {
        // Both points are split into four doubles, with the origin first and the destination
        // second.
        val result = api.pickupSuggestion(origin.latitude,origin.longitude,destination.latitude,destination.longitude).data

        return result.suggestedPickups
    }

    override suspend fun sendFeedbackSuggestion(request: SuggestionFeedbackRequest) {
        // The feedback call's return value is ignored.
        api.suggestionFeedback(request)
    }
}
