/*
 * Holds date picker state: it picks Gregorian or Jalali from the app locale, starts at the current
 * year and month, and exposes years, month indices and days as LiveData. Selecting a month or a
 * date updates the selection and rebuilds the day list through computeDays, so it follows month
 * length and leap years.
 */
package app.loyalty.viewmodel

import androidx.lifecycle.MutableLiveData
import app.common.CalendarDate
import app.common.PickerYear
import app.common.getStringLocale
import app.common.toLocaleDate
import app.util3.getMonthValue
import app.util3.getYearValue
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.utils.CalendarType
import taxi.tap30.passenger.utils.GregorianMonth
import taxi.tap30.passenger.utils.JalaliMonth
import viewmodel.base.BaseViewModel
import java.util.Calendar

class DatePickerViewModel : BaseViewModel() {

    companion object

    /**
     * Must stay declared above the lazies and selected fields, since they read it during
     * construction and a later declaration would still be unset then.
     */
    private val calendarType =
        if (getStringLocale() == "en") CalendarType.Gregorian else CalendarType.Jalali
    private val lazyYear = lazy {
        val currentTime = TimeEpoch.now()
        val year = when (calendarType) {
            CalendarType.Gregorian ->
                Calendar.getInstance().get(Calendar.YEAR)
            CalendarType.Jalali ->
                getYearValue(currentTime.timeMillis)
        }
        PickerYear(year)
    }

    private val lazyMonth = lazy {
        val currentTime = TimeEpoch.now()
        when (calendarType) {
            CalendarType.Gregorian ->
                Calendar.getInstance().get(Calendar.MONTH)
            CalendarType.Jalali ->
                getMonthValue(currentTime.timeMillis)
        }
    }

    /**
     * These initializers force both lazies, so the current date is read once when the view model
     * is built.
     */
    private var selectedMonth = currentMonth()
    private var selectedYear = currentYear()

    val years by lazy {
        MutableLiveData<List<PickerYear>>(computeYears())
    }

    val monthsIndex by lazy {
        MutableLiveData<List<Int>>(computeMonthIndices())
    }

    val days by lazy {
        MutableLiveData<List<Int>>(computeDays(selectedMonth, selectedYear))
    }


    private fun currentMonth(): Int {
        return lazyMonth.value
    }

    private fun currentYear(): PickerYear {
        return lazyYear.value
    }

    /**
     * Gregorian indices must be 0 to 11, while Jalali clamps negatives to 0; a 30-day month yields
     * the list 1 to 30.
     */
    private fun computeDays(month: Int, year: PickerYear): List<Int> {
        val maxDay = when (calendarType) {
            CalendarType.Gregorian -> {
                getNumberOfDays(year, GregorianMonth.values()[month])
            }
            CalendarType.Jalali -> {
                //If month index less than zero then set to the zero
                val monthPerso = if (month < 0) 0 else month
                getNumberOfDays(year, JalaliMonth.values()[monthPerso])
            }
        }
        return (1..maxDay).toList()
    }

    private fun computeMonthIndices(): List<Int> {
        return (0..11).toList()
    }

    private fun computeYears(year: PickerYear? = null, count: Int = 100): List<PickerYear> {
        //Create years list
        val yearsList = ArrayList<PickerYear>()
        val tempYear = year?.value ?: currentYear().value
        // The range is inclusive, so count + 1 years come back descending: 1402 with count 100
        // gives 1402 down to 1302.
        for (i in 0..count) {
            yearsList.add(PickerYear(tempYear - i))
        }
        return yearsList
    }

    fun setSelectedMonth(month: Int) {
        selectedMonth = month
        reComputeDays(month, selectedYear)
    }

    fun reComputeDays(
        monthIndex: Int,
        year: PickerYear,
    ) = run {
        // Only the days list changes; the year passed here is not stored as selectedYear.
        days.value = computeDays(monthIndex, year)
    }

    fun reComputeYears(year: PickerYear? = null, count: Int = 100) {
        years.value = computeYears(year, count)
    }


    fun selectDate(date: CalendarDate) {
        // The year is set before the month so the recomputed days use the new year, as February
        // and Esfand depend on it.
        selectedYear = date.year
        setSelectedMonth(date.monthIndex)
    }


    fun selectDate(time: TimeEpoch) {
        // Inside apply, year and monthIndex are read from the converted date, not from the view
        // model.
        time.toLocaleDate(calendarType).apply {
            selectedYear = year
            setSelectedMonth(monthIndex)
        }
    }



}
