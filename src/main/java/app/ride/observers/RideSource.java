/*
 * Contract exposing the ride as a state flow, which always has a current value.
 */
package app.ride.observers;

import taxi.tap30.passenger.domain.entity.Ride;

import kotlinx.coroutines.flow.StateFlow;

public interface RideSource {

    StateFlow<Ride> getRide();
}
