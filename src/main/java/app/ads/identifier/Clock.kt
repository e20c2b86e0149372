package app.ads.identifier

import android.os.SystemClock
import java.util.concurrent.TimeUnit

/**
 * Wall and uptime clocks, and millisecond amounts, as [MetrixTime].
 */
object Clock {
    fun now(): MetrixTime = MetrixTime(System.currentTimeMillis(), TimeUnit.MILLISECONDS)

    fun elapsedRealtime(): MetrixTime = MetrixTime(SystemClock.elapsedRealtime(), TimeUnit.MILLISECONDS)

    fun millis(amount: Long): MetrixTime = MetrixTime(amount, TimeUnit.MILLISECONDS)
}
