/*
 * Converts between millisecond epochs, java.time values, java.util dates and calendar dates in
 * Gregorian or Jalali form, and splits the span between two epochs into units. Seconds, minutes
 * and hours come from the raw millisecond difference by integer division. Years, months and days
 * come from a calendar Period between local dates in the device zone. The server clock offset is
 * read from a stored long preference on each call. Gregorian month indexes are zero-based,
 * matching Calendar and getMonthName.
 */
@file:JvmName("TimeUtilsKt")

package app.common

import android.content.Context
import app.model.StringResources
import app.timezone.JalaliCalendar
import app.util3.toJalali
import app.util3.toLocaleDigits
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.Period
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import preferences.longPref
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.utils.CalendarType
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * These are calendar components, not totals: January 15 to March 20 of the same year gives years
 * 0, months 2 and days 5.
 */
val TimeInterval.years: Long
    get() = period().years.toLong()

val TimeInterval.months: Long
    get() = period().months.toLong()

val TimeInterval.days: Long
    get() = period().days.toLong()

/**
 * Each step truncates toward zero: 7259 seconds gives 120 minutes and then 2 hours.
 */
val TimeInterval.hours: Long
    get() = minutes / 60

val TimeInterval.minutes: Long
    get() = seconds / 60

val TimeInterval.seconds: Long
    get() = (to.timeMillis - from.timeMillis) / 1000

operator fun TimeEpoch.minus(other: TimeEpoch) = TimeInterval(this, other)

fun TimeInterval.period(): Period {
    val localZone = ZoneId.systemDefault()
    val endDate = ZonedDateTime.ofInstant(this.to.toInstant(), localZone).toLocalDate()
    val startDate = ZonedDateTime.ofInstant(this.from.toInstant(), localZone).toLocalDate()
    // The period runs from the start date to the end date, so its sign matches seconds
    // for the same interval.
    return Period.between(startDate, endDate)
}

/**
 * Subtracts the stored offset: with an offset of 5000 ms, 100000 becomes 95000.
 * syncDeviceTimeWithServer below adds the offset instead, so the two functions undo each other.
 */
fun TimeEpoch.syncServerTimeWithDevice(): TimeEpoch {
    val serverTimeDiff by longPref("server_time_diff")
    return TimeEpoch(timeMillis - serverTimeDiff)
}

@JvmName("syncDeviceTimeWithServer")
fun TimeEpoch.syncDeviceTimeWithServer(): TimeEpoch {
    val serverTimeDiff by longPref("server_time_diff")
    return TimeEpoch(timeMillis + serverTimeDiff)
}

fun TimeEpoch.toInstant() = Instant.ofEpochMilli((timeMillis))

fun TimeEpoch.toZonedDateTime(zoneId: ZoneId) =
    LocalDateTime.ofInstant(Instant.ofEpochMilli(timeMillis), zoneId)

@JvmName("toJavaDate")
fun TimeEpoch.toJavaDate(): Date {
    return Date(timeMillis)
}

fun TimeEpoch.toLocalDate(): CalendarDate {
    // Only an English locale uses Gregorian; fa, iw and any unknown locale (empty string) all get
    // Jalali.
    val calenderType = if (getStringLocale() == "en") {
        CalendarType.Gregorian
    } else {
        CalendarType.Jalali
    }
    return toLocaleDate(calenderType)
}

fun TimeEpoch.toLocaleDate(calenderType: CalendarType): CalendarDate {
    val now = this.toZonedDateTime(ZoneId.systemDefault())
    return when (calenderType) {
        // month.ordinal is zero-based, so March yields 2, the index that getMonthName and
        // toTimeEpoch expect.
        CalendarType.Gregorian -> CalendarDate(PickerYear(now.year),
                                               now.month.ordinal,
                                               now.dayOfMonth)

        CalendarType.Jalali    -> {
            val time = now.toJalali()
            CalendarDate(PickerYear(time.year), time.month, time.date)
        }
    }
}

fun CalendarDate.toTimeEpoch(calenderType: CalendarType): TimeEpoch {
    return when (calenderType) {
        CalendarType.Gregorian -> {
            val cal = Calendar.getInstance()
            // Sets midnight in the device's default zone; Calendar months are zero-based, so
            // monthIndex 2 means March.
            cal.set(year.value, monthIndex, day, 0, 0, 0)
            TimeEpoch(cal.timeInMillis)
        }

        CalendarType.Jalali    -> {
            val cal = JalaliCalendar(year.value, monthIndex, day, 0, 0, 0)
            cal.timeZone = TimeZone.getDefault()
            TimeEpoch(cal.timeInMillis)
        }
    }
}

fun TimeEpoch.formattedToHourMinutes(): String {
    val now = toZonedDateTime(ZoneId.systemDefault())
    // Zero-pads each part, so 9:05 becomes 09:05 before the digits are localized.
    val hours = String.format("%02d", now.hour).toLocaleDigits()
    val minutes = String.format("%02d", now.minute).toLocaleDigits()
    return "$hours:$minutes"
}

fun getMonthName(monthIndex: Int, context: Context): String {
    // Indexes outside 0..11 throw rather than fall back to a default name.
    return when (monthIndex) {
        0    -> context.getString(StringResources.first_month)
        1    -> context.getString(StringResources.second_month)
        2    -> context.getString(StringResources.third_month)
        3    -> context.getString(StringResources.fourth_month)
        4    -> context.getString(StringResources.fifth_month)
        5    -> context.getString(StringResources.sixth_month)
        6    -> context.getString(StringResources.seventh_month)
        7    -> context.getString(StringResources.eighth_month)
        8    -> context.getString(StringResources.ninth_month)
        9    -> context.getString(StringResources.tenth_month)
        10   -> context.getString(StringResources.eleventh_month)
        11   -> context.getString(StringResources.twelfth_month)
        else -> throw Exception("Invalid month index.")
    }
}
