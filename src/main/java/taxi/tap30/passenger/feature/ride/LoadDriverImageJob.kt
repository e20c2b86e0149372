/*
 * Publishes the driver's picture URL as Success only when the driver, the profile and the URL are
 * all present.
 */
package taxi.tap30.passenger.feature.ride

import resource.Resource.Success
import taxi.tap30.passenger.domain.entity.Ride

private fun RideViewModel.loadDriverImageJob(ride: Ride) {
    ride.driver.let {
        val profile = it?.profile
        val pictureUrl = profile?.pictureUrl
        val driverProfile =
            if (it != null && profile != null && pictureUrl != null) Success(pictureUrl) else null

        // Equal values are skipped, and a ride without a picture never clears a URL that was
        // already published.
        if (driverImageProfile.value != driverProfile) {
            if (driverProfile != null)
                driverImageProfile.value = driverProfile
        }
    }
}
