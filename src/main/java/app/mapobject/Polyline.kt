package app.mapobject

import com.zalrerex.cartographer.LatLng

/** A line through [nodes]; a gradient, when set, takes the place of the plain colour. */
interface Polyline : Overlay {
    var color: Int?
    var startCap: LineCap?
    var endCap: LineCap?
    var geodesic: Boolean?
    var lineDashArray: Array<PatternItem2>?
    var lineGradient: List<Pair<Float, Int>>?
    var nodes: List<LatLng>
    var lineWidth: Float
}
