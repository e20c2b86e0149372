/*
 * Serializable camera state: target point, zoom, tilt and bearing values.
 */
package com.zalrerex.cartographer

import java.io.Serializable

data class CameraPosition(
	val target: LatLng,
	val zoom: Float,
	val tilt: Float,
	val bearing: Float
) : Serializable
