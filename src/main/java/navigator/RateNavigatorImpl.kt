package navigator

import android.app.Activity
import app.passenger.RateNavigator
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.domain.entity.RideId

/**
 * Rating lives in the main screen's navigation: from there it is opened in place; from another
 * screen the main screen is opened at home.
 */
class RateNavigatorImpl : RateNavigator {

    override fun openRate(activity: Activity, rideId: RideId) {
        if (activity is RateNavigator) activity.openRate(activity, rideId)
        else MainActivity.startHome(activity, null, goToHome = true)
    }

    override fun rateToHome(activity: Activity) {
        if (activity is RateNavigator) activity.rateToHome(activity)
        else MainActivity.startHome(activity, null, goToHome = true)
    }
}
