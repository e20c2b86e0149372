/*
 * Turns a token and scenario type into a one-off background job that cancels through
 * TorvaVexRepository. CancelTorvaVexScheduler packs both values with createInputData and enqueues
 * the worker through WorkManager, and doWork reads the same keys back, so the keys and the enum
 * name must match on both sides.
 */
package taxi.tap30.passenger.feature.home.newridepreview.usecase

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import org.koin.java.KoinJavaComponent.inject
import obtelio.TorvaVexRepository
import taxi.tap30.passenger.feature.home.CancelTorvaVexRequest

class CancelTorvaVexWorker(
    appContext: Context,
    val params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    /**
     * Resolved from Koin only on first access, inside doWork.
     */
    private val useCase: Lazy<TorvaVexRepository> =
        inject(TorvaVexRepository::class.java)

    override suspend fun doWork(): Result {
        val token = params.inputData.getString("token") ?: return Result.failure()
        // The enum is stored by name, so valueOf throws instead of returning failure if the stored
        // name matches no constant.
        val scenarioType = params.inputData.getString("scenarioType")
            ?.let { CancelTorvaVexRequest.ScenarioType.valueOf(it) }
            ?: return Result.failure()

        // Success follows once this call returns without throwing.
        useCase.value.cancelTorvaVex(token, scenarioType)

        return Result.success()
    }

    class CancelTorvaVexScheduler(private val context: Context) {
        fun execute(token: String, scenarioType: CancelTorvaVexRequest.ScenarioType) {
            val request = OneTimeWorkRequest.Builder(CancelTorvaVexWorker::class.java)
                .setInputData(createInputData(token, scenarioType))
                .build()
            WorkManager.getInstance(context).enqueue(request)
        }
    }

    companion object {
        fun createInputData(token: String, scenarioType: CancelTorvaVexRequest.ScenarioType):
                Data {
            return Data.Builder()
                .putString("token", token)
                .putString("scenarioType", scenarioType.name)
                .build()
        }
    }
}
