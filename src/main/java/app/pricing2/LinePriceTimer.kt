/*
 * Publishes a once-per-second countdown, as a localized minutes-and-seconds string, until a line
 * ride's uncertain price is finalized. setFinalizationTimer decides whether a countdown applies,
 * and timerFlow runs it in the caller's scope. Any earlier job is cancelled first, so one
 * countdown at a time writes the shared state flow, which ends at null.
 */
package app.pricing2

import app.time.TimeAssistant
import app.util3.secToMinFormatted
import app.util3.toLocaleDigits
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.ServiceCategoryType

class LinePriceTimer(
    private val timeAssistant: TimeAssistant,
) {

    var finalizationTimeJob: Job? = null
    /**
     * Starts as an empty string, not null, until a timer or setFinalizationTimer first writes it.
     */
    private val finalizationTimeState = MutableStateFlow<String?>("")
    val finalizationTimeFlow: StateFlow<String?> get() = finalizationTimeState

    fun timerFlow(scope: CoroutineScope, finalizationTime: Long) {
        finalizationTimeJob?.cancel()
        finalizationTimeJob = scope.launch {
            // finalizationTime is treated as milliseconds and compared in whole seconds; e.g.
            // 150000 ms against a now of 60 s leaves 90 seconds.
            var timeDiff = (finalizationTime / 1000) - timeAssistant.nowSeconds
            while (timeDiff > 0) {
                timeDiff = (finalizationTime / 1000) - timeAssistant.nowSeconds
                finalizationTimeState.value =
                    secToMinFormatted(timeDiff.toInt()).toLocaleDigits()
                delay(1000)
            }

            // Null marks that finalization time has passed; a time already in the past skips the
            // loop and lands here at once.
            if (timeDiff <= 0) {
                finalizationTimeState.value = null
            }
        }
    }

    fun setFinalizationTimer(scope: CoroutineScope, ride: Ride) {
        finalizationTimeJob?.cancel()
        // Only line-service rides with an uncertain price get a countdown; any other ride clears
        // the value to null.
        if (ride.serviceKey == ServiceCategoryType.LINE.name && ride.unCertainPrice != null) {
            timerFlow(scope, ride.unCertainPrice!!.finalizationTime)
        } else {
            finalizationTimeState.value = null
        }
    }
}
