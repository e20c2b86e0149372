/*
 * Answers ride status requests by enqueueing a one-time WorkManager job that runs
 * GetRideStatusV22Worker.
 */
package app.scheduler

import android.content.Context
import androidx.work.OneTimeWorkRequest
import app.ride.observers.RideStatusObserver
import androidx.work.WorkManager
import taxi.tap30.passenger.feature.ride.worker.GetRideStatusV22Worker

open class RideStatusScheduler(val context: Context) : RideStatusObserver {

    private fun enqueueRideStatusWork() {
        // Each call builds a new request, so repeated calls queue separate runs.
        val getRideStatusWorker = OneTimeWorkRequest.Builder(GetRideStatusV22Worker::class.java).build()
        WorkManager.getInstance(context).enqueue(getRideStatusWorker)
    }

    override fun getRideStatusV22() {
        enqueueRideStatusWork()
    }

}
