/*
 * Formats dates and epoch timestamps as display strings, choosing a Jalali or a Gregorian
 * rendering from the stored locale preference. Epoch values first become a LocalDateTime in one of
 * three ways: in the system default zone (TimeEpoch extensions), as UTC wall time, or as UTC wall
 * time moved by a fixed +03:30. That LocalDateTime then goes to the LocalDateTime formatters.
 * Those formatters read the locale on each call. For "fa" or "iw" they convert through toJalali
 * and take day and month names from string resources; otherwise they build text from enum names
 * passed through toCamelCaseWord. Jalali month indexes are zero-based everywhere in this code.
 */
package app.util3

import app.util3.LocalePreferences.localePref
import android.annotation.SuppressLint
import android.content.Context
import taxi.tap30.passenger.domain.entity.TimeEpoch
import app.common.toInstant
import app.model.StringResources
import app.timezone.JalaliCalendar
import java.util.Locale
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

/**
 * Uses the Jalali expression for locale "fa" or "iw"; otherwise writes weekday, day, month name,
 * year and time. Hours and minutes below 10 get a localized 0 prepended to their localized digits,
 * so 7:09 is written as "07:09", and a MONDAY becomes "Monday".
 */
@SuppressLint("StringFormatInvalid")
fun LocalDateTime.toLocaleFormat(context: Context): String {
    // The preference is read through a delegate inside the function, so each call sees the locale
    // current at that moment.
    val locale by localePref()
    return if (locale == "fa" ||
        locale == "iw"
    ) toJalaliExpression(context)
    else String.format(
        "%s, %s %s %s %s:%s",
        dayOfWeek.toString().toCamelCaseWord(), dayOfMonth, month.toString().toCamelCaseWord(),
        year, if (this.hour < 10)
            String.format("%s%s", 0.toLocaleDigits(false), this.hour.toLocaleDigits(false))
        else this.hour.toLocaleDigits(false),
        if (this.minute < 10)
            String.format("%s%s", 0.toLocaleDigits(false), this.minute.toLocaleDigits(false))
        else this.minute.toLocaleDigits(false)
    )
}

/**
 * Gives the same Gregorian output as toLocaleFormat; only the Jalali branch differs, using the
 * numeric year/month/day layout of toJalaliDateTime instead of a spelled-out month.
 */
@SuppressLint("StringFormatInvalid")
fun LocalDateTime.toLocaleFormatDateTime(context: Context): String {
    val locale by localePref()
    return if (locale == "fa" ||
        locale == "iw"
    ) toJalaliDateTime(context)
    else String.format(
        "%s, %s %s %s %s:%s",
        dayOfWeek.toString().toCamelCaseWord(), dayOfMonth, month.toString().toCamelCaseWord(),
        year, if (this.hour < 10)
            String.format("%s%s", 0.toLocaleDigits(false), this.hour.toLocaleDigits(false))
        else this.hour.toLocaleDigits(false),
        if (this.minute < 10)
            String.format("%s%s", 0.toLocaleDigits(false), this.minute.toLocaleDigits(false))
        else this.minute.toLocaleDigits(false)
    )
}


/**
 * Always gives 24-hour "HH:mm" padded by String.format, so 7:05 becomes "07:05"; it reads no
 * locale preference and uses no localized-digit helper.
 */
fun LocalDateTime.toLocaleTimeFormat(): String {
    val hour = "%02d".format(hour)
    val minute = "%02d".format(minute)
    return "%s:%s".format(hour, minute)
}

/**
 * The Gregorian branch also passes the year through toCamelCaseWord, which leaves digits
 * unchanged, so MARCH gives "March" followed by the plain year.
 */
fun LocalDateTime.toLocaleMonthYearFormat(context: Context): String {
    val locale by localePref()
    return if (locale == "fa" ||
        locale == "iw"
    ) toJalaliMonthYear(context)
    else "%s %s".format(month.toString().toCamelCaseWord(), year.toString().toCamelCaseWord())
}


