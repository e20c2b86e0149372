/*
 * Keeps Matomo events in an EventStore by mapping each Event to an EventDto with its timestamp and
 * encoded query, and back on reading. Inserts run on the given coroutine scope, while isEmpty,
 * remove and uncache call the store directly on the caller's thread.
 */
package matomo.cache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.matomo.sdk.dispatcher.Event

internal class EventCache(
    val eventRepository: EventStore,
    val scope: CoroutineScope,
) {

    fun cache(toCache: List<Event>) {
        // The insert is launched and not awaited, so an immediate isEmpty or uncache may not yet
        // see these events.
        scope.launch {
            eventRepository.insert(
                list = toCache.map {
                    it.toEventDto()
                }
            )
        }
    }

    fun isEmpty(): Boolean = eventRepository.isEmpty()

    fun remove(events: List<Event>) {
        eventRepository.delete(
            events = events.map {
                it.toEventDto()
            }
        )
    }

    fun uncache(): List<Event> =
        eventRepository.getAllEvents().map {
            it.toEvent()
        }

}
