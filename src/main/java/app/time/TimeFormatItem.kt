package app.time

/**
 * One displayable piece of a formatted time: a number, a separator, or a sign.
 */
sealed class TimeFormatItem {
    data class Time(val timeItem: Int) : TimeFormatItem()
    data class Splitter(val text: String) : TimeFormatItem()
    data class Negative(val text: String) : TimeFormatItem()
}
