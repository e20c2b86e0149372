package api.models;

import android.app.Activity;

import taxi.tap30.passenger.domain.entity.CancellationReason;

/**
 * Navigation into the cancellation flow of one ride.
 */
public interface CancellationNavigator {
    /**
     * opens the cancellation ride penalty screen.
     * @param source the source activity.
     * @param rideId the id of the ride.
     * @param cancellationReason the reason of cancellation of ride.
     */
    void openCancellationRidePenalty_EL_VXLI(final Activity source, final String rideId, final CancellationReason cancellationReason);
}
