/*
 * Schedules a one-shot WorkManager job that runs the session end detector after the configured
 * session end threshold, tagged with the current session number.
 */
package app.metrix.di

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import ir.dorravo.session.SessionEndDetectorTask
import java.util.concurrent.TimeUnit

class SessionEndWorkScheduler(private val sessionFlow: SessionFlow) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        val sessionEndDetectionTask = OneTimeWorkRequest.Builder(
            SessionEndDetectorTask::class.java
        ).addTag("metrix_session_end_detector")
            .addTag("metrix")
            .addTag("SessionNumber: ${sessionFlow.sessionIdProvider.sessionNumber}")
            .setInitialDelay(
                sessionFlow.serverConfig.config.sessionEndThreshold.toMillis(),
                TimeUnit.MILLISECONDS
            )
        // Unique work with REPLACE cancels any pending detector, so each call restarts the
        // countdown; with a 30 s threshold, a call made 10 s after the previous one moves
        // detection to 30 s from now.
        WorkManager.getInstance(sessionFlow.context)
            .beginUniqueWork(
                "metrix_session_end_detector",
                ExistingWorkPolicy.REPLACE,
                sessionEndDetectionTask.build()
            ).enqueue()
    }

}
