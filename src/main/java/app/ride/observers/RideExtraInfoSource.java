package app.ride.observers;

import taxi.tap30.passenger.domain.entity.RideExtraInfo;

import ym.i_2;

/**
 * Exposes the ride's extra info as a stream of values.
 */
public interface RideExtraInfoSource {

    i_2<RideExtraInfo> getRideExtraInfo();
}
