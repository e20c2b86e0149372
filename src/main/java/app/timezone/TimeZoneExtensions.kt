/*
 * Shifts a LocalDateTime by the default zone's offset at the current instant; for example, under
 * +02:00, 12:00 becomes 14:00.
 */
package app.timezone

import java.util.TimeZone
import org.threeten.bp.LocalDateTime
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

fun LocalDateTime.applyTimeZone(): LocalDateTime =
    plusSeconds(ZoneId.of(TimeZone.getDefault().id).rules.getOffset(Instant.now()).totalSeconds.toLong())
