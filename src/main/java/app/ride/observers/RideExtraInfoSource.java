/*
 * Contract exposing ride extra info as a flow of values.
 */
package app.ride.observers;

import taxi.tap30.passenger.domain.entity.RideExtraInfo;

import kotlinx.coroutines.flow.Flow;

public interface RideExtraInfoSource {

    Flow<RideExtraInfo> getRideExtraInfo();
}
