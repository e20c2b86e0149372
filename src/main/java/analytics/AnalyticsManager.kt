/*
 * Routes analytics events and exception reports to several agents. The Firebase and Metrix agents
 * are set in initialize, while the others are resolved lazily through Koin. log first checks both
 * lateinit agents, then passes the event to eventLogger. For each agent it runs either the event's
 * own callback or that agent's default log. Any Throwable is caught and printed, so a failing
 * agent skips the remaining agents for that event.
 */
package analytics

import android.app.Application
import android.util.Log
import analytics2.initializeFirebaseAgent
import analytics2.initializeMetrixAgent
import metrica.AppMetricaAgent
import analytics3.EventLogger
import app.analytics2.AnalyticsLogger
import analytics4.MatomoTracker
import analytics5.EventLogger as MetrixAgent
import analytics5.SessionStore
import org.koin.java.KoinJavaComponent.inject
import app.webengage.WebEngageManager

object AnalyticsManager {
    lateinit var firebaseAgent: AnalyticsLogger
    lateinit var metrixAgent: MetrixAgent

    /**
     * Resolved from Koin on first access rather than when the object is created.
     */
    val matomoAgent: MatomoTracker by inject<MatomoTracker>(MatomoTracker::class.java)
    val webEngageAgent: WebEngageManager by inject<WebEngageManager>(WebEngageManager::class.java)
    val appMetricaAgent: AppMetricaAgent by inject<AppMetricaAgent>(AppMetricaAgent::class.java)
    val eventLogger: EventLogger by inject<EventLogger>(EventLogger::class.java)

    /**
     * Sets up the Firebase and Metrix agents. Events and reports are dropped until this is called.
     */
    fun initialize(application: Application, packageName: String, metrixDataStore: SessionStore) {
        with(application.applicationContext) {
            firebaseAgent = initializeFirebaseAgent(this, packageName)
            metrixAgent = initializeMetrixAgent(metrixDataStore)
        }
    }

    fun log(event: AnalyticsEvent) {
        try {
            // An event logged before initialize is reported with Log.e and dropped, not queued.
            if (::firebaseAgent.isInitialized && ::metrixAgent.isInitialized) {
                eventLogger.log(event)
                // A firebase { } block on the event replaces the default firebaseAgent.log for
                // that event; Metrix and Matomo below follow the same pattern.
                if (event.isFirebaseCallbackInitialize) event.handle(firebaseAgent.firebase) else firebaseAgent.log(
                    event,
                )
                if (event.isMetrixCallbackInitialize) event.handle(metrixAgent.metrix) else metrixAgent.log(
                    event,
                )
                if (event.isMatomoCallbackInitialized) matomoAgent.handleCallback(event) else matomoAgent.log(
                    event,
                )
                // WebEngage is opt-in per event because webEngageTrack defaults to false, while
                // AppMetrica is opt-out because appMetricaTrack defaults to true.
                if (event.webEngageTrack) {
                    if (event.isWebEngageCallbackInitialized) {
                        webEngageAgent.handleCallback(event)
                    } else {
                        webEngageAgent.log(event)
                    }
                }
                if (event.appMetricaTrack) {
                    appMetricaAgent.log(event)
                }
            } else {
                Log.e(
                    "Analytics",
                    "log can't be called before initialize. Are you sure Analytics.initialize() is called?",
                )
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Screen views go only to Matomo and don't check whether initialize has run.
     */
    fun logScreen(event: AnalyticsScreenEvent) {
        matomoAgent.log(event)
    }

    fun report(exception: AnalyticsExceptionEvent) {
        try {
            // Exception reports need only the Firebase agent; Metrix plays no part here.
            if (::firebaseAgent.isInitialized) {
                if (exception.isCrashlyticsCallbackInitialize) {
                    exception.handle(firebaseAgent.crashlytics)
                } else {
                    firebaseAgent.report(exception)
                }
            } else {
                Log.e(
                    "Analytics",
                    "report can't be called before initialize. Are you sure Analytics.initialize() is called?",
                )
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
