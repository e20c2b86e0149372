/*
 * Adds helpers to compare LatLng positions by direction, convert an Android Location into a
 * LatLng, and format one as "lat,lng". The distance helpers build two temporary
 * android.location.Location objects and return Location.distanceTo, which is in meters.
 */
package app.util3

import android.location.Location
import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.domain.entity.Coordinates

@Suppress("unused")
fun LatLng.isToNorthOf(another: LatLng): Boolean {
    // The comparison is strict, so equal latitudes return false, as equal longitudes do in
    // isToEastOf.
    return latitude > another.latitude
}

@Suppress("unused")
fun LatLng.isToEastOf(another: LatLng): Boolean {
    return longitude > another.longitude
}

@Suppress("unused")
fun Location.toLatLng() = LatLng(latitude, longitude)

@Suppress("unused")
fun LatLng.distanceTo(location: LatLng): Float {
    // The provider names "A" and "B" are only labels; only latitude and longitude affect the
    // distance.
    val startPoint = Location("A").apply {
        latitude = this@distanceTo.latitude
        longitude = this@distanceTo.longitude
    }

    val endPoint = Location("B").apply {
        latitude = location.latitude
        longitude = location.longitude
    }

    return startPoint.distanceTo(endPoint)
}

@Suppress("unused")
fun Coordinates.distance(location: Coordinates): Float {
    val startPoint = Location("A").apply {
        this.latitude = this@distance.latitude
        this.longitude = this@distance.longitude
    }

    val endPoint = Location("B").apply {
        this.latitude = location.latitude
        this.longitude = location.longitude
    }

    return startPoint.distanceTo(endPoint)
}

@Suppress("unused")
fun LatLng.toQueryString() = "$latitude,$longitude"
