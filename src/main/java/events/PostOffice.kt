package events

import app.metrix.MoshiHolder
import com.squareup.moshi.JsonAdapter
import parcel.ParcelEvents

/**
 * Writes given events to a [ParcelEvents] object and sends them out
 * based on event priority
 *
 * It also retries sending in case of an error
 */
internal class PostOffice {

    private object ImmediateEventFilter : (PendingEvent) -> Boolean {
        override fun invoke(event: PendingEvent): Boolean {
            return event.priority == Priority.IMMEDIATE
        }
    }

    private object WheneverEventFilter : (PendingEvent) -> Boolean {
        override fun invoke(event: PendingEvent): Boolean {
            return event.priority == Priority.WHENEVER
        }
    }

    /**
     * Same predicate as WheneverEventFilter, selecting WHENEVER-priority events.
     */
    private object WheneverSendFilter : (PendingEvent) -> Boolean {
        override fun invoke(event: PendingEvent): Boolean {
            return event.priority == Priority.WHENEVER
        }
    }

    private class ParcelAdapterProvider(val moshi: MoshiHolder) : () -> JsonAdapter<ParcelEvents> {
        /**
         * Builds a new adapter on every call rather than caching one.
         */
        override fun invoke(): JsonAdapter<ParcelEvents> = moshi.adapter(ParcelEvents::class.java)
    }
}
