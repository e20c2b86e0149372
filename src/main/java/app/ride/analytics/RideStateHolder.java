/*
 * Holds the current ride: reads come as observable LiveData, writes go through setRide.
 */
package app.ride.analytics;

import androidx.lifecycle.LiveData;

import taxi.tap30.passenger.domain.entity.Ride;

public interface RideStateHolder {
    LiveData<Ride> getRide();

    void setRide(Ride ride);
}
