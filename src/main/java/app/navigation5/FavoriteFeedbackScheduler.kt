/*
 * Schedules one background run of FavoriteSuggestionFeedbackWorker, whose input data is built from
 * the given SuggestionFeedbackRequest by the worker's own createData.
 */
package app.navigation5

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import taxi.tap30.SuggestionFeedbackRequest
import taxi.tap30.passenger.feature.favorite.suggestion.FavoriteSuggestionFeedbackWorker

open class FavoriteFeedbackScheduler(private val context: Context) {

    fun execute(feedbackRequest: SuggestionFeedbackRequest) {
        val request = OneTimeWorkRequest.Builder(FavoriteSuggestionFeedbackWorker::class.java)
            .setInputData(FavoriteSuggestionFeedbackWorker.createData(feedbackRequest))
            .build()

        // Each call enqueues a separate request, and nothing here removes repeated feedback for
        // the same suggestion.
        WorkManager.getInstance(context).enqueue(request)
    }
}
