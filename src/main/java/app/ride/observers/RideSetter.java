/*
 * Contract for supplying the current ride to whoever keeps it.
 */
package app.ride.observers;

import taxi.tap30.passenger.domain.entity.Ride;

public interface RideSetter {
    void setRide(Ride ride);
}
