/*
 * Serializable flags for traffic and my-location display, all off by default.
 */
package app.map3

import java.io.Serializable

data class MapParams(
    val trafficEnabled: Boolean = false,
    val myLocationIconEnabled: Boolean = false,
    val myLocationButtonEnabled: Boolean = false,
) : Serializable
