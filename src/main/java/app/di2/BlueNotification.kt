/*
 * Value holder for a ride-step notification, read by the title-building extension functions.
 */
package app.di2

import taxi.tap30.passenger.feature.ride.RideStep

data class BlueNotification(
    val type: RideStep,
    val title: CharSequence = "",
    val infoIcon: Boolean = false,
    val timer: Long? = null,
    val description: String? = ""
)
