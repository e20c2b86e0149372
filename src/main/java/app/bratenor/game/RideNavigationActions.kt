/*
 * Wraps RideDialogActions so ride screens can get NavDirections for home, rating, the BrateNor and
 * GallaRo screens, the cancel dialogs and the urgent price dialog; each method returns the
 * callee's result without changing any argument. Nothing is stored, as all members are companion
 * functions.
 */
package app.bratenor.game

import androidx.navigation.NavDirections
import app.ride.navigation.RideDialogActions
import taxi.tap30.passenger.domain.entity.Ride
import java.io.Serializable

class RideNavigationActions {
    companion object {
        /**
         * Arguments are forwarded positionally; three of them are Boolean, so a change in either
         * parameter order would still compile but swap flags.
         */
        fun actionOpenBrateNor(
            state: Int,
            isFromHome: Boolean,
            isPrePay: Boolean,
            isLastActiveRideCancelled: Boolean,
            ride: Ride
        ): NavDirections {
            return RideDialogActions.actionOpenBrateNor(
                state,
                isFromHome,
                isPrePay,
                isLastActiveRideCancelled,
                ride
            )
        }
        fun actionOpenHome(): NavDirections {
            return RideDialogActions.actionOpenHome()
        }
        fun actionOpenGallaRoScreen(): NavDirections {
            return RideDialogActions.actionOpenGallaRoScreen()
        }
        fun actionOpenRate(): NavDirections {
            return RideDialogActions.actionOpenRate()
        }
        fun openCancelRideDialog(
            rideId: String,
            cancellationReasonOptions: Serializable?
        ): NavDirections {
            return RideDialogActions.openCancelRideDialog(rideId, cancellationReasonOptions)
        }
        /**
         * Unlike openCancelRideDialog, the reason here is a non-nullable Serializable, so a null
         * cannot reach the callee.
         */
        fun openCancellationRideReasonInfo(
            rideId: String,
            cancellationReason: Serializable
        ): NavDirections {
            return RideDialogActions.openCancellationRideReasonInfo(
                rideId,
                cancellationReason
            )
        }
        fun openUrgentRidePriceDialog(oldPrice: Long, newPrice: Long): NavDirections {
            return RideDialogActions.openUrgentRidePriceDialog(oldPrice, newPrice)
        }
    }
}
