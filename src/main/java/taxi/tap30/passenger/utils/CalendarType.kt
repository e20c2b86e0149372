package taxi.tap30.passenger.utils

/**
 * The calendar dates are shown and picked in: Gregorian for English, Jalali otherwise.
 */
enum class CalendarType {
    Gregorian,
    Jalali
}
