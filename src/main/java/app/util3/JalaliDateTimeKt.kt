/*
 * Converts epoch-millisecond TimeEpoch values and LocalDateTime objects into Jalali-calendar
 * display strings with Persian digits, and computes day and hour differences between instants.
 * Formatting paths turn a TimeEpoch into a LocalDateTime in the system default zone, then call
 * toJalali. Weekday and month names come from Android string resources through the given Context.
 * Differences are computed either from raw epoch milliseconds or from local dates, depending on
 * the function.
 */
package app.util3

import android.content.Context
import app.model.StringResources
import app.timezone.JalaliCalendar
import java.text.DecimalFormat
import java.util.Calendar
import java.util.TimeZone
import taxi.tap30.passenger.domain.entity.TimeEpoch
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.Period
import org.threeten.bp.ZoneId

fun currentTimeMillisUtc(): Long {
    return Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
}

/**
 * Compares only year, month and day-of-month, so two times on the same calendar date match
 * whatever their hours; no zone conversion happens here, so the callers decide the zone.
 */
fun isSameDay(dateTime1: LocalDateTime, dateTime2: LocalDateTime): Boolean {
    return dateTime1.year == dateTime2.year &&
            dateTime1.month == dateTime2.month &&
            dateTime1.dayOfMonth == dateTime2.dayOfMonth
}

fun formatJalaliDate(expirationDate: LocalDateTime): String {
    val jalaliDate = expirationDate.toJalali()
    // The Jalali month is treated as zero-based: it is shifted by one for display here, but used
    // directly as the index into the twelve-name list in getJalaliMonthName.
    val month = jalaliDate.month.toInt() + 1
    val day = jalaliDate.date
    val year = jalaliDate.year
    return "${year.toPersianDigits(false)}/${month.toPersianDigits(false)}/${day.toPersianDigits(false)}"
}

fun formatJalaliDateTime(expirationDate: LocalDateTime, context: Context): String {
    val jalaliDate = expirationDate.toJalali()
    val year = jalaliDate.year
    val time = formatJalaliTime(expirationDate)

    // Joins the weekday-and-day-month text, the Persian-digit year and the zero-padded HH:MM time,
    // separated by " - ".
    return "${formatJalaliWeekdayDate(expirationDate, context)} ${year.toPersianDigits(false)} - $time"
}

/**
 * Both epochs become local dates in the system default zone, and the result is the days component
 * of the Period from this to the other, so a later other gives a positive value.
 */
fun TimeEpoch.daysDiff(otherTimeEpoch: TimeEpoch): Int =
    Period.between(
        toLocalDateTime().toLocalDate(),
        otherTimeEpoch.toLocalDateTime().toLocalDate()
    ).days

/**
 * Positive when this epoch's local date is after today's local date.
 */
fun TimeEpoch.daysFromNow(): Int = TimeEpoch(currentTimeMillisUtc()).daysDiff(this)

fun LocalDateTime.getJalaliMonthName(context: Context) = toJalali().getJalaliMonthName(context)

fun JalaliCalendar.JalaliDate.getJalaliMonthName(context: Context) =
    getJalaliMonthsNames(context)[this.month]

fun TimeEpoch.formattedHourMinuteDiffFrom(
    otherTimeEpoch: TimeEpoch = TimeEpoch(currentTimeMillisUtc()),
): String {

    val formatter = DecimalFormat("00")
    // The millisecond gap is truncated to whole seconds and then split. For example, 5,430,000 ms
    // is 5430 s, which is 1 hour with 1830 s left, which is 30 minutes, giving "01:30". Hours are
    // not capped at 24, and "00" only sets a minimum of two digits.
    val time = (value - otherTimeEpoch.value).div(1000)
    val hours = time.div(3600)
    val minutes = (time % 3600).div(60)

    return "${formatter.format(hours)}:${formatter.format(minutes)}"
}

fun TimeEpoch.formattedHourMinuteSecondDiffFrom(
    otherTimeEpoch: TimeEpoch = TimeEpoch(currentTimeMillisUtc()),
): String {

    val formatter = DecimalFormat("00")
    val time = (value - otherTimeEpoch.value).div(1000)
    val hours = time.div(3600)
    val minutes = (time % 3600).div(60)
    // Same split as the hour-minute version, plus the leftover seconds, so 5430 s gives
    // "01:30:30".
    val seconds = time % 60

    return "${formatter.format(hours)}:${formatter.format(minutes)}:${formatter.format(seconds)}"
}

