package app.ride.observers

/**
 * Null whenever ride.value is null; otherwise that ride's id.
 */
val RideSource.rideId: String? get() = ride.value?.id
