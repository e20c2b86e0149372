/*
 * Implements the CancellationNavigator contract by opening the cancellation reason screen for a
 * given ride inside a FragmentActivity.
 */
package app.cancelride

import android.app.Activity
import api.models.CancellationNavigator
import deeplink.AppDestination
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.domain.entity.CancellationReason

class CancelRideNavigator : CancellationNavigator {
    override fun openCancellationRidePenalty_EL_VXLI(
        activity: Activity,
        rideId: String,
        cancellationReason: CancellationReason
    ) {
        // The ride id and the chosen reason are handed over wrapped in
        // AppDestination.CancellationRideReason.
        FragmentActivity.showFragment(
            activity,
            AppDestination.CancellationRideReason(
                rideId,
                cancellationReason
            )
        )
    }
}