fun formatJalaliWeekdayDate(expirationDate: LocalDateTime, context: Context): String {
    val jalaliDate = expirationDate.toJalali()
    val day = jalaliDate.date
    // The weekday is read from the Gregorian LocalDateTime, which names the same day as its Jalali
    // date.
    val weekDayLabel = when (expirationDate.dayOfWeek) {
        DayOfWeek.SATURDAY -> context.getString(StringResources.saturday)
        DayOfWeek.SUNDAY -> context.getString(StringResources.sunday)
        DayOfWeek.MONDAY -> context.getString(StringResources.monday)
        DayOfWeek.TUESDAY -> context.getString(StringResources.tuesday)
        DayOfWeek.WEDNESDAY -> context.getString(StringResources.wednesday)
        DayOfWeek.THURSDAY -> context.getString(StringResources.thursday)
        DayOfWeek.FRIDAY -> context.getString(StringResources.friday)
        else -> ""
    }

    // Produces the weekday label, an Arabic comma, the Persian-digit day and then the month name.
    return "$weekDayLabel، ${day.toPersianDigits(false)} ${expirationDate.getJalaliMonthName(context)}"
}

/**
 * This is the hour in the system default zone; no calendar conversion is applied.
 */
fun TimeEpoch.getJalaliHour(): Int = toLocalDateTime().hour

/**
 * The order must match the zero-based Jalali month index, from farvardin at 0 through esfand at
 * 11; the strings are read from resources again on each call.
 */
fun getJalaliMonthsNames(context: Context): List<String> = listOf(
    context.getString(StringResources.farvardin),
    context.getString(StringResources.ordibehesht),
    context.getString(StringResources.khordad),
    context.getString(StringResources.tir),
    context.getString(StringResources.mordad),
    context.getString(StringResources.shahrivar),
    context.getString(StringResources.mehr),
    context.getString(StringResources.aban),
    context.getString(StringResources.azar),
    context.getString(StringResources.dey),
    context.getString(StringResources.bahman),
    context.getString(StringResources.esfand),
)

fun formatJalaliTime(expirationDate: LocalDateTime): String {
    // Single-digit values get a leading Persian-digit zero, so 7:05 shows a two-digit hour and a
    // two-digit minute.
    val hours = if (expirationDate.hour < 10) {
        "${0.toPersianDigits(false)}${expirationDate.hour.toPersianDigits(false)}"
    } else {
        expirationDate.hour.toPersianDigits(false)
    }
    val minutes = if (expirationDate.minute < 10) {
        "${0.toPersianDigits(false)}${expirationDate.minute.toPersianDigits(false)}"
    } else {
        expirationDate.minute.toPersianDigits(false)
    }

    return "$hours:$minutes"
}

/**
 * Because of the argument order, the result is this minus now, so future epochs give positive
 * hours.
 */
fun TimeEpoch.hoursFromNow(): Int = TimeEpoch(currentTimeMillisUtc()) hoursDiff this

infix fun TimeEpoch.hoursDiff(otherTimeEpoch: TimeEpoch): Int =
    ((otherTimeEpoch.value - value).toDouble() / 3.6e6f).toInt()

infix fun TimeEpoch.isInASameDay(otherTimeEpoch: TimeEpoch): Boolean =
    isSameDay(toLocalDateTime(), otherTimeEpoch.toLocalDateTime())

/**
 * Reads System.currentTimeMillis directly, and the result is negative once the epoch has passed.
 */
fun TimeEpoch.remainingMilliSeconds(): Long = value - System.currentTimeMillis()

fun TimeEpoch.toJalaliDateExpression(): String = formatJalaliDate(toLocalDateTime())

fun TimeEpoch.toJalaliDateTimeExpression(context: Context): String =
    formatJalaliDateTime(toLocalDateTime(), context)

fun TimeEpoch.toJalaliDayMonthExpression(context: Context): String {
    val dateTime = toLocalDateTime()
    val jalaliDateTime = dateTime.toJalali()
    return "${jalaliDateTime.date.toPersianDigits(false)} ${dateTime.getJalaliMonthName(context)}"
}

fun JalaliCalendar.JalaliDate.toJalaliDayMonthYearExpression(context: Context) =
    "${date.toPersianDigits(false)} ${getJalaliMonthName(context)} ${year.toPersianDigits(false)}"

fun TimeEpoch.toJalaliDayMonthYearExpression(context: Context) =
    toLocalDateTime().toJalali().toJalaliDayMonthYearExpression(context)

fun JalaliCalendar.JalaliDate.toJalaliMonthYearExpression(context: Context) =
    "${getJalaliMonthName(context)} ${year.toPersianDigits(false)}"

fun TimeEpoch.toJalaliMonthYearExpression(context: Context) =
    toLocalDateTime().toJalali().toJalaliMonthYearExpression(context)

fun TimeEpoch.toJalaliShortDateExpression(context: Context): String =
    formatJalaliWeekdayDate(toLocalDateTime(), context)

fun TimeEpoch.toJalaliTimeExpression(): String = formatJalaliTime(toLocalDateTime())

/**
 * Every TimeEpoch formatter here goes through this conversion, so all outputs depend on the
 * device's default time zone.
 */
fun TimeEpoch.toLocalDateTime(): LocalDateTime =
    LocalDateTime.ofInstant(
        Instant.ofEpochMilli(value),
        ZoneId.systemDefault()
    )
