package analytics3

import analytics.AnalyticsEvent

/**
 * Keeps the analytics events logged in this run, for the debug screen, and whether that debug
 * mode is on.
 */
interface EventStore {
    val isDebugModeEnabled: Boolean

    fun toggleDebugModeEnabled(enabled: Boolean)

    fun getEvents(): List<AnalyticsEvent>

    fun add(event: AnalyticsEvent)
}
