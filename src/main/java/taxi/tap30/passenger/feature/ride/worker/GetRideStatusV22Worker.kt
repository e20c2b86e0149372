/*
 * Runs the injected GetRideStatusV22 use case once as a WorkManager background job, reporting
 * success when the call returns and failure when it throws.
 */
package taxi.tap30.passenger.feature.ride.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import org.koin.java.KoinJavaComponent.inject
import app.pricing2.GetRideStatusV22

class GetRideStatusV22Worker(
    val appContext: Context,
    val params: WorkerParameters
) : CoroutineWorker(appContext, params) {
    private val rideStatusUseCase: GetRideStatusV22 by inject(GetRideStatusV22::class.java)

    override suspend fun doWork(): ListenableWorker.Result {
        return try {
            rideStatusUseCase.coroutine(Unit)
            ListenableWorker.Result.success()
        } catch (t: Throwable) {
            t.printStackTrace()
            ListenableWorker.Result.failure()
        }
    }
}
