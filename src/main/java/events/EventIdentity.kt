/*
 * Identifies events by eventId alone.
 */
package events

import app.ads.identifier.Time

abstract class EventIdentity {
    abstract val eventId: String
    abstract val eventSource: Time
    abstract val eventType: EventType

    /**
     * Only an Event with equal eventId matches; eventSource and eventType are ignored.
     */
    override fun equals(other: Any?): Boolean {
        return other is Event && this.eventId == other.eventId
    }

    override fun hashCode() = eventId.hashCode()

}
