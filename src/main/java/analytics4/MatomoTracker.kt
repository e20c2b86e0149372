/*
 * Sends analytics to Matomo only while tracking is on, which happens only after startTracking or
 * setMatomoConfig(true, …). Events, screen views, user ids and a download ping all go through one
 * tracker. That tracker is built lazily on first use, from the URL and log level in force at that
 * moment. setUserId remembers the id even while tracking is off, and startTracking re-applies it.
 */
package analytics4

import analytics.AnalyticsEvent
import analytics.AnalyticsScreenEvent
import analytics3.EventStore
import android.content.Context
import org.matomo.sdk.Matomo
import org.matomo.sdk.TrackerBuilder
import org.matomo.sdk.extra.TrackHelper

class MatomoTracker(
    private val context: Context,
    private val dataStore: EventStore
) {
    private var userId: Int? = null

    private var tracking: Boolean = false

    private var matomoUrl = "https://analytics.example/matomo.php"

    init {
        if (tracking) {
            dispatchDownloads()
        }
    }

    fun stopTracking() {
        tracking = false
    }

    fun startTracking(matomoUrl: String?) {
        if (matomoUrl != null) {
            this.matomoUrl = matomoUrl
        }
        tracking = true
        // Sends an id that was stored while tracking was off, so that it reaches the tracker now.
        userId?.let(this::setUserId)
        dispatchDownloads()
    }

    /**
     * Gives 3 in debug mode and 1 otherwise, and is read only when the lazy tracker is first
     * built.
     */
    private val logLevel: Int get() = if (dataStore.isDebugModeEnabled) 3 else 1

    fun clearUser() {
        if (!tracking) return
        tracker.setUserId(null)
    }

    /**
     * Built once, so a later startTracking URL or a change of debug mode does not reach an
     * existing tracker.
     */
    private val tracker by lazy {
        TrackerBuilder.createDefault(matomoUrl, logLevel)
            .build(Matomo.getInstance(context))
    }

    private fun dispatchDownloads() {
        TrackHelper.track().download().with(tracker)
    }

    fun handleCallback(event: AnalyticsEvent) {
        if (!tracking) return
        event.handle(tracker)
    }

    fun log(event: AnalyticsEvent) {
        if (!tracking) return
        TrackHelper
            .track()
            .event(event.category, event.matomoKey)
            .with(tracker)
    }

    fun setMatomoConfig(enabled: Boolean, url: String?) {
        // A null url keeps the URL already set.
        if (enabled) startTracking(url) else stopTracking()
    }

    fun setUserId(userId: Int) {
        this.userId = userId
        if (!tracking) return
        tracker.setUserId(userId.toString())
    }

    fun log(event: AnalyticsScreenEvent) {
        if (!tracking) return
        TrackHelper
            .track()
            .screen(event.screenPath)
            .with(tracker)
    }
}