/**
 * Uppercases the first character and lowercases the rest with the default locale, turning
 * "WEDNESDAY" into "Wednesday". An empty string yields "", and a single character is only
 * uppercased.
 */
fun String.toCamelCaseWord(): String {
    return buildString {
        append(
            if (this@toCamelCaseWord.isNotEmpty())
                this@toCamelCaseWord[0].toString().uppercase(Locale.getDefault())
            else ""
        )
        // For one-character input this check skips the tail, which would be empty anyway.
        if (this@toCamelCaseWord.length > 1)
            this@toCamelCaseWord.substring(1, this@toCamelCaseWord.length).lowercase(Locale.getDefault())
                .let {
                    append(it)
                }
    }
}

/**
 * Maps each of the seven DayOfWeek values to its string resource; the else branch is never reached
 * by them.
 */
fun LocalDateTime.getWeekDay(context: Context): String {
    return when (this.dayOfWeek) {
        DayOfWeek.SATURDAY -> context.getString(StringResources.saturday)
        DayOfWeek.SUNDAY -> context.getString(StringResources.sunday)
        DayOfWeek.MONDAY -> context.getString(StringResources.monday)
        DayOfWeek.TUESDAY -> context.getString(StringResources.tuesday)
        DayOfWeek.WEDNESDAY -> context.getString(StringResources.wednesday)
        DayOfWeek.THURSDAY -> context.getString(StringResources.thursday)
        DayOfWeek.FRIDAY -> context.getString(StringResources.friday)
        else -> ""
    }
}


/**
 * Converts milliseconds since the epoch to the wall-clock date and time seen in the given zone.
 */
fun toDate(epochMilli: Long, zone: ZoneId): LocalDateTime {
    return Instant.ofEpochMilli(epochMilli).atZone(zone).toLocalDateTime()
}


/**
 * Both branches first shift the time by +03:30. The Jalali branch returns the Jalali day of month
 * through toPersianDigits; the other returns the Gregorian day as plain digits.
 */
fun LocalDateTime.getDayOfMonth(context: Context): String {
    val locale by localePref()
    return if (locale == "fa" ||
        locale == "iw"
    ) {
        val jalaliDate = plusHours(3).plusMinutes(30).toJalali()
        jalaliDate.date.toPersianDigits(false)
    } else {
        val date = plusHours(3).plusMinutes(30)
        date.dayOfMonth.toString()
    }
}

/**
 * Jalali month index 0..11 selects a month-name resource, and any other index gives "". Outside
 * "fa"/"iw" the raw enum name is returned, e.g. "MARCH", without toCamelCaseWord.
 */
fun LocalDateTime.getMonth(context: Context): String {
    val locale by localePref()
    return if (locale == "fa" ||
        locale == "iw"
    ) {
        val jalaliDate = plusHours(3).plusMinutes(30).toJalali()
        when (jalaliDate.month) {
            0 -> context.getString(StringResources.farvardin)
            1 -> context.getString(StringResources.ordibehesht)
            2 -> context.getString(StringResources.khordad)
            3 -> context.getString(StringResources.tir)
            4 -> context.getString(StringResources.mordad)
            5 -> context.getString(StringResources.shahrivar)
            6 -> context.getString(StringResources.mehr)
            7 -> context.getString(StringResources.aban)
            8 -> context.getString(StringResources.azar)
            9 -> context.getString(StringResources.dey)
            10 -> context.getString(StringResources.bahman)
            11 -> context.getString(StringResources.esfand)
            else -> ""
        }
    } else {
        val date = plusHours(3).plusMinutes(30)
        date.month.toString()
    }
}

/**
 * Unlike getDayOfMonth and getMonth, this applies no +03:30 shift itself; the Long overload adds
 * it before calling here. The output is "day month", e.g. "5 March" in the Gregorian branch.
 */
