package app.passenger

import android.app.Activity
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition

/**
 * Opens the ride screen, and leaves a ride for home (with a deep link to handle there, if any).
 */
interface RideLauncher {
    fun openRide(activity: Activity)
    fun rideToHome(activity: Activity, deepLinkDefinition: DeepLinkDefinition?)
}
