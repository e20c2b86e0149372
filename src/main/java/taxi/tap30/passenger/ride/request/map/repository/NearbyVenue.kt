package taxi.tap30.passenger.ride.request.map.repository

import androidx.annotation.Keep
import com.zalrerex.cartographer.LatLng
import com.google.maps.android.PolyUtil as PolyUtil

/**
 * Kept so shrinking leaves geometry and entrances matching the payload names.
 */
@Keep
data class NearbyVenue(
    val id: String,
    val name: String,
    /**
     * encoded geometry string of this venue's polygon
     */
    val geometry: String?,
    val entrances: List<NearbyEntrance>
) {

    /**
     * Calculates the representable polygon of this venue, empty when there is no geometry
     */
    fun polygon(): List<LatLng> = geometry
        ?.let { PolyUtil.decode(it).map { LatLng(it.latitude, it.longitude) } }
        .orEmpty()

}
