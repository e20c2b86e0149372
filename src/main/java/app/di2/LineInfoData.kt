/*
 * Holds one checkpoint line's display text and its task status.
 */
package app.di2

import taxi.tap30.passenger.feature.ride.TaskStatus

data class LineInfoData(val text: String, val status: TaskStatus)
