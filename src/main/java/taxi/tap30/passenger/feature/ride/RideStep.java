/*
 * Enumerates seven ride steps, and isLine splits them into two groups.
 */
package taxi.tap30.passenger.feature.ride;

import kotlin.collections.CollectionsKt;

public enum RideStep {
    CalleVel,
    ShowUp,
    DriverToUserOrigin,
    DriverToPassengerOrigin,
    DriverToUserDestination,
    DriverToPassengerDestination,
    DriverWaiting;

    /**
     * True for every step except CalleVel and ShowUp.
     */
    public final boolean isLine() {

        // Membership is a linear scan of a five-element list built anew on each call.
        return (CollectionsKt.listOf(new RideStep [] {
                RideStep.DriverToUserOrigin,
                RideStep.DriverToPassengerOrigin,
                RideStep.DriverToUserDestination,
                RideStep.DriverToPassengerDestination,
                RideStep.DriverWaiting }
        )).contains(this);

    }
}
