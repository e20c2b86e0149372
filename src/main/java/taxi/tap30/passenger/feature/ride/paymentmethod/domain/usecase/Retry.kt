package taxi.tap30.passenger.feature.ride.paymentmethod.domain.usecase

import kotlinx.coroutines.delay

/**
 * Runs [block] up to [count] times, waiting [delayMillis] after each failed attempt; the last
 * attempt's failure is thrown.
 */
suspend fun <T> retry(count: Int, delayMillis: Long, block: suspend () -> T): T {
    repeat(count - 1) {
        try {
            return block()
        } catch (e: Exception) {
            delay(delayMillis)
        }
    }
    return block()
}
