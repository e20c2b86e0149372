package app.timezone

import java.util.TimeZone
import org.threeten.bp.LocalDateTime as DateTimeStamp
import org.threeten.bp.Instant as InstantSource
import org.threeten.bp.ZoneId as ZoneIdentifier

/**
 * Shifts by the default zone's offset as of now, not at this stamp's own instant, so stamps across
 * a daylight-saving change get the current offset.
 */
fun DateTimeStamp.applyTimeZone(): DateTimeStamp =
    plusSeconds(ZoneIdentifier.of(TimeZone.getDefault().id).rules.getOffset(InstantSource.now()).totalSeconds.toLong())
