package app.common

import taxi.tap30.passenger.domain.entity.TimeEpoch

/** The time from [from] to [to]. */
data class TimeInterval(val to: TimeEpoch, val from: TimeEpoch)
