package events

import app.ads.identifier.MetrixTime

/**
 * Base class of all events.
 *
 * Each event has an [eventId], a [timestamp], a [type] and a [Priority].
 */
abstract class MetrixEvent {
    // Two events are equal when they have the same event id
    override fun equals(other: Any?): Boolean =
        other is MetrixEvent && eventId == other.eventId

    /**
     * Hash follows equals: equal events share an id, so they also share a hash code.
     */
    override fun hashCode(): Int = eventId.hashCode()

    abstract val type: EventType

    abstract val eventId: String

    abstract val name: String?

    abstract val timestamp: MetrixTime

    abstract val priority: Priority
}
