package app.common

/**
 * A year as the date picker lists it, in the calendar the picker shows.
 */
data class PickerYear(val value: Int)

/**
 * A date in one calendar (Gregorian or Jalali); monthIndex is zero-based.
 */
data class CalendarDate(val year: PickerYear, val monthIndex: Int, val day: Int)
