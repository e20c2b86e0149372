/*
 * Contract for handing a new ride extra info value to its holder.
 */
package app.ride.observers;

import taxi.tap30.passenger.domain.entity.RideExtraInfo;

public interface RideExtraInfoSetter {

    void setRideExtraInfo(RideExtraInfo rideExtraInfo);
}
