package app.time

import app.pricing2.EpochClock

/** The current time, as the ride features read it; one clock answers for the whole app. */
interface TimeAssistant {
    val nowSeconds: Int
    val nowMillis: Long

    companion object {
        operator fun invoke(): TimeAssistant = EpochClock()
    }
}
