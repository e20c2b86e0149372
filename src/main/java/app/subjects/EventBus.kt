package app.subjects

import taxi.tap30.passenger.domain.entity.MapEvent
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands map events to the callbacks subscribed for their type. A callback is removed by passing
 * the same instance that [subscribe] returned.
 */
class EventBus {
    @PublishedApi
    internal val subscribers = CopyOnWriteArrayList<Pair<Class<out MapEvent>, (MapEvent) -> Unit>>()

    inline fun <reified T : MapEvent> subscribe(noinline callback: (T) -> Unit): (T) -> Unit {
        @Suppress("UNCHECKED_CAST")
        subscribers.add(T::class.java to (callback as (MapEvent) -> Unit))
        return callback
    }

    fun <T : MapEvent> unsubscribe(callback: (T) -> Unit) {
        subscribers.removeAll { it.second === callback }
    }

    fun send(event: MapEvent) {
        subscribers.filter { it.first.isInstance(event) }.forEach { it.second(event) }
    }
}
