package app.pricing2

import android.content.Context
import app.util3.vibrateByPattern
import preferences.nonNullStringPref
import preferences.stringPref
import taxi.tap30.passenger.domain.entity.Ride

class RideVibrator(private val context: Context) {

    fun vibrate(ride: Ride) {
        var lastRideVibrateId by stringPref("LAST_RIDE_VIBRATE_ID_v2")
        var lastRideVibrateStatus by nonNullStringPref(
            "LAST_RIDE_VIBRATE_STATUS",
            ""
        )

        // Vibrates when either the ride id or the status name differs from the stored ones, so
        // a status change on the same ride also vibrates.
        if (ride.id.id != lastRideVibrateId || ride.status.name != lastRideVibrateStatus) {

            lastRideVibrateId = ride.id.id
            lastRideVibrateStatus = ride.status.name

            // The pattern is no delay, 200 ms on, 200 ms off, then 200 ms on.
            context.vibrateByPattern(longArrayOf(0, 200, 200, 200))
        }
    }

}
