/*
 * Converts between Jalali and Gregorian dates through a shared integer day count, and sets a
 * GregorianCalendar from a Jalali date and time of day; each conversion turns a date into that
 * count and reads the count back in the other calendar. The private helpers take one-based months,
 * while JalaliDate and the public methods take zero-based ones.
 */
package app.timezone

import java.util.GregorianCalendar

/**
 * A calendar set from a Jalali (solar hijri) date and time of day. Months are zero-based here, as
 * in [java.util.Calendar]: 0 is Farvardin and 11 is Esfand.
 */
class JalaliCalendar(
    year: Int,
    month: Int,
    dayOfMonth: Int,
    hourOfDay: Int,
    minute: Int,
    second: Int = 0,
) : GregorianCalendar() {

    init {
        val gregorian = jalaliToGregorian(JalaliDate(year, month, dayOfMonth))
        set(gregorian.year, gregorian.month, gregorian.date, hourOfDay, minute, second)
    }

    /**
     * A date of either calendar, its month zero-based.
     */
    data class JalaliDate(val year: Int, val month: Int, val date: Int)

    companion object {
        /**
         * Years in ascending order that yearInfo walks through; each gap between two neighbours is
         * a span, and its length sets how many leap years it holds.
         */
        private val breaks = intArrayOf(
            -61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210, 1635, 2060, 2097, 2192, 2262, 2324,
            2394, 2456, 3178
        )

        fun gregorianToJalali(gregorian: JalaliDate): JalaliDate =
            dayNumberToJalali(gregorianToDayNumber(gregorian.year, gregorian.month + 1, gregorian.date))

        fun jalaliToGregorian(jalali: JalaliDate): JalaliDate {
            val (year, month, day) = dayNumberToGregorian(jalaliToDayNumber(jalali.year, jalali.month + 1, jalali.date))
            return JalaliDate(year, month - 1, day)
        }

        /**
         * Whether the Jalali year has a 30th of Esfand.
         */
        fun isLeapYear(year: Int): Boolean = yearInfo(year).leap == 0

        private class YearInfo(val leap: Int, val gregorianYear: Int, val march: Int)

        /**
         * Truncates toward zero, so div(-7, 6) is -1; mod keeps the sign of a, so mod(-1, 4) is
         * -1.
         */
        private fun div(a: Int, b: Int): Int = a / b

        private fun mod(a: Int, b: Int): Int = a - a / b * b

        // Where the year sits in the 33-year cycles, and the day of March its first day falls on.
        private fun yearInfo(year: Int): YearInfo {
            val gregorianYear = year + 621
            var leapJalali = -14
            var previousBreak = breaks[0]
            var jump = 0
            for (i in 1 until breaks.size) {
                val currentBreak = breaks[i]
                jump = currentBreak - previousBreak
                // Stops at the first break above year, which leaves previousBreak as the last
                // break not above it and jump as the length of that span.
                if (year < currentBreak) break
                leapJalali += div(jump, 33) * 8 + div(mod(jump, 33), 4)
                previousBreak = currentBreak
            }
            var n = year - previousBreak
            leapJalali += div(n, 33) * 8 + div(mod(n, 33) + 3, 4)
            if (mod(jump, 33) == 4 && jump - n == 4) leapJalali += 1
            val leapGregorian = div(gregorianYear, 4) - div((div(gregorianYear, 100) + 1) * 3, 4) - 150
            val march = 20 + leapJalali - leapGregorian
            if (jump - n < 6) n = n - jump + div(jump + 4, 33) * 33
            // A result of 0 means a leap year (see isLeapYear); when mod(n + 1, 33) is 0 the
            // result is -1, which the next line moves to 4.
            var leap = mod(mod(n + 1, 33) - 1, 4)
            if (leap == -1) leap = 4
            return YearInfo(leap, gregorianYear, march)
        }

        private fun gregorianToDayNumber(year: Int, month: Int, day: Int): Int {
            // January and February count toward the year before, because div(month - 8, 6) is -1
            // only for them; the second term is the number of days since March 1, so month 4 gives
            // 31.
            var d = div((year + div(month - 8, 6) + 100100) * 1461, 4) +
                div(153 * mod(month + 9, 12) + 2, 5) + day - 34840408
            d = d - div(div(year + 100100 + div(month - 8, 6), 100) * 3, 4) + 752
            return d
        }

        private fun dayNumberToGregorian(dayNumber: Int): Triple<Int, Int, Int> {
            var j = 4 * dayNumber + 139361631
            j += div(div(4 * dayNumber + 183187720, 146097) * 3, 4) * 4 - 3908
            val i = div(mod(j, 1461), 4) * 5 + 308
            val day = div(mod(i, 153), 5) + 1
            val month = mod(div(i, 153), 12) + 1
            val year = div(j, 1461) - 100100 + div(8 - month, 6)
            return Triple(year, month, day)
        }

        private fun jalaliToDayNumber(year: Int, month: Int, day: Int): Int {
            val info = yearInfo(year)
            // Months 1 to 6 add 31 days each and later months 30, so month 7 gives 186 and month 8
            // gives 216.
            return gregorianToDayNumber(info.gregorianYear, 3, info.march) +
                (month - 1) * 31 - div(month, 7) * (month - 7) + day - 1
        }

        // Month one-based in the result, day numbers counted as in gregorianToDayNumber.
        private fun dayNumberToJalali(dayNumber: Int): JalaliDate {
            val gregorianYear = dayNumberToGregorian(dayNumber).first
            var year = gregorianYear - 621
            val info = yearInfo(year)
            var k = dayNumber - gregorianToDayNumber(gregorianYear, 3, info.march)
            // k counts days from 1 Farvardin; up to 185 it lies in the six 31-day months, so k =
            // 40 gives month 1, day 10.
            if (k >= 0) {
                if (k <= 185) return JalaliDate(year, div(k, 31), mod(k, 31) + 1)
                k -= 186
            } else {
                // Before 1 Farvardin the date falls in the previous year: k = -1 becomes 178,
                // which gives month 11, day 29, or day 30 when this year's leap value is 1.
                year -= 1
                k += 179
                if (info.leap == 1) k += 1
            }
            return JalaliDate(year, 6 + div(k, 30), mod(k, 30) + 1)
        }
    }
}
