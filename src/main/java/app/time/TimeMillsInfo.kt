/*
 * Pairs a Long time value with a flag marking negativity.
 */
package app.time

data class TimeMillsInfo(
    val currentTimeMills: Long,
    val isNegative: Boolean
)
