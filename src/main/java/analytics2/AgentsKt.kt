package analytics2

import android.content.Context
import analytics5.EventLogger
import analytics5.SessionStore
import app.analytics2.AnalyticsLogger
import metrix.internal.MetrixFacade
import metrix.internal.UserIdListener
import callbacks.SessionIdListener

/**
 * Initializes Metrix agent
 * @param dataStore Receives the user id and session id reported by Metrix
 */
internal fun initializeMetrixAgent(dataStore: SessionStore): EventLogger {
    // User and session ids from Metrix are forwarded into the session store as they arrive.
    MetrixFacade.setUserIdListener(UserIdListener { dataStore.updateUserId(it) })
    MetrixFacade.setSessionIdListener(SessionIdListener { dataStore.updateSessionId(it) })
    return EventLogger()
}

/**
 * Initializes Firebase agent
 */
@Suppress("DEPRECATION")
internal fun initializeFirebaseAgent(context: Context, packageName: String) = AnalyticsLogger(context)
