/*
 * Holds a car's map position with a bearing and a url string.
 */
package app.res

import com.zalrerex.cartographer.LatLng

data class CarMapLocation(
    val location: LatLng,
    val url: String,
    val bearing: Float
)
