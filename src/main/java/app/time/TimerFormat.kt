package app.time

/**
 * How much of a timer is shown: minutes and seconds, or hours too.
 */
enum class TimerFormat(val minPart: DurationUnit) {
    Minute(DurationUnit.Minute),
    Hour(DurationUnit.Hour)
}