fun LocalDateTime.getDayAndMonthInLocaleFormat(context: Context): String {
    val locale by localePref()
    return if (locale == "fa" ||
        locale == "iw"
    ) {
        val jalaliDate = toJalali()
        String.format(
            "%s %s",
            jalaliDate.date.toPersianDigits(false), when (jalaliDate.month) {
                0 -> context.getString(StringResources.farvardin)
                1 -> context.getString(StringResources.ordibehesht)
                2 -> context.getString(StringResources.khordad)
                3 -> context.getString(StringResources.tir)
                4 -> context.getString(StringResources.mordad)
                5 -> context.getString(StringResources.shahrivar)
                6 -> context.getString(StringResources.mehr)
                7 -> context.getString(StringResources.aban)
                8 -> context.getString(StringResources.azar)
                9 -> context.getString(StringResources.dey)
                10 -> context.getString(StringResources.bahman)
                11 -> context.getString(StringResources.esfand)
                else -> ""
            }
        )
    } else {
        String.format("%s %s", dayOfMonth, month.toString().toCamelCaseWord())
    }
}

/**
 * Interprets the epoch in the device's default zone, then formats it with toLocaleFormatDateTime.
 */
fun TimeEpoch.toLocaleFormatDateTime(context: Context): String {
    val epochMilli = this
    val zoneId = ZoneId.systemDefault()
    val zoneDateTime = ZonedDateTime.ofInstant(epochMilli.toInstant(), zoneId)
    return zoneDateTime.toLocalDateTime().toLocaleFormatDateTime(context)
}

/**
 * Returns only "HH:mm" in the system default zone, with no locale-dependent branch.
 */
fun TimeEpoch.toLocalTime(): String {
    val epochMilli = this
    val zoneId = ZoneId.systemDefault()
    val zoneDateTime = ZonedDateTime.ofInstant(epochMilli.toInstant(), zoneId)
    return zoneDateTime.toLocalDateTime().toLocaleTimeFormat()
}

/**
 * Builds weekday, Jalali day, month name and Jalali year, then hour:minute after a dash. Hour and
 * minute are padded the same way as in the Gregorian formatter.
 */
@SuppressLint("StringFormatInvalid")
fun LocalDateTime.toJalaliExpression(context: Context): String {
    val persianDate = this.toJalali()
    val dayOfWeek = when (dayOfWeek) {
        DayOfWeek.SATURDAY -> context.getString(StringResources.saturday)
        DayOfWeek.SUNDAY -> context.getString(StringResources.sunday)
        DayOfWeek.MONDAY -> context.getString(StringResources.monday)
        DayOfWeek.TUESDAY -> context.getString(StringResources.tuesday)
        DayOfWeek.WEDNESDAY -> context.getString(StringResources.wednesday)
        DayOfWeek.THURSDAY -> context.getString(StringResources.thursday)
        DayOfWeek.FRIDAY -> context.getString(StringResources.friday)
        else -> ""
    }

    // persianDate.month is zero-based, so index 0 names the first Jalali month; an index outside
    // 0..11 leaves the name empty rather than throwing.
    val month = when (persianDate.month) {
        0 -> context.getString(StringResources.farvardin)
        1 -> context.getString(StringResources.ordibehesht)
        2 -> context.getString(StringResources.khordad)
        3 -> context.getString(StringResources.tir)
        4 -> context.getString(StringResources.mordad)
        5 -> context.getString(StringResources.shahrivar)
        6 -> context.getString(StringResources.mehr)
        7 -> context.getString(StringResources.aban)
        8 -> context.getString(StringResources.azar)
        9 -> context.getString(StringResources.dey)
        10 -> context.getString(StringResources.bahman)
        11 -> context.getString(StringResources.esfand)
        else -> ""
    }
    return String.format(
        "%s، %s %s %s - %s:%s",
        dayOfWeek,
        persianDate.date.toPersianDigits(false),
        month,
        persianDate.year.toPersianDigits(false),
        if (this.hour < 10)
            String.format("%s%s", 0.toLocaleDigits(false), this.hour.toLocaleDigits(false))
        else this.hour.toLocaleDigits(false),
        if (this.minute < 10)
            String.format("%s%s", 0.toLocaleDigits(false), this.minute.toLocaleDigits(false))
        else this.minute.toLocaleDigits(false)
    )
}

