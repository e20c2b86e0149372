/*
 * Runs as a WorkManager coroutine job that calls the injected UpdateDeviceInfo use case once with
 * Unit, needing no input data.
 */
package taxi.tap30.passenger.feature.splash.usecase

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import splash.UpdateDeviceInfo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UpdateDeviceInfoWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params), KoinComponent {

    private val deviceInfoService by inject<UpdateDeviceInfo>()

    override suspend fun doWork(): Result {

        // Any exception from the call is caught and reported as Result.failure().
        val updateResult = runCatching {
            deviceInfoService.coroutine(Unit)
        }

        return if (updateResult.isSuccess)
            Result.success()
        else
            Result.failure()
    }

}
