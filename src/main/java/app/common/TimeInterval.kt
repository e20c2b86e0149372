package app.common

import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * The span between two moments; TimeEpoch.minus builds it with the later moment as to.
 */
data class TimeInterval(val to: TimeEpoch, val from: TimeEpoch)
