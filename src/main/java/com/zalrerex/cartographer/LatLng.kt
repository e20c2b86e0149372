package com.zalrerex.cartographer

import java.io.Serializable

/** A point on the map, in degrees. Serializable so camera positions and bounds can be saved. */
data class LatLng(
	val latitude: Double,
	val longitude: Double
) : Serializable
