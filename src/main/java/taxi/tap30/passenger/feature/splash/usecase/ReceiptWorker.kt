/*
 * Runs as a WorkManager coroutine job that loads one ride's receipt detail by the "rideId" input
 * string through the injected RideService, and on success hands it to RideRemoteSource.setReceipt;
 * both are resolved from Koin.
 */
package taxi.tap30.passenger.feature.splash.usecase

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.riderequest.RideRemoteSource
import app.remote.RideService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ReceiptWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params), KoinComponent {

    private val receiptStore by inject<RideRemoteSource>()
    private val receiptRepository by inject<RideService>()

    override suspend fun doWork(): Result {
        // Without a rideId the job fails at once, before any network call.
        val rideId = inputData.getString("rideId")
            ?: return Result.failure()

        val detail = runCatching {
            receiptRepository.getRideReceiptDetail(rideId)
        }

        if (detail.isSuccess) {
            receiptStore.setReceipt(detail.getOrThrow())
        }

        return if (detail.isSuccess)
            Result.success()
        else
            Result.failure()
    }
}
