/*
 * Sends feedback about a location suggestion as WorkManager background work. createData flattens a
 * SuggestionFeedbackRequest into Data under four string keys. doWork reads those same keys back,
 * rebuilds the request and passes it to the Koin-injected SuggestionService. Enum values make the
 * round trip by their name, and missing or unknown names fall back to defaults. Any thrown error
 * ends the work as a failure.
 */
package taxi.tap30.passenger.feature.favorite.suggestion

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import location.suggestion.SuggestionService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import taxi.tap30.SmartLocationFeedbackType
import taxi.tap30.SmartLocationType
import taxi.tap30.SuggestionFeedbackRequest
import taxi.tap30.passenger.domain.entity.Coordinates

class FavoriteSuggestionFeedbackWorker(
    appContext : Context,
    val params : WorkerParameters
) : CoroutineWorker(appContext,params), KoinComponent {
    companion object {
        /**
         * Build the worker's input with this; the keys must match the ones doWork reads, or it
         * silently falls back to defaults.
         */
        fun createData(suggestionFeedbackRequest: SuggestionFeedbackRequest) : Data {
            return Data.Builder()
                .putDouble("LocationLatitudeKey",suggestionFeedbackRequest.location.latitude)
                .putDouble("LocationLongitudeKey",suggestionFeedbackRequest.location.longitude)
                .putString("SmartLocationTypeKey",suggestionFeedbackRequest.locationType.name)
                .putString("FeedbackTypeKey",suggestionFeedbackRequest.feedback.name)
                .build()
        }
    }

    private val suggestionService : SuggestionService by inject()
    /**
     * For example, "DESTINATION" maps to DESTINATION, while "" or any unknown name maps to
     * SUGGESTION.
     */
    fun String.toLocationType() = when (this) {
        SmartLocationType.FAVORITE.name -> SmartLocationType.FAVORITE
        SmartLocationType.DESTINATION.name -> SmartLocationType.DESTINATION
        else -> SmartLocationType.SUGGESTION
    }
    /**
     * For example, "NEVER" maps to NEVER, while any other string, including "", maps to LATER.
     */
    fun String.toFeedbackType() = when (this) {
        SmartLocationFeedbackType.YES.name -> SmartLocationFeedbackType.YES
        SmartLocationFeedbackType.NEVER.name -> SmartLocationFeedbackType.NEVER
        else -> SmartLocationFeedbackType.LATER
    }
    override suspend fun doWork(): Result {
        return try {
            with(params.inputData) {
                // A missing coordinate key reads as 0.0 instead of failing.
                val location = Coordinates(
                    getDouble("LocationLatitudeKey",0.0),
                    getDouble("LocationLongitudeKey",0.0)
                )
                // A missing key becomes "", which the converters map to SUGGESTION and LATER.
                val smartLocationType = getString("SmartLocationTypeKey") ?: ""
                val feedbackType = getString("FeedbackTypeKey") ?: ""
                SuggestionFeedbackRequest(
                    location,
                    smartLocationType.toLocationType(),
                    feedbackType.toFeedbackType())
            }.also {
                // The request is sent only after it is fully built; an exception from the service
                // is caught below.
                suggestionService.sendFeedbackSuggestion(it)
            }
            Result.success()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            // Result.failure() marks the work as finished unsuccessfully, so WorkManager does not
            // retry it.
            Result.failure()
        }
    }
}
