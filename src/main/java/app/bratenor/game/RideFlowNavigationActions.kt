/*
 * Builds NavDirections for ride-flow destinations (home, rate, the BrateNor and GallaRo screens,
 * ride cancellation and the urgent price dialog) by passing each call's arguments unchanged to
 * RideDialogActions. The methods live in the companion object and hold no state, so they can be
 * called in any order.
 */
package app.bratenor.game

import androidx.navigation.NavDirections
import app.ride.navigation.RideDialogActions
import taxi.tap30.passenger.domain.entity.Ride
import java.io.Serializable

class RideFlowNavigationActions {
    companion object {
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
        /**
         * cancellationReasonOptions may be null and is forwarded as is, while
         * openCancellationRideReasonInfo below requires a non-null reason.
         */
        fun openCancelRideDialog(
            rideId: String,
            cancellationReasonOptions: Serializable?
        ): NavDirections {
            return RideDialogActions.openCancelRideDialog(rideId, cancellationReasonOptions)
        }
        fun openCancellationRideReasonInfo(
            rideId: String,
            cancellationReason: Serializable
        ): NavDirections {
            return RideDialogActions.openCancellationRideReasonInfo(
                rideId,
                cancellationReason
            )
        }
        /**
         * Both prices are forwarded as given; no check on how they relate is made here.
         */
        fun openUrgentRidePriceDialog(oldPrice: Long, newPrice: Long): NavDirections {
            return RideDialogActions.openUrgentRidePriceDialog(oldPrice, newPrice)
        }
    }
}
