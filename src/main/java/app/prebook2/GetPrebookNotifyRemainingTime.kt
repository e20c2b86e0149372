package app.prebook2

import taxi.tap30.passenger.domain.entity.TimeEpoch

/** Milliseconds from now until a prebooked ride's time; negative once it has passed. */
class GetPrebookNotifyRemainingTime {
    fun execute(time: TimeEpoch): Long = time.timeMillis - TimeEpoch.now().timeMillis
}
