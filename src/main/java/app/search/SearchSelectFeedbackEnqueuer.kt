/*
 * Queues a one-time SearchSelectFeedbackWorker run for a selected search result. The result's id
 * goes into the worker's input data, and the request is handed to WorkManager, so the work runs
 * outside the calling coroutine.
 */
package app.search

import android.content.Context
import androidx.work.OneTimeWorkRequest
import app.coroutine.AsyncUseCase
import app.search2.SearchResultItem
import androidx.work.impl.WorkManagerImpl
import taxi.tap30.passenger.search.SearchSelectFeedbackWorker

class SearchSelectFeedbackEnqueuer(
    private val context: Context
) : AsyncUseCase<SearchResultItem, Unit>() {

    override suspend fun coroutine(param: SearchResultItem) {
        val work = OneTimeWorkRequest.Builder(SearchSelectFeedbackWorker::class.java)
            .setInputData(SearchSelectFeedbackWorker.createData(param.id.id))
            .build()

        WorkManagerImpl.getInstance(context)
            .enqueue(work)
    }

}
