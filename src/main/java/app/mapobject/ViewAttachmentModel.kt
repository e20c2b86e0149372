package app.mapobject

import com.zalrerex.cartographer.LatLng

/** An Android view kept over the map at [location]. */
interface ViewAttachmentModel : Overlay {
    val view: ViewOverlay
    var location: LatLng
}
