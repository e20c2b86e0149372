package app.ride.observers;

import taxi.tap30.passenger.domain.entity.RideStatusV22;

import bm.d_2;

/**
 * Fetches the status of the ride with the given id as a suspending call.
 */
public interface RideStatusFetcher {

    Object execute(String rideId, d_2<? super RideStatusV22> continuation);
}
