/*
 * Holds a map position with its title and id; as a data class, equality compares all three.
 */
package app.location

import com.zalrerex.cartographer.LatLng

data class LocationWithTitle(
  val position: LatLng,
  val title: String,
  val id: String,
)
