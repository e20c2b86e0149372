/*
 * Hands receipt fetching for a ride to WorkManager as a one-time ReceiptWorker job, so the fetch
 * is queued instead of run by the caller.
 */
package app.session

import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import taxi.tap30.passenger.feature.splash.usecase.ReceiptWorker

class ReceiptWorkScheduler(
    private val context: Context,
) : ReceiptFetcher {

    override fun fetchReceipt(
        id: String
    ) {
        val workManager = WorkManager.getInstance(context)
        val oneTimeWorkRequestBuilder = OneTimeWorkRequestBuilder<ReceiptWorker>()

        with(oneTimeWorkRequestBuilder) {
            // The ride id reaches the worker as input data under "rideId". Each call enqueues a
            // separate request without a unique name, so repeated ids are not merged.
            setInputData(
                workDataOf(
                    "rideId" to id
                )
            )
        }

        val oneTimeWork = oneTimeWorkRequestBuilder.build()
        workManager.enqueue(oneTimeWork)
    }
}
