/*
 * Formats a date as day, month name and year, with day and year in locale digits.
 */
package app.listing

import android.content.Context
import app.common.CalendarDate
import app.common.getMonthName
import app.util3.toLocaleDigits

fun CalendarDate.toDayMonthYearFormat(context: Context): String {
    return "${day.toLocaleDigits(false)} ${getMonthName(monthIndex, context)} ${year.value.toLocaleDigits(false)}"
}
