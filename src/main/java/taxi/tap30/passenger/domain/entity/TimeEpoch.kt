/*
 * Wraps epoch milliseconds in an inline class. Companion factories read date strings or local
 * date-times as UTC and can capture the current instant. Instance methods compare values, convert
 * to whole seconds, and measure time left.
 */
package taxi.tap30.passenger.domain.entity

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import java.io.Serializable

@JvmInline value class TimeEpoch(val timeMillis: Long) : Serializable {

    val value: Long get() = timeMillis

    companion object {

        @JvmStatic
        val zoneOffset: ZoneOffset = ZoneOffset.UTC

        // A space between date and time is accepted in place of the ISO 'T' separator.
        operator fun invoke(date: String) = TimeEpoch(
            LocalDateTime.parse(
                date.replace(" ", "T"),
                DateTimeFormatter.ISO_DATE_TIME
            ).toInstant(zoneOffset).toEpochMilli()
        )

        @JvmName("now")
        fun now() = TimeEpoch(Instant.now().toEpochMilli())

        /**
         * The local date-time is read as UTC, not in the device's zone.
         */
        operator fun invoke(localDateTime: LocalDateTime) =
            TimeEpoch(localDateTime.toInstant(zoneOffset).toEpochMilli())
    }

    fun diffToNow(): Long {
        val diff: Long = timeMillis - Instant
            .now()
            .toEpochMilli()
        // Any past time gives -1, while a time 500 ms ahead gives 500.
        return if (diff >= 0) diff else -1
    }

    /**
     * Integer division truncates, so 1999 ms gives 1 second.
     */
    fun timeSeconds() = (timeMillis / 1000).toInt()

    /**
     * Lets <, >, <= and >= work on TimeEpoch by comparing the raw milliseconds.
     */
    operator fun compareTo(other: TimeEpoch) = timeMillis.compareTo(other.timeMillis)
}
