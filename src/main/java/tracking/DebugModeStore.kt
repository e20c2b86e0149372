/*
 * Holds analytics events in an in-memory list and keeps a debug-mode flag in a boolean preference
 * that defaults to false, so the flag survives restarts while the events do not.
 */
package tracking

import analytics.AnalyticsEvent
import analytics3.EventStore
import preferences.booleanPref

class DebugModeStore : EventStore {
    private val events = ArrayList<AnalyticsEvent>()
    private val debugModePref = booleanPref(
        key = "AnalyticsDebugMode",
        default = false
    )
    /**
     * Reads and writes go through debugModePref by delegation, so toggling persists the value.
     */
    private var _isDebugModeEnabled by debugModePref
    override val isDebugModeEnabled: Boolean
        get() = _isDebugModeEnabled

    override fun toggleDebugModeEnabled(enabled: Boolean) {
        _isDebugModeEnabled = enabled
    }

    override fun getEvents(): List<AnalyticsEvent> {
        // Returns the backing list itself, so callers see later additions.
        return events
    }

    override fun add(event: AnalyticsEvent) {
        events.add(event)
    }
}
