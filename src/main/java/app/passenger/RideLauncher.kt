package app.passenger

import android.app.Activity
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition

interface RideLauncher {
    fun openRide(activity: Activity)

    /** Leaves the ride for home; a non-null [deepLinkDefinition] is handled there. */
    fun rideToHome(activity: Activity, deepLinkDefinition: DeepLinkDefinition?)
}
