/*
 * Returns true only when the ride's service enables the URGENT feature, the global urgent config
 * is enabled, and the ride does not already carry an urgent tag.
 */
package app.ride4

import app.remote.AppConfigService
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideTag

class UrgentRideUseCase(
    private val appRepository: AppConfigService,
) {
    private fun Ride.hasUrgentTag(): Boolean {
        return tags.orEmpty().any { it is RideTag.Urgent }
    }

    fun execute(ride: Ride): Boolean {
        val urgentConfig = appRepository
            .getCachedAppConfig()
            ?.getServiceConfigForServiceKey(ride.serviceKey)
            ?.featuresConfig
            ?.let {
                // Rides with more than one destination read the multi-destination map; a missing
                // entry or a missing config yields false.
                val rideServiceUrgent =
                    if (ride.destinations.size > 1) it.multiDestination["URGENT"]
                    else it.singleDestination["URGENT"]
                return@let rideServiceUrgent?.isEnable
            } ?: false

        // The global urgent config is only read when the service allows urgent rides.
        val isUrgentEnabled = urgentConfig && (appRepository.getCachedAppConfig()?.urgentConfig?.enabled ?: false)
        return isUrgentEnabled && !ride.hasUrgentTag()
    }
}
