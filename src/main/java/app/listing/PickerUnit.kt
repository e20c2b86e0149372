package app.listing

/** The part of a date a picker list shows. */
enum class PickerUnit {
    DAY,
    MONTH,
    YEAR
}
