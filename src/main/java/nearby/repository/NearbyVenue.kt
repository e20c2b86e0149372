/*
 * Venue record that decodes its encoded-polyline geometry into cartographer LatLng points, or none
 * when the geometry is null, and locates its selected entrance in the list.
 */
package nearby.repository

import androidx.annotation.Keep
import com.zalrerex.cartographer.LatLng
import com.google.maps.android.PolyUtil

@Keep
data class NearbyVenue(
    val id: String,
    val name: String,
    val geometry: String?,
    val entrances: List<NearbyEntrance>,
    val selectedEntrance: NearbyEntrance
) {
    fun polygon(): List<LatLng> {
        return geometry?.let { encodedPath ->
            PolyUtil.decode(encodedPath).map { point ->
                LatLng(point.latitude, point.longitude)
            }
        } ?: emptyList()
    }

    /**
     * Matches by id, not by equality; the first match wins and -1 means none, e.g. ids [a, b] with
     * selected b gives 1.
     */
    fun getSelectedEntranceIndex(): Int {
        for ((index, entrance) in entrances.withIndex()) {
            if (entrance.id == selectedEntrance.id) {
                return index
            }
        }
        return -1
    }
}
