/*
 * Measures the distance between two coordinates using the distanceTo extension.
 */
package app.map

import app.util3.distanceTo
import com.zalrerex.cartographer.LatLng

class DistanceCalculator {

    fun execute(first: LatLng, second: LatLng): Float {

        return first.distanceTo(second)
    }
}
