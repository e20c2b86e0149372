package app.mapobject

import com.zalrerex.cartographer.LatLng

/** A filled area bounded by [nodes]. */
interface Polygon2 : Overlay {
    var geodesic: Boolean?
    var fillColor: Int?
    var strokeColor: Int?
    var strokeWidth: Float?
    var nodes: List<LatLng>
}
