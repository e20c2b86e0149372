package locations

import com.zalrerex.cartographer.LatLng

/** A place marked on the ride preview map, with the title and subtitle its label shows. */
data class LocationLabel(
    val position: LatLng,
    val title: String,
    val subTitle: String? = null
)
