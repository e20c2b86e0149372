/*
 * Logs a failed session flow update on resume with the session id and number, then still marks the
 * session resumed so the state subject emits true.
 */
package app.metrix.di

import app.metrix.MetrixLogger

class ActivityResumeErrorHandler(private val sessionFlow: SessionFlow) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        MetrixLogger.error(
            "Session",
            "Error trying to update session flow on activity resume",
            error,
            "Session Id" to sessionFlow.sessionIdProvider.sessionId,
            "Session Number" to sessionFlow.sessionIdProvider.sessionNumber,
        )
        SessionFlow.markActivityResumed(sessionFlow)
    }

}
