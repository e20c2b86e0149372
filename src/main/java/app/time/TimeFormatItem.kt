/*
 * Pieces of a formatted time: number parts, separator text, negative-marker text.
 */
package app.time

sealed class TimeFormatItem {
    data class TimeItem(val timeItem: Int) : TimeFormatItem()
    data class SplitterItem(val text: String) : TimeFormatItem()
    data class NegativeItem(val text: String) : TimeFormatItem()
}
