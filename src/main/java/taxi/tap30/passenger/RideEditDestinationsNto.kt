/*
 * Serializable bundle of an edit-search request with the camera position, optional origin,
 * remaining destinations and optional button title.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import com.zalrerex.cartographer.LatLng
import java.io.Serializable

@Keep
data class RideEditDestinationsNto(
    val request: EditSearchRequest,
    val camera: LatLng,
    val origin: LatLng?,
    val otherDestinations: List<LatLng>,
    val buttonTitle: String? = null
) : Serializable
