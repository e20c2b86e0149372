/*
 * Handles an activity pause by adding the elapsed time to the last session activity, tracing the
 * new total, then marking the session paused.
 */
package app.metrix.di

import app.metrix.MetrixLogger

class ActivityPauseHandler(private val sessionFlow: SessionFlow) : (String) -> Unit {
    override fun invoke(activity: String) {
        // Throws SessionException on an empty flow or a name mismatch, which skips the trace and
        // the pause mark.
        sessionFlow.updateActivityDuration(activity)
        MetrixLogger.trace(
            "Session",
            "Activity duration was updated in the sessionFlow",
            "Session Id" to sessionFlow.sessionIdProvider.sessionId,
            "Session Number" to sessionFlow.sessionIdProvider.sessionNumber,
            "Activity" to sessionFlow.activities.last().activityName,
            "Duration" to sessionFlow.activities.last().duration
        )
        SessionFlow.markActivityPaused(sessionFlow)
    }

}
