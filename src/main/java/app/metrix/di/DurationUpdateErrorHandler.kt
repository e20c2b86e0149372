/*
 * Logs a failed duration update on pause with the session id and number, then marks the session
 * paused anyway.
 */
package app.metrix.di

import app.metrix.MetrixLogger
import ir.dorravo.session.SessionException

class DurationUpdateErrorHandler(private val sessionFlow: SessionFlow) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Only a SessionException carries extraInfo pairs; any other error adds no extra fields to
        // the log.
        val sessionException = error as? SessionException
        MetrixLogger.error(
            "Session",
            "Error trying to update activity duration in sessionFlow",
            error,
            "Session Id" to sessionFlow.sessionIdProvider.sessionId,
            "Session Number" to sessionFlow.sessionIdProvider.sessionNumber,
            *(sessionException?.extraInfo ?: arrayOf())
        )
        SessionFlow.markActivityPaused(sessionFlow)
    }

}
