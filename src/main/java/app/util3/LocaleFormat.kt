/*
 * Converts between density-independent pixels and pixels, and formats numbers, distances, prices,
 * signed values and durations for display. Digits are switched between ASCII and Persian digits by
 * locale. Each locale-aware function reads the locale on its own through the localePref delegate.
 * "en" keeps ASCII digits and commas. "fa" and "iw" use Persian digits, the Arabic thousands
 * separator and a trailing minus sign. Any other locale value makes toLocaleDigits and
 * toLocalePrice return an empty string, and makes insertSeparators add no separators.
 */
package app.util3

import app.util3.LocalePreferences.localePref
import android.util.DisplayMetrics
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

fun dpToPx(dp: Float, metrics: DisplayMetrics): Int {
    // Adding 0.5 before truncating rounds non-negative results to the nearest pixel, e.g. 10dp at
    // density 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26.
    return (dp * metrics.density + 0.5f).toInt()
}

fun pxToDp(px: Int, metrics: DisplayMetrics): Float {
    // Subtracts half a pixel before dividing, then rounds, e.g. 26px at density 2.625 gives 25.5 /
    // 2.625 ≈ 9.71, which becomes 10.0.
    return Math.round((px - 0.5f) / metrics.density).toFloat()
}

/**
 * Keeps only Persian or ASCII digits, in order, writing each one as ASCII, e.g. "۱2-3a" becomes
 * "123".
 */
@Suppress("unused")
fun String.getNumericChars(): String {
    val numbers = StringBuffer("")
    val persianTbl = arrayOf("۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹")
    val pnglish = arrayOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")
    val length = this.length
    for (i in 0 until length) {
        for (j in 0..9) {
            if (this[i].toString() == persianTbl[j] || this[i].toString() == pnglish[j]) {
                numbers.append(pnglish[j])
            }
        }
    }
    return numbers.toString()
}

fun String.isNegative(): Boolean = startsWith("-")

@Suppress("unused")
fun String.isMobileNumber(): Boolean {
    // Matches a string that starts with "09", or with "+98" followed by an optional dash or space
    // and then "9". Whatever follows is not checked.
    val mobileNumberRegex = "(09|\\+98(-| )?9).*".toRegex()
    return matches(mobileNumberRegex)
}

@Suppress("unused")
fun String.toIntOrZero(): Int {
    return toIntOrNull() ?: 0
}

fun toDistanceFormat(value: Float): String {

    // "fa" and "iw" switch both unit words to Persian; any other value keeps the English units.
    val locale by localePref()
    var suffix = "km"
    var extension = "m"
    when (locale) {
        "fa", "iw" -> {
            suffix = "کیلومتر"
            extension = "متر"
        }
        "en" -> {
            suffix = "km"
            extension = "m"
        }
    }

    // Every result starts with a space.
    return when {
        // A NaN value fails both comparisons and falls through to the empty string.
        value < 1000F -> " ${DecimalFormat("0").format(value)} $extension".toLocaleDigits()
        // 1000 and above is shown in kilometers with one optional decimal, e.g. 1550 becomes 1.6 km.
        value >= 1000F -> " ${DecimalFormat("0.#").format(value / 1000)} $suffix".toLocaleDigits()
        else -> ""
    }

}

/**
 * Unknown locales yield "", so callers such as toDistanceFormat also return "" for them.
 */
fun String.toLocaleDigits(): String {
    val locale by localePref()
    return when (locale) {
        "en" -> this
        "fa", "iw" -> toPersianDigits()
        else -> ""
    }
}

@Suppress("unused")
fun Number.toLocaleDigits(separate: Boolean = false): String {
    val locale by localePref()
    return when (locale) {
        "en" -> if (separate) insertSeparators(toString()) else toString()
        "fa", "iw" -> toPersianDigits(separate)
        else -> ""
    }
}

/**
 * Every Persian digit is replaced by its ASCII digit, one digit value per pass across ten passes;
 * other characters stay unchanged.
 */
fun String.toEnglishDigits(): String {
    var result = this

    val englishNumber = mutableListOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")
    val persianNumbers = mutableListOf("۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹")

    repeat((0..9).count()) {
        result = result.replace(persianNumbers[it].toRegex(), englishNumber[it])
    }

    return result
}

/**
 * Digits are mapped by their offset from '0', e.g. '7' maps to index 7. Unlike the Number
 * overload, the minus sign stays in front.
 */
fun Long.toPersianDigits(separate: Boolean): String {
    val persianNumbers = charArrayOf('۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹')

    val result = StringBuilder()
    toString().forEach { char ->
        if (char.isDigit()) {
            result.append(persianNumbers[char - '0'])
            return@forEach
        }
        result.append(char)
    }

    // insertSeparators only counts characters, so it groups Persian digits the same way it groups
    // ASCII ones.
    return result.toString()
            .let { if (separate) insertSeparators(it) else it }
}

