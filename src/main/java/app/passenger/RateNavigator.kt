package app.passenger

import android.app.Activity
import taxi.tap30.passenger.domain.entity.RideId

/**
 * Opens the rating of a finished ride, and leaves the rating for home.
 */
interface RateNavigator {
    fun openRate(activity: Activity, rideId: RideId)
    fun rateToHome(activity: Activity)
}
