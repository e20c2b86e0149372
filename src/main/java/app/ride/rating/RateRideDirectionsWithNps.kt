/*
 * Offers the same rating-screen navigation actions as RateRideDirections through RatingActions. It
 * adds one more action, toward the NPS extra-question screen.
 */
package app.ride.rating

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.ride.navigation.RatingActions
import app.ride.navigation.ViewIds

public class RateRideDirectionsWithNps private constructor() {
  public companion object {
    public fun actionSafetyWithShareDialog(rideId: String?): NavDirections =
        RatingActions.actionSafetyWithShareDialog(rideId)

    public fun actionRateRide(rate: Int, rideId: String): NavDirections =
        RatingActions.actionRateRide(rate, rideId)

    /**
     * This action takes no arguments, so a plain ActionOnlyNavDirections with the action id is
     * enough.
     */
    public fun actionOpenNpsExtraQuetion(): NavDirections =
        ActionOnlyNavDirections(ViewIds.actionOpenNpsExtraQuetion)

    public fun actionAppStoreRating(): NavDirections = RatingActions.actionAppStoreRating()
  }
}
