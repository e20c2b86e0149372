/*
 * Runs in the background to report a selected search: doWork reads the id that createData stored
 * under a private key and passes it to the repository's selectSearch.
 */
package taxi.tap30.passenger.search

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.search2.SearchId
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.resources13.SearchRepository

class SearchSelectFeedbackWorker(appContext: Context, val params: WorkerParameters) :
    CoroutineWorker(appContext, params), KoinComponent {

    private val selectFeedbackService by inject<SearchRepository>()

    override suspend fun doWork(): Result {
        return runCatching {
            // With no id the block yields null and the work still succeeds.
            params.inputData.getString(SearchSelectFeedbackWorker.SEARCH_ID)?.let { searchId ->
                selectFeedbackService.selectSearch(searchId)
            }
        }.fold({
            Result.success()
        }) {
            // Any thrown exception ends as failure, which WorkManager does not retry.
            it.printStackTrace()
            Result.failure()
        }
    }

    companion object {
        fun createData(id: String) = Data.Builder()
            .putString(SearchSelectFeedbackWorker.SEARCH_ID, id)
            .build()

        private const val SEARCH_ID = "SEARCH_ID"
    }
}