/**
 * Gives "month-name year" with the Jalali year through toPersianDigits; no day or time is
 * included.
 */
@SuppressLint("StringFormatInvalid")
fun LocalDateTime.toJalaliMonthYear(context: Context): String {
    val persianDate = this.toJalali()
    val month = when (persianDate.month) {
        0 -> context.getString(StringResources.farvardin)
        1 -> context.getString(StringResources.ordibehesht)
        2 -> context.getString(StringResources.khordad)
        3 -> context.getString(StringResources.tir)
        4 -> context.getString(StringResources.mordad)
        5 -> context.getString(StringResources.shahrivar)
        6 -> context.getString(StringResources.mehr)
        7 -> context.getString(StringResources.aban)
        8 -> context.getString(StringResources.azar)
        9 -> context.getString(StringResources.dey)
        10 -> context.getString(StringResources.bahman)
        11 -> context.getString(StringResources.esfand)
        else -> ""
    }
    return String.format(
        "%s %s",
        month,
        persianDate.year.toPersianDigits(false)
    )
}

/**
 * Uses the numeric layout "weekday year/month/day  |  hh:mm". The zero-based Jalali month gets +1
 * here, so index 0 prints as 1. Day and month are not zero-padded; only hour and minute are.
 */
@SuppressLint("StringFormatInvalid")
fun LocalDateTime.toJalaliDateTime(context: Context): String {
    val dayOfWeek = when (dayOfWeek) {
        DayOfWeek.SATURDAY -> context.getString(StringResources.saturday)
        DayOfWeek.SUNDAY -> context.getString(StringResources.sunday)
        DayOfWeek.MONDAY -> context.getString(StringResources.monday)
        DayOfWeek.TUESDAY -> context.getString(StringResources.tuesday)
        DayOfWeek.WEDNESDAY -> context.getString(StringResources.wednesday)
        DayOfWeek.THURSDAY -> context.getString(StringResources.thursday)
        DayOfWeek.FRIDAY -> context.getString(StringResources.friday)
        else -> ""
    }
    val persianDate = this.toJalali()
    return String.format(
        "%s %s/%s/%s  |  %s:%s",
        dayOfWeek,
        persianDate.year.toPersianDigits(false),
        (persianDate.month + 1).toPersianDigits(false),
        persianDate.date.toPersianDigits(false),
        if (this.hour < 10)
            String.format("%s%s", 0.toLocaleDigits(false), this.hour.toLocaleDigits(false))
        else this.hour.toLocaleDigits(false),
        if (this.minute < 10)
            String.format("%s%s", 0.toLocaleDigits(false), this.minute.toLocaleDigits(false))
        else this.minute.toLocaleDigits(false)
    )
}

// Month is passed zero-based to the converter
fun LocalDateTime.toJalali(): JalaliCalendar.JalaliDate {
    // The Gregorian fields are wrapped in a JalaliDate as the converter's input, so monthValue
    // 1..12 becomes 0..11. The returned month is zero-based too, which is why the name tables in
    // this file start at 0.
    val date = this
    return JalaliCalendar.gregorianToJalali(
        JalaliCalendar.JalaliDate(date.year, date.monthValue - 1, date.dayOfMonth)
    )
}

/**
 * A null context returns "" without converting. Otherwise the epoch is read as UTC wall time and
 * moved by +03:30 before formatting, so 0 ms becomes 03:30 on the epoch day.
 */
