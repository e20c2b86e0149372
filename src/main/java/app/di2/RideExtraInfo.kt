/*
 * Extra ride info is shown only for rides whose service key matches the LINE category's name.
 */
package app.di2

import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideExtraInfo
import taxi.tap30.passenger.domain.entity.ServiceCategoryType

fun RideExtraInfo.shouldShowRideExtraInfo(ride: Ride) =
    ride.serviceKey == ServiceCategoryType.LINE.name
