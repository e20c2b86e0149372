/*
 * Holds either a full stored Event or just its eventId.
 */
package events

sealed class StorableEvent {
    class StoredEvent(val storedEvent: Event) : StorableEvent()
    class EventId(val eventId: String) : StorableEvent()
}
