package taxi.tap30.passenger.domain.entity

/**
 * The constructor is private, so no code outside this class can build an instance.
 */
data class UrgentRidePrice private constructor(
        val rideId: RideId,
        val urgentRidePrice: Long
)
