/*
 * Holds a shared activity counter; isInBackground reports true whenever the counter is zero or
 * negative.
 */
package taxi.tap30.passenger

import android.app.Application

abstract class PassengerApplicationCore : Application(), Application.ActivityLifecycleCallbacks {
    companion object {
        var activityCount: Int = 0

        fun isInBackground(): Boolean {
            return (activityCount <= 0)
        }
    }
}
