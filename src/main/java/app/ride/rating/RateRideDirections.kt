/*
 * Exposes the navigation actions of the ride rating screen. Each one delegates to the shared
 * RatingActions builders, so its directions match those of the NPS variant.
 */
package app.ride.rating

import androidx.navigation.NavDirections
import app.ride.navigation.RatingActions

public class RateRideDirections private constructor() {
  public companion object {
    public fun actionSafetyWithShareDialog(rideId: String?): NavDirections =
        RatingActions.actionSafetyWithShareDialog(rideId)

    public fun actionRateRide(rate: Int, rideId: String): NavDirections =
        RatingActions.actionRateRide(rate, rideId)

    public fun actionAppStoreRating(): NavDirections = RatingActions.actionAppStoreRating()
  }
}
