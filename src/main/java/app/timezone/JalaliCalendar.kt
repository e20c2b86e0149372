package app.timezone

import java.util.GregorianCalendar

/**
 * A calendar set from a date of the Persian (Jalali, solar hijri) calendar. Months are counted
 * from 0, as in [java.util.Calendar]; the time runs on the Gregorian calendar underneath.
 */
class JalaliCalendar(year: Int, month: Int, dayOfMonth: Int, hourOfDay: Int, minute: Int, second: Int) :
    GregorianCalendar() {

    init {
        val gregorian = jalaliToGregorian(JalaliDate(year, month, dayOfMonth))
        clear()
        set(gregorian.year, gregorian.month, gregorian.date, hourOfDay, minute, second)
    }

    /** A day of one calendar: its year, month (from 0) and day of the month (from 1). */
    data class JalaliDate(val year: Int, val month: Int, val date: Int)

    companion object {
        private val breaks = intArrayOf(
            -61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210, 1635, 2060, 2097, 2192, 2262,
            2324, 2394, 2456, 3178
        )

        /** Whether the Jalali year has 30 days in its last month. */
        fun isLeapYear(year: Int): Boolean = jalCal(year).leap == 0

        /** The Jalali date of a Gregorian date; both months count from 0. */
        fun gregorianToJalali(gregorian: JalaliDate): JalaliDate =
            dayNumberToJalali(gregorianToDayNumber(gregorian.year, gregorian.month + 1, gregorian.date))

        /** The Gregorian date of a Jalali date; both months count from 0. */
        fun jalaliToGregorian(jalali: JalaliDate): JalaliDate =
            dayNumberToGregorian(jalaliToDayNumber(jalali.year, jalali.month + 1, jalali.date))

        private class YearInfo(val leap: Int, val gregorianYear: Int, val march: Int)

        /** Leap state of the Jalali year, its Gregorian year, and the March day its year starts on. */
        private fun jalCal(jy: Int): YearInfo {
            val gy = jy + 621
            var leapJ = -14
            var jp = breaks[0]
            var jump = 0
            for (i in 1 until breaks.size) {
                val jm = breaks[i]
                jump = jm - jp
                if (jy < jm) break
                leapJ += jump / 33 * 8 + (jump % 33) / 4
                jp = jm
            }
            var n = jy - jp
            leapJ += n / 33 * 8 + ((n % 33) + 3) / 4
            if (jump % 33 == 4 && jump - n == 4) leapJ += 1
            val leapG = gy / 4 - (gy / 100 + 1) * 3 / 4 - 150
            val march = 20 + leapJ - leapG
            if (jump - n < 6) n = n - jump + (jump + 4) / 33 * 33
            var leap = ((n + 1) % 33 - 1) % 4
            if (leap == -1) leap = 4
            return YearInfo(leap, gy, march)
        }

        private fun jalaliToDayNumber(jy: Int, jm: Int, jd: Int): Int {
            val r = jalCal(jy)
            return gregorianToDayNumber(r.gregorianYear, 3, r.march) + (jm - 1) * 31 - jm / 7 * (jm - 7) + jd - 1
        }

        private fun dayNumberToJalali(jdn: Int): JalaliDate {
            val gy = dayNumberToGregorian(jdn).year
            var jy = gy - 621
            val r = jalCal(jy)
            val jdn1f = gregorianToDayNumber(gy, 3, r.march)
            var k = jdn - jdn1f
            if (k >= 0) {
                if (k <= 185) return JalaliDate(jy, k / 31, k % 31 + 1)
                k -= 186
            } else {
                jy -= 1
                k += 179
                if (r.leap == 1) k += 1
            }
            return JalaliDate(jy, 6 + k / 30, k % 30 + 1)
        }

        private fun gregorianToDayNumber(gy: Int, gm: Int, gd: Int): Int {
            var d = (gy + (gm - 8) / 6 + 100100) * 1461 / 4 + (153 * ((gm + 9) % 12) + 2) / 5 + gd - 34840408
            d = d - (gy + 100100 + (gm - 8) / 6) / 100 * 3 / 4 + 752
            return d
        }

        private fun dayNumberToGregorian(jdn: Int): JalaliDate {
            var j = 4 * jdn + 139361631
            j += (4 * jdn + 183187720) / 146097 * 3 / 4 * 4 - 3908
            val i = (j % 1461) / 4 * 5 + 308
            val gd = (i % 153) / 5 + 1
            val gm = (i / 153) % 12 + 1
            val gy = j / 1461 - 100100 + (8 - gm) / 6
            return JalaliDate(gy, gm - 1, gd)
        }
    }
}
