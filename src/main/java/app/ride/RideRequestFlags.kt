/*
 * Exposes one flag, computed on each call by passing the app config store's current config to
 * isRideRequestRedesignOn.
 */
package app.ride

import appconfig.AppConfigDataStore
import taxi.tap30.passenger.domain.entity.isRideRequestRedesignOn
import viewmodel.base.BaseViewModel

class RideRequestFlags(
    private val appConfigDataStore: AppConfigDataStore
) : BaseViewModel() {

    fun isRideRequestRedesign(): Boolean {
        return isRideRequestRedesignOn(appConfigDataStore.currentAppConfig)
    }
}
