package app.passenger

import android.app.Activity
import taxi.tap30.passenger.domain.entity.RideId

interface RateNavigator {
    fun openRate(activity: Activity, rideId: RideId)

    fun rateToHome(activity: Activity)
}
