/*
 * Holds an optional description and an optional receiver for a ride request.
 */
package app.res

import taxi.tap30.passenger.domain.entity.ReceiverInfo

data class UserRideRequestOption(
    val description: String?,
    val receiver: ReceiverInfo?,
)
