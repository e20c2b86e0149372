/*
 * Fills an aggregated log item with the number of ignored events of one type and that type's
 * pending count from the store.
 */
package events

import ir.dorravo.internal.utils.log.MetrixLogger

internal class IgnoredEventLogger(private val event: MetrixEvent, private val store: EventStore) :
    (MetrixLogger.AggregatedLogItem) -> Unit {
    override fun invoke(item: MetrixLogger.AggregatedLogItem) {
        item.message("Ignoring ${item.logs.size} events with type ${event.type}, too many events of this type are already pending")
        // The count is null when no event of this type was counted.
        item.withData("Pending Count", store.pendingCounts[event.type])
    }
}
