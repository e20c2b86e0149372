/*
 * Gives the day count of a Jalali or Gregorian month for a picker year, adding one day to Esfand
 * or February when that year is leap; the date picker view model calls these to size its day list.
 */
package app.loyalty.viewmodel

import app.common.PickerYear
import app.timezone.JalaliCalendar
import taxi.tap30.passenger.utils.GregorianMonth
import taxi.tap30.passenger.utils.JalaliMonth
import java.util.GregorianCalendar

/**
 * Shared instance used only for its isLeapYear check, which reads the year argument and not this
 * calendar's own date.
 */
val gregorianCalendar = GregorianCalendar()



fun getNumberOfDays(year: PickerYear, month: JalaliMonth): Int {
    return when (month) {
        JalaliMonth.ESFAND -> {
            val maxDayOfMonth: Int = month.numberOfDays
            if (JalaliCalendar.isLeapYear(year.value)) {
                maxDayOfMonth + 1
            } else {
                maxDayOfMonth
            }
        }
        else -> {
            month.numberOfDays
        }

    }
}


fun getNumberOfDays(year: PickerYear, month: GregorianMonth): Int {
    return when (month) {
        GregorianMonth.FEBRUARY -> {
            val maxDayOfMonth: Int = month.numberOfDays
            if (gregorianCalendar.isLeapYear(year.value)) {
                //Number of days in leap year for February
                maxDayOfMonth + 1
            } else {
                //Number of days in a non leap year for February
                maxDayOfMonth
            }
        }
        else -> {
            month.numberOfDays
        }
    }
}
