package app.mapobject

import android.graphics.Bitmap
import com.zalrerex.cartographer.Anchor
import com.zalrerex.cartographer.LatLng

/** One icon drawn at each of [markers]. */
interface Marker : Overlay {
    var rotation: Float?
    var anchor: Anchor
    var icon: Bitmap
    var markers: List<LatLng>
}
