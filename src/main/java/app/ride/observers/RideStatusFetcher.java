/*
 * Java form of a suspend function that fetches a ride's status by id.
 */
package app.ride.observers;

import taxi.tap30.passenger.domain.entity.RideStatusV22;

import kotlin.coroutines.Continuation;

public interface RideStatusFetcher {

    /**
     * Returns either the status or COROUTINE_SUSPENDED; in the second case the result arrives
     * later through the continuation.
     */
    Object execute(String rideId, Continuation<? super RideStatusV22> continuation);
}
