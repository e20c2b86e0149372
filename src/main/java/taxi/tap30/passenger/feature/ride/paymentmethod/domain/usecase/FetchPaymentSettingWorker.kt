/*
 * Runs a background fetch of payment settings through WorkManager. The nested WorkEnqueuer builds
 * a one-off request for this worker and enqueues it. WorkManager then calls doWork, which runs the
 * fetcher inside retry and returns success whatever the outcome.
 */
package taxi.tap30.passenger.feature.ride.paymentmethod.domain.usecase

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import org.koin.java.KoinJavaComponent
import payment.PaymentSettingFetcher
import app.task.Task

class FetchPaymentSettingWorker(
    appContext: Context,
    val params: WorkerParameters
) : CoroutineWorker(appContext, params) {
    /**
     * Resolved lazily from Koin's global context, so the fetcher is first looked up when doWork
     * touches it.
     */
    private val useCase: PaymentSettingFetcher by KoinJavaComponent.inject(PaymentSettingFetcher::class.java)
    override suspend fun doWork(): Result {
        // Failures are swallowed; the work always reports success
        runCatching {
            retry(count = 5, delayMillis = 1000L) {
                useCase.execute()
            }
        }
        return Result.success()
    }

    class WorkEnqueuer(private val context: Context) : Task {
        override fun execute() {
            val request = OneTimeWorkRequest
                .Builder(FetchPaymentSettingWorker::class.java)
                .build()
            // No unique-work name is given, so each execute call queues a separate request.
            WorkManager.getInstance(context).enqueue(request)
        }
    }
}
