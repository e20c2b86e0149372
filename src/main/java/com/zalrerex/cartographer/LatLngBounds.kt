/*
 * Immutable latitude/longitude box whose longitude range wraps across 180° when the southwest
 * longitude is greater than the northeast one. The box grows through including, which widens
 * latitude by min/max and extends longitude toward the nearer side. Builder starts from a single
 * point and repeats including for each further point.
 */
package com.zalrerex.cartographer

import java.io.Serializable
import kotlin.math.max
import kotlin.math.min

data class LatLngBounds(
	val southwest: LatLng,
	val northeast: LatLng
) : Serializable {

	/**
	 * Returns a new box and leaves this one unchanged. Example: west 10, east 20 and point 30 give
	 * westDistance 340 and eastDistance 10, so east becomes 30.
	 */
	fun including(latLng: LatLng): LatLngBounds {
		val newSouth = min(southwest.latitude, latLng.latitude)
		val newNorth = max(northeast.latitude, latLng.latitude)
		val newWest: Double
		val newEast: Double
		when {
			containsLongitude(latLng.longitude) -> {
				newWest = southwest.longitude
				newEast = northeast.longitude
			}
			westDistance(southwest.longitude, latLng.longitude) < eastDistance(
				northeast.longitude,
				latLng.longitude
			) -> {
				newWest = latLng.longitude
				newEast = northeast.longitude
			}
			else -> {
				newWest = southwest.longitude
				newEast = latLng.longitude
			}
		}
		return LatLngBounds(
			LatLng(newSouth, newWest),
			LatLng(newNorth, newEast)
		)
	}

	private fun containsLongitude(longitude: Double): Boolean {
		return when {
			southwest.longitude <= northeast.longitude -> {
				longitude in southwest.longitude..northeast.longitude
			}
			else -> {
				// Bounds crosses 180°.
				southwest.longitude <= longitude ||
						longitude <= northeast.longitude
			}
		}
	}

	/**
	 * Degrees travelled westward from west to reach lng, in the range 0 until 360.
	 */
	private fun westDistance(west: Double, lng: Double): Double {
		return (west - lng + 360.0) % 360.0
	}

	private fun eastDistance(east: Double, lng: Double): Double {
		return (lng - east + 360.0) % 360.0
	}

	fun getNorthWest() = LatLng(northeast.latitude,southwest.longitude)
	fun getSouthEast() = LatLng(southwest.latitude,northeast.longitude)

	/**
	 * Returns the center of this bounding box.
	 */
	val center: LatLng
		get() {
			val lat = (southwest.latitude + northeast.latitude) / 2
			val neLng = northeast.longitude
			val swLng = southwest.longitude
			// A wrapping box adds 360 to the sum, so southwest 170 and northeast -170 give a
			// center longitude of 180.
			val lng = if (swLng <= neLng) (neLng + swLng) / 2 else (neLng + swLng + 360) / 2
			return LatLng(lat, lng)
		}

	class Builder {
		/**
		 * Unset until the first including call, so calling build() before that throws.
		 */
		private lateinit var latLngBounds: LatLngBounds

		fun including(latLng: LatLng): Builder {
			latLngBounds =
				if (::latLngBounds.isInitialized) latLngBounds.including(latLng)
				else LatLngBounds(latLng, latLng)
			return this
		}

		fun build() = latLngBounds
	}
}
