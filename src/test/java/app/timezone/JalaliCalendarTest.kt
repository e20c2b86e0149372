/*
 * Checks JalaliCalendar's static conversions between Jalali and Gregorian JalaliDate values, its
 * leap-year test, and that an instance built from Jalali fields reads back Gregorian fields as a
 * Calendar. Both directions use JalaliDate, with a zero-based month on either side.
 */
package app.timezone

import app.timezone.JalaliCalendar.JalaliDate
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Months are zero-based on both sides: 0 is Farvardin / January. */
class JalaliCalendarTest {

    @Test
    fun nowruzDatesConvertBothWays() {
        // Nowruz 1403 fell on 20 March 2024, Nowruz 1402 on 21 March 2023.
        assertEquals(JalaliDate(1403, 0, 1), JalaliCalendar.gregorianToJalali(JalaliDate(2024, 2, 20)))
        // On the Gregorian side, month index 2 is the third month; on the Jalali side, index 0 is
        // the first.
        assertEquals(JalaliDate(1402, 0, 1), JalaliCalendar.gregorianToJalali(JalaliDate(2023, 2, 21)))
        assertEquals(JalaliDate(2024, 2, 20), JalaliCalendar.jalaliToGregorian(JalaliDate(1403, 0, 1)))
    }

    @Test
    fun leapYearsHaveAThirtiethOfEsfand() {
        assertTrue(JalaliCalendar.isLeapYear(1403))
        assertTrue(JalaliCalendar.isLeapYear(1399))
        assertFalse(JalaliCalendar.isLeapYear(1402))
        // 30 Esfand 1403 is the day before Nowruz 1404 (21 March 2025); 1402 ends on 29 Esfand.
        assertEquals(JalaliDate(2025, 2, 20), JalaliCalendar.jalaliToGregorian(JalaliDate(1403, 11, 30)))
        // Day 30 of the last month in a non-leap year converts forward and back to the first day
        // of the next year, so the surplus day rolls over instead of failing.
        assertEquals(JalaliDate(1403, 0, 1), JalaliCalendar.gregorianToJalali(JalaliCalendar.jalaliToGregorian(JalaliDate(1402, 11, 30))))
    }

    @Test
    fun everyDayOfAYearRoundTrips() {
        // clear() drops the current time of day, so only the date fields that are set count.
        val calendar = Calendar.getInstance().apply { clear(); set(2023, Calendar.JANUARY, 1) }
        // 731 days from this start cover two whole Gregorian years, 365 plus a leap year's 366, so
        // every day of both years must round-trip.
        repeat(731) {
            val gregorian = JalaliDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
            assertEquals(gregorian, JalaliCalendar.jalaliToGregorian(JalaliCalendar.gregorianToJalali(gregorian)))
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
    }

    @Test
    fun theCalendarIsSetToTheGregorianDayAndTime() {
        // Arguments are year, zero-based month, day, hour, minute and second, so month 6 is the
        // seventh Jalali month.
        val calendar = JalaliCalendar(1403, 6, 1, 14, 30, 5)
        // 1 Mehr 1403 is 22 September 2024.
        assertEquals(2024, calendar.get(Calendar.YEAR))
        assertEquals(Calendar.SEPTEMBER, calendar.get(Calendar.MONTH))
        assertEquals(22, calendar.get(Calendar.DAY_OF_MONTH))
        assertEquals(14, calendar.get(Calendar.HOUR_OF_DAY))
        assertEquals(30, calendar.get(Calendar.MINUTE))
    }
}
