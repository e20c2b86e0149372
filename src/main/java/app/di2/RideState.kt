/*
 * A closed set of ride screen states, where two of the three carry a Ride.
 */
package app.di2

import taxi.tap30.passenger.domain.entity.Ride

sealed class RideState {
    object IdleState : RideState()
    data class BrateNor(val ride: Ride): RideState()
    data class Rating(val ride: Ride): RideState()
}
