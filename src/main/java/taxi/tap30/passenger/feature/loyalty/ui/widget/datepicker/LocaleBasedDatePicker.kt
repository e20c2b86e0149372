/*
 * Builds a three-column date picker in which year, month and day are each a snapping RecyclerView
 * whose centered item becomes the selection. The constructors inflate the layout. Each setUp call
 * then wires one column's adapter, snap helper and scroll listener, and the update calls fill a
 * column's items. The selected fields change both when a column's centered item changes and
 * through the select calls. getSelectedDate and getSelectedTimeEpoch read the three fields
 * together. The calendar used for conversion is Gregorian for the "en" locale and Jalali
 * otherwise, chosen once when the view is built.
 */
package taxi.tap30.passenger.feature.loyalty.ui.widget.datepicker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.common.CalendarDate
import app.common.PickerYear
import app.common.getStringLocale
import app.common.toTimeEpoch
import app.listing.DatePickerAdapter
import app.listing.DatePickerAdapterItem
import app.listing.PickerUnit
import app.resources14.LayoutIds
import app.resources14.ViewIds
import app.ui.widgets.CenterPositionScrollListener
import app.ui.widgets.SnapPositionHelper

import storage.LocaleContextWrapper

import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.utils.CalendarType

class LocaleBasedDatePicker : LinearLayout {

    /**
     * Evaluated once at construction, so a later locale change does not switch the calendar used
     * by getSelectedTimeEpoch.
     */
    private val calendarType = if (getStringLocale() == "en") CalendarType.Gregorian else CalendarType.Jalali

    /**
     * Lazy lookups resolve on first use, which is inside inflateLayout right after the layout is
     * inflated. They are therefore never looked up before their views exist.
     */
    private val yearPickerRecyclerView: RecyclerView by lazy {
        findViewById<RecyclerView>(ViewIds.YearPickerRecyclerView)
    }
    private val monthPickerRecyclerView: RecyclerView by lazy {
        findViewById<RecyclerView>(ViewIds.MonthPickerRecyclerView)
    }
    private val dayPickerRecyclerView: RecyclerView by lazy {
        findViewById<RecyclerView>(ViewIds.DayPickerRecyclerView)
    }
    /**
     * Each adapter gets a context wrapped with the current locale string, so item text follows
     * that locale rather than the view's own context.
     */
    private val yearAdapter: DatePickerAdapter by lazy {
        DatePickerAdapter(
            LocaleContextWrapper.wrapLocaledContext(
                context,
                getStringLocale()
            ), PickerUnit.YEAR
        )
    }
    private val monthAdapter: DatePickerAdapter by lazy {
        DatePickerAdapter(
            LocaleContextWrapper.wrapLocaledContext(
                context,
                getStringLocale()
            ), PickerUnit.MONTH
        )
    }
    private val dayAdapter: DatePickerAdapter by lazy {
        DatePickerAdapter(
            LocaleContextWrapper.wrapLocaledContext(
                context,
                getStringLocale()
            ), PickerUnit.DAY
        )
    }


    /**
     * Stays null until a centered-item callback or a select call sets it. getSelectedDate returns
     * null while any of the three selections is null.
     */
    var selectedDay: Int? = null
        private set
    var selectedMonthIndex: Int? = null
        private set
    var selectedYear: PickerYear? = null
        private set

    constructor(context: Context) : super(context) {
        inflateLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateLayout(context)
    }

    fun setUpDayPicker(
        dayItems: List<Int>? = null,
        listener: (DatePickerAdapterItem) -> Unit
    ) {
        setUpDayPickerRecyclerView(listener)
        // Items are optional here; without them the column stays empty until updateDays is called.
        dayItems?.let { updateDays(it) }
    }

    private fun setUpDayPickerRecyclerView(onCenterItemChanged: (DatePickerAdapterItem) -> Unit) {
        val snapHelper = SnapPositionHelper()
        val layoutManager = LinearLayoutManager(context)
        dayPickerRecyclerView.layoutManager = layoutManager
        dayPickerRecyclerView.adapter = dayAdapter
        // The selection is recorded before the caller's listener runs, so the listener can already
        // read the new value through selectedDay or getSelectedDate.
        dayAdapter.setOnCenterItemChanged {
            selectedDay = it.value
            onCenterItemChanged.invoke(it)
        }
        snapHelper.attachToRecyclerView(dayPickerRecyclerView)
        // The scroll listener reports the snapped center position to the adapter, which raises the
        // centered-item callback set above.
        dayPickerRecyclerView.addOnScrollListener(
            CenterPositionScrollListener(layoutManager, snapHelper) { position ->
                dayAdapter.updateCenterPosition(position)
            }
        )
    }


    fun setUpMonthPicker(
        monthItems: List<Int>? = null,
        listener: (DatePickerAdapterItem) -> Unit
    ) {
        setUpMonthPickerRecyclerView(listener)
        monthItems?.let { updateMonths(it) }
    }