@Suppress("ReturnCount")
fun Number.toPersianDigits(separate: Boolean): String {
    val persianNumbers = charArrayOf('۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹')

    val result = StringBuilder()
    // For floating-point numbers, toString may contain '.' or 'E'. These are copied through
    // unchanged.
    toString().forEach { char ->
        if (char.isDigit()) {
            result.append(persianNumbers[char - '0'])
            return@forEach
        }
        result.append(char)
    }

    val number = result.toString()
            .let { if (separate) insertSeparators(it) else it }

    // Moves the minus sign to the end for right-to-left display, e.g. -12 becomes ۱۲-; separators
    // are inserted before this.
    return if (number.contains("-")) {
        number.replace("-".toRegex(), "")
                .plus("-")
    } else {
        number
    }
}

@Suppress("ReturnCount")
fun String.toPersianDigits(): String {
    var result = this
    val englishNumber = mutableListOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")
    val persianNumbers = mutableListOf("۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹")

    repeat((0..9).count()) {
        result = result.replace(englishNumber[it].toRegex(), persianNumbers[it])
    }

    return result
}

/**
 * Minutes are not padded, but seconds always have two digits because tens and units are built
 * separately, e.g. 125 gives 2, 0 and 5, which becomes "2:05".
 */
fun secToMinSecTime(seconds: Int): String = "%s:%s%s".format(
        (seconds / 60).toString(),
        ((seconds % 60) / 10).toString(),
        ((seconds % 10)).toString()
)

/**
 * Both parts are zero-padded to two digits, e.g. 125 becomes "02:05". More than 99 minutes prints
 * more than two minute digits.
 */
fun secToMinFormatted(seconds: Int): String = "%02d:%02d".format(seconds / 60, seconds % 60)

/**
 * Both values are truncated, e.g. 125900 ms gives 2 minutes and 125 - 120 = 5 seconds, which
 * becomes "02:05". The leftover 900 ms is dropped.
 */
fun secToFourDigitsMinSecTime(milliSeconds: Long): String {

    val min = TimeUnit.MILLISECONDS
            .toMinutes(milliSeconds)
    val sec = TimeUnit.MILLISECONDS
            .toSeconds(milliSeconds) - TimeUnit.MINUTES.toSeconds(min)

    return "%02d:%02d".format(min.toInt(), sec.toInt())

}

/**
 * Insert separator based on locale
 */
private fun insertSeparators(number: String): String {

    // The sign and any fraction from '.' onward are kept aside, and only the integer digits are
    // grouped.
    val sign = if (number.startsWith("-")) "-" else ""
    val fractionStart = number.indexOf('.').takeIf { it >= 0 } ?: number.length
    val integer = number.substring(sign.length, fractionStart)
    val result = StringBuilder(sign)
    val locale by localePref()

    for (i in 0 until integer.length) {

        result.append(integer[i])
        // A separator follows a digit when the count of digits from it to the end is 1 more than a
        // multiple of 3, except after the last digit. For example, "1234567" gets separators after
        // positions 0 and 3, giving "1,234,567".
        if ((integer.length - i) % 3 == 1 && i != integer.length - 1) {

            val separator: String? = when (locale) {
                "fa", "iw" -> "٬"
                "en" -> ","
                else -> null
            }

            separator?.let { result.append(it) }
        }

    }

    result.append(number.substring(fractionStart))
    return result.toString()
}

@Suppress("unused")
fun Number.toLocalePrice(): String {
    val locale by localePref()
    // Both branches add grouping separators. The Persian branch also moves a minus sign to the
    // end, and each unit word is followed by a trailing space.
    return when (locale) {
        "en" -> insertSeparators(this.toString()).plus(" Tomans ")
        "fa", "iw" -> toPersianDigits(true).plus(" تومان ")
        else -> ""
    }
}


fun String.toSignedLocaleDigits(): String {
    val locale by localePref()
    // For non-English locales the leading minus is removed, the rest is localized, and the minus
    // is appended, e.g. "-45" in "fa" becomes "۴۵-". In an unknown locale the result is just "-".
    return if (isNegative() && locale != "en") {
        String.format(
                "%s-",
                substring(1)
                        .toLocaleDigits()
        )
    } else {
        toLocaleDigits()
    }
}

fun String.toPrettyMobileFormat(): String {
    // Every occurrence of "+98" is replaced, not only a leading one, e.g. "+989..." becomes
    // "09...".
    return replace("+98", "0")
}

/**
 * Non-positive values are multiplied by -1, e.g. -7 becomes 7 and 0 stays 0.
 */
fun amplitude(value: Int) = value.takeIf { it > 0 } ?: value * -1
