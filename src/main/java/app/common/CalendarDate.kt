package app.common

/** A year as the date pickers list it. */
data class PickerYear(val value: Int)

/** A day of a calendar: the month counts from 0, the day from 1. */
data class CalendarDate(val year: PickerYear, val monthIndex: Int, val day: Int)
