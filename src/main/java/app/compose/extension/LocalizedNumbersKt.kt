/*
 * Localizes numbers for the current language: "fa" and "iw" get Persian digits, "en" keeps Western
 * digits, and insertNumberSeparator groups digits in threes.
 */
package app.compose.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import app.util3.LocalePreferences
import app.util3.toPersianDigits

@Composable
fun insertNumberSeparator(number: String): String {
    val builder = StringBuilder()
    val locale = LocalConfiguration.current.locale.language
    number.forEachIndexed { index, c ->
        builder.append(c)
        // A separator follows a digit when the count of digits from it to the end is 1 mod 3,
        // except after the last digit, so "1234567" becomes "1,234,567" in English.
        if ((number.length - index) % 3 == 1 && index != number.length - 1) {
            when (locale) {
                "fa", "iw" -> {
                    builder.append("٬")
                }
                "en" -> {
                    builder.append(",")
                }
            }
        }
    }
    return builder.toString()
}

@Composable
fun Number.localized(
    persianDigitsOnly: Boolean = false,
) = when (LocalConfiguration.current.locale.language) {
    "fa", "iw" -> toPersianDigits(persianDigitsOnly)
    "en" -> {
        if (persianDigitsOnly) {
            insertNumberSeparator(this.toString())
        } else this.toString()
    }
    else -> this.toString()
}

@Composable
fun String.localized(): String {
    val locale by LocalePreferences.localePref()
    return when (locale) { "fa", "iw" -> toPersianDigits() ; "en" -> this ; else -> "" }
}
