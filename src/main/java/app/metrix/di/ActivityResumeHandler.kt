/*
 * On an activity resume, records the activity in the session flow, logs the session id, number and
 * last activity, then marks the session resumed, emitting true.
 */
package app.metrix.di

import app.metrix.MetrixLogger

class ActivityResumeHandler(private val sessionFlow: SessionFlow) : (String) -> Unit {
    override fun invoke(activity: String) {
        sessionFlow.trackActivity(activity)
        MetrixLogger.info(
            "Session",
            "SessionFlow was updated due to activity resume",
            "Session Id" to sessionFlow.sessionIdProvider.sessionId,
            "Session Number" to sessionFlow.sessionIdProvider.sessionNumber,
            "Last Activity" to sessionFlow.activities.last()
        )
        SessionFlow.markActivityResumed(sessionFlow)
    }

}
