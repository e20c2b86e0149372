package app.mapobject

import com.zalrerex.cartographer.LatLng

/** A filled circle of [radius] metres around [marker]. */
interface Circle : Overlay {
    var fillColor: Int?
    var marker: LatLng
    var radius: Double
}
