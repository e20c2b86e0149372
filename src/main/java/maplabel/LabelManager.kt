package maplabel

import android.content.Context
import app.time.TimeAssistant
import app.trip.LabelStyle
import app.util3.secToMinFormatted
import app.util3.toLocaleDigits
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import label.LabelContent
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.ShowUpTimeConfig
import taxi.tapsi.passenger.R
import v20.TimeLabelType

/**
 * The ride's label on the map. While the driver waits at the origin and the show-up timer is on,
 * it counts how long the driver has waited, in the alert style once the config's alert time has
 * passed; any other ride has no label.
 */
class LabelManager(
    private val context: Context,
    private val timeAssistant: TimeAssistant,
) {
    private val label = MutableStateFlow<LabelContent?>(null)
    private var timerJob: Job? = null

    fun getMapLabelFlow(): Flow<LabelContent?> = label

    fun loadLabel(scope: CoroutineScope, ride: Ride, showUpConfig: ShowUpTimeConfig?) {
        timerJob?.cancel()
        val arrivedAt = ride.arrivedAt
        if (ride.status != RideStatus.DRIVER_ARRIVED || arrivedAt == null || showUpConfig?.enable != true) {
            label.value = LabelContent.Empty
            return
        }
        timerJob = scope.launch {
            while (isActive) {
                val waitedSeconds = (timeAssistant.nowSeconds - arrivedAt.timeMillis / 1000).coerceAtLeast(0)
                label.value = LabelContent.TimeLabel(
                    title = context.getString(R.string.wait),
                    time = secToMinFormatted(waitedSeconds.toInt()).toLocaleDigits(),
                    type = TimeLabelType.DriverWaiting,
                    severityType = if (waitedSeconds >= showUpConfig.timerAlert) LabelStyle.Alert else LabelStyle.Normal,
                )
                delay(1000)
            }
        }
    }
}
