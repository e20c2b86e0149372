package taxi.tap30.passenger.domain.entity

/**
 * When enable is on, the show-up timers (start, alert, threshold) run for the driver's wait.
 */
data class ShowUpTimeConfig(
    val enable: Boolean,
    val timerStart: Int,
    val timerAlert: Int,
    val timerThreshold: Int,
)
