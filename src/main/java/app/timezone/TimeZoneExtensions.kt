package app.timezone

import java.util.TimeZone
import up.DateTimeStamp
import up.InstantSource
import up.ZoneIdentifier

/**
 * Shifts by the default zone's offset as of now, not at this stamp's own instant, so stamps across
 * a daylight-saving change get the current offset.
 */
fun DateTimeStamp.applyTimeZone(): DateTimeStamp =
    plusSeconds(ZoneIdentifier.of(TimeZone.getDefault().id).rules.getOffset(InstantSource.now()).totalSeconds.toLong())
