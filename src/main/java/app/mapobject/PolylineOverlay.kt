/*
 * Keeps a polyline's colour, caps, geodesic flag, dash pattern, gradient, nodes and width, and
 * forwards each assignment to the attached delegate. Only the width takes a constructor value; the
 * optional styles start as null and the nodes as an empty list.
 */
package app.mapobject

import com.zalrerex.cartographer.LatLng

class PolylineOverlay(private val initialLineWidth: Float) : DelegatingOverlay<Polyline>(), Polyline {
    override var color: Int? = null
        set(value) {
            field = value
            delegate?.color = value
        }

    override var startCap: LineCap? = null
        set(value) {
            field = value
            delegate?.startCap = value
        }

    override var endCap: LineCap? = null
        set(value) {
            field = value
            delegate?.endCap = value
        }

    override var geodesic: Boolean? = null
        set(value) {
            field = value
            delegate?.geodesic = value
        }

    /**
     * The array is stored and passed on by reference, so editing its elements afterwards bypasses
     * this setter and is not forwarded.
     */
    override var lineDashArray: Array<PatternItem2>? = null
        set(value) {
            field = value
            delegate?.lineDashArray = value
        }

    override var lineGradient: List<Pair<Float, Int>>? = null
        set(value) {
            field = value
            delegate?.lineGradient = value
        }

    override var nodes: List<LatLng> = listOf()
        set(value) {
            field = value
            delegate?.nodes = value
        }

    override var lineWidth: Float = initialLineWidth
        set(value) {
            field = value
            delegate?.lineWidth = value
        }
}