fun Long.getDayAndMonthInLocaleFormat(context: Context?): String {
    val epochMilli = this
    return context?.let {
        val dateTime: LocalDateTime =
            Instant.ofEpochMilli(epochMilli).atOffset(ZoneOffset.UTC).toLocalDateTime().plusHours(3).plusMinutes(30)
        dateTime.getDayAndMonthInLocaleFormat(it)
    } ?: ""
}

// The UTC time is shifted by a fixed +03:30 before conversion
fun getDayValue(epochMilli: Long): Int {
    // Returns the Jalali day of month after the shift. Near the end of a UTC day the shift can
    // move the result to the next day, e.g. 21:00 UTC becomes 00:30 of the following day.
    val dateTime = Instant.ofEpochMilli(epochMilli).atOffset(ZoneOffset.UTC).toLocalDateTime().plusHours(3).plusMinutes(30)
    return dateTime.toJalali().date
}

/**
 * Returns the Gregorian day of year, 1..366, of the instant in the given zone, which defaults to
 * the system zone.
 */
fun TimeEpoch.getDayOfYear(zoneId: ZoneId = ZoneId.systemDefault()): Int {
    val epochMilli = this
    return ZonedDateTime.ofInstant(epochMilli.toInstant(), zoneId).dayOfYear
}

/**
 * Returns hour 0..23 of the instant in the system default zone.
 */
fun TimeEpoch.getHour(): Int {
    val epochMilli = this
    val zoneId = ZoneId.systemDefault()
    val dateTime = ZonedDateTime.ofInstant(epochMilli.toInstant(), zoneId)
    return dateTime.hour
}

/**
 * Returns minute 0..59 of the instant in the system default zone.
 */
fun TimeEpoch.getMinutes(): Int {
    val epochMilli = this
    val zoneId = ZoneId.systemDefault()
    val dateTime = ZonedDateTime.ofInstant(epochMilli.toInstant(), zoneId)
    return dateTime.minute
}

/**
 * Returns the zero-based Jalali month after the fixed +03:30 shift from UTC, so 0 means the first
 * month and a caller that wants 1..12 must add 1.
 */
fun getMonthValue(epochMilli: Long): Int {
    val dateTime = Instant.ofEpochMilli(epochMilli).atOffset(ZoneOffset.UTC).toLocalDateTime().plusHours(3).plusMinutes(30)
    return dateTime.toJalali().month
}

/**
 * No fixed shift is applied here. At 22:00 UTC, for example, this renders one calendar day while
 * getDayValue, after its +03:30, reports the next.
 */
@SuppressLint("StringFormatInvalid")
fun Long.toLocaleFormat(context: Context): String {
    val epochMilli = this
    // This overload reads the epoch as UTC wall time. The TimeEpoch overload below uses the system
    // default zone instead.
    return Instant.ofEpochMilli(epochMilli).atOffset(ZoneOffset.UTC).toLocalDateTime().toLocaleFormat(context)
}

/**
 * The result depends on the device's zone setting, since the instant is converted in
 * ZoneId.systemDefault() before toLocaleFormat.
 */
fun TimeEpoch.toLocaleFormat(context: Context): String {
    val epochMilli = this
    val zoneId = ZoneId.systemDefault()
    val zoneDateTime = ZonedDateTime.ofInstant(epochMilli.toInstant(), zoneId)
    return zoneDateTime.toLocalDateTime().toLocaleFormat(context)
}

/**
 * Returns the Jalali year after the same +03:30 shift from UTC that getDayValue and getMonthValue
 * use, so the three agree for the same epoch.
 */
fun getYearValue(epochMilli: Long): Int {
    val dateTime = Instant.ofEpochMilli(epochMilli).atOffset(ZoneOffset.UTC).toLocalDateTime().plusHours(3).plusMinutes(30)
    return dateTime.toJalali().year
}
