/*
 * Small helpers for a ride's prebook id, Gaussian sampling and coordinate offsetting.
 */
package ride2

import java.util.Random

import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideTag

/**
 * Returns null when tags is null or holds no Prebook tag; the first match wins.
 */
internal val Ride.preBookId: String? get() = tags?.find { it is RideTag.Prebook }?.let { (it as RideTag.Prebook).prebookId }

/**
 * For example, a draw of 0.5 with mean 5.0 and std 2.0 gives 6.0.
 */
internal fun Random.normal(mean: Double = 0.0, std: Double = 1.0) = this.nextGaussian() * std + mean

/**
 * Adds first to latitude and second to longitude, with no clamping.
 */
operator fun Coordinates.plus(point: Pair<Double, Double>) = Coordinates(latitude + point.first, longitude + point.second)
