/*
 * Stored form of an event: its timestamp and encoded query.
 */
package matomo.cache

internal data class EventDto(
    val timestamp: Long,
    val query: String
)
