/*
 * Converts between Matomo events and EventDto by copying timestamp and encoded query.
 */
package matomo.cache

import org.matomo.sdk.dispatcher.Event

internal fun EventDto.toEvent(): Event {
    return Event(this.timestamp, this.query)
}

internal fun Event.toEventDto(): EventDto {
    return EventDto(this.timeStamp, this.encodedQuery)
}
