package app.ads.identifier

import java.util.concurrent.TimeUnit

/**
 * An amount of time in a given unit, as the analytics SDK keeps times and delays.
 */
data class MetrixTime(val time: Long, val unit: TimeUnit) {
    fun toMillis(): Long = unit.toMillis(time)
}