    private fun setUpMonthPickerRecyclerView(onCenterItemChanged: (DatePickerAdapterItem) -> Unit) {
        val snapHelper = SnapPositionHelper()
        val layoutManager = LinearLayoutManager(context)
        monthPickerRecyclerView.layoutManager = layoutManager
        monthPickerRecyclerView.adapter = monthAdapter
        monthAdapter.setOnCenterItemChanged {
            selectedMonthIndex = it.value
            onCenterItemChanged.invoke(it)
        }
        snapHelper.attachToRecyclerView(monthPickerRecyclerView)
        monthPickerRecyclerView.addOnScrollListener(
            CenterPositionScrollListener(layoutManager, snapHelper) { position ->
                monthAdapter.updateCenterPosition(position)
            }
        )
    }

    fun setUpYearPicker(
        yearItems: List<Int>? = null,
        listener: (DatePickerAdapterItem) -> Unit
    ) {
        setUpYearPickerRecyclerView(listener)
        yearItems?.let { updateYears(it) }
    }

    private fun setUpYearPickerRecyclerView(onCenterItemChanged: (DatePickerAdapterItem) -> Unit) {
        val snapHelper = SnapPositionHelper()
        val layoutManager = LinearLayoutManager(context)
        yearPickerRecyclerView.layoutManager = layoutManager
        yearPickerRecyclerView.adapter = yearAdapter
        yearAdapter.setOnCenterItemChanged {
            selectedYear = PickerYear(it.value)
            onCenterItemChanged.invoke(it)
        }
        snapHelper.attachToRecyclerView(yearPickerRecyclerView)
        yearPickerRecyclerView.addOnScrollListener(
            CenterPositionScrollListener(layoutManager, snapHelper) { position ->
                yearAdapter.updateCenterPosition(position)
            }
        )
    }

    /**
     * Turning off nested scrolling on all three lists keeps their scrolling from being passed up
     * to a scrolling parent.
     */
    fun inflateLayout(context: Context) {
        inflate(context, LayoutIds.view_datepicker, this)
        yearPickerRecyclerView.isNestedScrollingEnabled = false
        monthPickerRecyclerView.isNestedScrollingEnabled = false
        dayPickerRecyclerView.isNestedScrollingEnabled = false
    }

    /**
     * The selection is stored at once, but the scroll is posted so it runs after the list has been
     * laid out. The index comes from the adapter's current items, so the days should be loaded
     * before this call.
     */
    fun selectDay(day: Int) {
        selectedDay = day
        val index = dayAdapter.getItemIndex(day)
        dayPickerRecyclerView.post {
            dayPickerRecyclerView.scrollToPosition(index)
        }
    }

    fun selectMonth(month: Int) {
        selectedMonthIndex = month
        // The month value is used directly as the adapter position, unlike days and years, which
        // are looked up by value. Month item i must therefore sit at position i.
        monthPickerRecyclerView.post {
            monthPickerRecyclerView.scrollToPosition(month)
        }
    }

    fun selectYear(year: PickerYear) {
        selectedYear = year
        val index = yearAdapter.getItemIndex(year.value)
        yearPickerRecyclerView.post {
            yearPickerRecyclerView.scrollToPosition(index)
        }
    }

    /**
     * Applies year, then month, then day, each with its own posted scroll.
     */
    fun selectDate(date: CalendarDate) {
        selectYear(date.year)
        selectMonth(date.monthIndex)
        selectDay(date.day)
    }

    // The value is ignored.
    fun setSelectedTimeEpoch(timeEpoch: TimeEpoch?) {

    }

    /**
     * Builds a date only when all three parts are set. For example, with year and month chosen but
     * no day yet, the result is null.
     */
    fun getSelectedDate(): CalendarDate? {
        return if (selectedDay != null && selectedYear != null && selectedMonthIndex != null) {
            CalendarDate(selectedYear!!, selectedMonthIndex!!, selectedDay!!)
        } else null
    }

    /**
     * Uses the calendar chosen at construction, so the same picked numbers give different epochs
     * under Gregorian and Jalali.
     */
    fun getSelectedTimeEpoch(): TimeEpoch? {
        return getSelectedDate()?.let {
            it.toTimeEpoch(calendarType)
        }
    }

    /**
     * Wraps each number as one picker item, keeping the list order, which is also the on-screen
     * order.
     */
    fun List<Int>.toPickerItems(): List<DatePickerAdapterItem> {
        return map { DatePickerAdapterItem(it) }
    }

    /**
     * Replaces the day column's items. Positions found earlier by selectDay may no longer match
     * after this call.
     */
    fun updateDays(days: List<Int>) {
        dayAdapter.update(days.toPickerItems())
    }

    fun updateMonths(months: List<Int>) {
        monthAdapter.update(months.toPickerItems())
    }

    fun updateYears(years: List<Int>) {
        yearAdapter.update(years.toPickerItems())
    }

}
