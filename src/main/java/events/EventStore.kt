package events

import android.content.Context
import app.ads.identifier.Clock
import app.metrix.MetrixLogger
import app.metrix.MoshiHolder
import app.rx.PublishRelay
import app.rx.justDo
import com.squareup.moshi.JsonDataException
import config.MetrixConfig
import ir.dorravo.messaging.EventRestoreException
import java.io.IOException

/**
 * An event store which provides an easy interface to store and retrieve different types of events.
 *
 * Internally, it persists stored events and removals to SharedPreferences.
 *
 * To make these operations more efficient for larger amounts of data, there's a [DEBOUNCE_INTERVAL].
 * Events are usually written to disk in batches instead of single instances.
 *
 * This solution helps us avoid making disk I/O on each event creation and deletion individually.
 * The negative impact is that events may be lost if the application gets killed during this
 * batch processing window.
 *
 */
internal class EventStore(
    private val metrixConfig: MetrixConfig,
    moshi: MoshiHolder,
    context: Context
) {
    companion object {
        /**
         * Changes are written to disk only after one second passes with no new change.
         */
        private val DEBOUNCE_INTERVAL = Clock.millis(1000)
    }

    private val preferences = context.getSharedPreferences("metrix_event_store", Context.MODE_PRIVATE)
    private val jsonAdapter = moshi.adapter(MetrixEvent::class.java)
    private val changes = PublishRelay<StorableEvent>()

    //event counter
    val pendingCounts = HashMap<EventType, Int>()

    private var allEvents = listOf<MetrixEvent>()
    private var newEvents: MutableList<MetrixEvent> = mutableListOf()
    private var idsToRemove = mutableSetOf<String>()
    private val pendingIds = mutableSetOf<String>()

    init {
        subscribeToChanges()
    }

    /**
     * Put a new event into the store.
     * @return true if the event was added, or false if it isn't forced and its id isn't pending.
     */
    fun enqueue(event: MetrixEvent, force: Boolean = true): Boolean {
        // Unforced enqueue only rewrites events restored as pending, so an id that is not pending
        // is never added this way.
        if (force || pendingIds.contains(event.eventId)) {
            changes.accept(StorableEvent.StoredEvent(event))
            // An unforced enqueue rewrites a restored event already held in memory, so only a forced
            // one is added.
            if (force) newEvents.add(event)
        } else {
            return false
        }
        return true
    }

    private fun subscribeToChanges() {
        val bufferedChanges = mutableListOf<StorableEvent>()
        // Every change is buffered at once; the debounced stream below writes the whole buffer in
        // one batch and then empties it.
        changes.justDo { bufferedChanges.add(it) }
        changes
            .debounce(DEBOUNCE_INTERVAL)
            .justDo {
                if (bufferedChanges.isNotEmpty()) {
                    MetrixLogger.trace(
                        "EventStore",
                        "Persisting ${bufferedChanges.size} changes in event store"
                    )
                    val localEdit = preferences.edit()
                    bufferedChanges.forEach { change ->
                        when (change) {
                            is StorableEvent.StoredEvent -> {
                                val event = change.storedEvent
                                val data = jsonAdapter.toJson(event)
                                // Each stored event is also applied on its own here, before the
                                // batch apply below.
                                localEdit.putString(event.eventId, data).apply()
                            }
                            is StorableEvent.EventId -> localEdit.remove(change.eventId)
                        }
                    }
                    localEdit.apply()
                    bufferedChanges.clear()
                }
            }
    }

    /**
     * Returns the highest priority among restored events, or null when nothing is stored, every
     * entry is unreadable, or restoring throws.
     */
    fun restoreEvents(): Priority? = try {
        val keys = preferences.all.keys
        val badkeys = mutableListOf<String>()
        if (keys.isNotEmpty()) {
            val restoredEvents = mutableListOf<MetrixEvent>()
            var maxPriority: Priority = Priority.WHENEVER
            keys.forEach { key ->
                val data = preferences.getString(key, "")
                if (!data.isNullOrBlank()) {
                    val event = try {
                        jsonAdapter.fromJson(data)
                    } catch (e: Exception) {
                        when (e) {
                            is IOException, is JsonDataException -> {
                                MetrixLogger.warn(
                                    "EventStore",
                                    "Unable to recover persisted event",
                                    e,
                                    "Event Data" to data
                                )
                                badkeys.add(key)
                                null
                            }
                            else -> throw e
                        }
                    }
                    if (event != null) {
                        restoredEvents += event
                        incrementPendingCount(event.type)
                    } else {
                        return@forEach
                    }
                    if (event.priority > maxPriority) maxPriority = event.priority
                }
            }
            // Restored events are not visible until flushEvents merges newEvents into allEvents.
            newEvents.addAll(restoredEvents)
            pendingIds.addAll(restoredEvents.map { it.eventId })
            MetrixLogger.debug(
                "EventStore",
                "Restored ${keys.size} pending events, will schedule with priority $maxPriority",
                "Event Types" to restoredEvents.groupBy { it.type }.map { it.key to it.value.size }
                    .toMap()
            )
            for (i in badkeys) {
                changes.accept(StorableEvent.EventId(i))
            }
            // Blank entries are not counted as bad, so a store of only blank entries still returns
            // WHENEVER.
            if (badkeys.size == keys.size) {
                // means all keys are bad
                null
            } else {
                maxPriority
            }
        } else null
    } catch (e: Exception) {
        MetrixLogger.error("Event", EventRestoreException("Restoring events failed", e))
        null
    }

    /**
     * Adds new events first, then drops removed ids, so an event queued and removed before the
     * same flush never appears.
     */
    fun flushEvents(): List<MetrixEvent> {
        var result = allEvents

        if (newEvents.isNotEmpty()) {
            result = result + newEvents
            newEvents = mutableListOf()
        }

        if (idsToRemove.isNotEmpty()) {
            result = result.filterNot { idsToRemove.contains(it.eventId) }
            idsToRemove = mutableSetOf()
        }

        allEvents = result
        return result
    }

    private fun incrementPendingCount(type: EventType) {
        pendingCounts[type] = (pendingCounts[type] ?: 0) + 1
    }
}
