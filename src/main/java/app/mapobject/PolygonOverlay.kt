/*
 * Keeps a polygon's geodesic flag, fill and stroke colours, stroke width and node list, and copies
 * every assignment onto the attached delegate. Visibility, alpha and z-index come from the base
 * class.
 */
package app.mapobject

import com.zalrerex.cartographer.LatLng

class PolygonOverlay : DelegatingOverlay<Polygon2>(), Polygon2 {
    override var geodesic: Boolean? = null
        set(value) {
            field = value
            delegate?.geodesic = value
        }

    override var fillColor: Int? = null
        set(value) {
            field = value
            delegate?.fillColor = value
        }

    override var strokeColor: Int? = null
        set(value) {
            field = value
            delegate?.strokeColor = value
        }

    override var strokeWidth: Float? = null
        set(value) {
            field = value
            delegate?.strokeWidth = value
        }

    /**
     * Nodes start as an empty list rather than null.
     */
    override var nodes: List<LatLng> = listOf()
        set(value) {
            field = value
            delegate?.nodes = value
        }
}
