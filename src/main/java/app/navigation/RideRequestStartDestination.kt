/*
 * Picks the navigation graph's start screen and its arguments from the ride-request redesign flag,
 * reading the current app config afresh on each call.
 */
package app.navigation

import android.os.Bundle
import app.passenger.originDestinationId
import app.res.ResourceIds
import appconfig.AppConfigDataStore
import taxi.tap30.passenger.RequestRideNavigationParams
import taxi.tap30.passenger.domain.entity.isRideRequestRedesignOn

class RideRequestStartDestination(
    private val appConfigDataStore: AppConfigDataStore
) : FeatureToggleBase {

    /**
     * When the flag is on, this returns a bundle with a null first argument, an empty list, zero
     * waiting time and no return. Otherwise it returns null, matching the fallback destination.
     */
    override fun startDestinationBundle(): Bundle? {
        val appConfig = appConfigDataStore.getCurrentAppConfig()
        return if (isRideRequestRedesignOn(appConfig)) {
            SelectDestinationScreenArgs(
                params = RequestRideNavigationParams(null, emptyList(), waitingTime = 0, hasReturn = false)
            ).toBundle()
        } else {
            null
        }
    }

    override fun startDestination(): Int {
        val appConfig = appConfigDataStore.getCurrentAppConfig()

        return if (isRideRequestRedesignOn(appConfig)) {
            ResourceIds.select_destination_pre_ride_view
        } else {
            originDestinationId()
        }

    }
}
