/*
 * Gives WorkManager worker instances. It compares the requested class name with five known worker
 * classes and builds the matching one from the app context and parameters.
 */
package app.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import taxi.tap30.passenger.feature.favorite.suggestion.FavoriteSuggestionFeedbackWorker
import taxi.tap30.passenger.feature.ride.worker.GetRideStatusV22Worker
import taxi.tap30.passenger.feature.splash.usecase.ReceiptWorker
import taxi.tap30.passenger.feature.splash.usecase.UpdateDeviceInfoWorker
import taxi.tap30.passenger.search.SearchSelectFeedbackWorker

class AppWorkerFactory : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        // Matching uses the fully qualified JVM class name. If a worker class is renamed or moved,
        // work already enqueued under its old name no longer matches.
        return if (workerClassName == SearchSelectFeedbackWorker::class.java.name) {
            SearchSelectFeedbackWorker(appContext, workerParameters)
        } else if (workerClassName == ReceiptWorker::class.java.name) {
            ReceiptWorker(appContext, workerParameters)
        } else if (workerClassName == UpdateDeviceInfoWorker::class.java.name) {
            UpdateDeviceInfoWorker(appContext, workerParameters)
        } else if (workerClassName == GetRideStatusV22Worker::class.java.name) {
            GetRideStatusV22Worker(appContext, workerParameters)
        } else if (workerClassName == FavoriteSuggestionFeedbackWorker::class.java.name) {
            // For any other name, returning null lets WorkManager fall back to its default
            // reflection-based creation.
            FavoriteSuggestionFeedbackWorker(appContext, workerParameters)
        } else null
    }
}
