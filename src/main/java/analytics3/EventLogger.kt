/*
 * Passes each logged analytics event unchanged to the injected store.
 */
package analytics3

import analytics.AnalyticsEvent

class EventLogger(private val store: EventStore) {

    fun log(event: AnalyticsEvent) {
        store.add(event)
    }
}
