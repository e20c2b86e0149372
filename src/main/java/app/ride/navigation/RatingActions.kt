/*
 * Builds NavDirections for the rating flow: a ride rating move that carries the chosen rate and
 * ride id, a safety dialog move that carries an optional origin string, and an app store rating
 * move with no arguments. Each is made through a companion factory.
 */
package app.ride.navigation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class RatingActions {

    data class ActionSafetyWithShareDialog(
        val fromWhere: String?
    ) : NavDirections {
        override val actionId: Int = ViewIds.action_safety_with_share_dialog
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // A null fromWhere is stored as a null string under its key, so the receiver must
                // accept null.
                bundle.putString("fromWhere", this.fromWhere)
                return bundle
            }
    }

    data class ActionRateRide(
        val rate: Int,
        val rideId: String
    ) : NavDirections {
        override val actionId: Int = ViewIds.action_rate_ride
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The rate is passed through unchanged, with no range check.
                bundle.putInt("rate", this.rate)
                bundle.putString("rideId", this.rideId)
                return bundle
            }
    }

    companion object {
        fun actionAppStoreRating(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.action_app_store_rating)
        }

        fun actionRateRide(rate: Int, rideId: String): NavDirections {
            return ActionRateRide(rate, rideId)
        }

        fun actionSafetyWithShareDialog(fromWhere: String?): NavDirections {
            return ActionSafetyWithShareDialog(fromWhere)
        }
    }
}
