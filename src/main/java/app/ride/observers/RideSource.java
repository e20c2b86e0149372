package app.ride.observers;

import taxi.tap30.passenger.domain.entity.Ride;

import ym.r0_2;

/**
 * Exposes the current ride as an observable state.
 */
public interface RideSource {

    r0_2<Ride> getRide();
}
