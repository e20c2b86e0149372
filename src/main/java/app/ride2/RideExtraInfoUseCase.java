/*
 * Abstract AsyncUseCase typed with Unit and a Pair of Ride and RideExtraInfo; subclasses supply
 * the work.
 */
package app.ride2;

import app.coroutine.AsyncUseCase;

import taxi.tap30.passenger.domain.entity.Ride;
import taxi.tap30.passenger.domain.entity.RideExtraInfo;

import kotlin.Pair;
import kotlin.Unit;

public abstract class RideExtraInfoUseCase extends AsyncUseCase<Unit, Pair<? extends Ride, ? extends RideExtraInfo>> {
}
