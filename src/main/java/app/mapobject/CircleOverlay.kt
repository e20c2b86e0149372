/*
 * Holds a circle's fill colour, centre, radius, visibility and opacity in its own fields. Each
 * setter stores the value and, when a delegate is attached, passes it on. With no delegate, the
 * value is only stored.
 */
package app.mapobject

import com.zalrerex.cartographer.LatLng

class CircleOverlay(
    radius: Double,
    marker: LatLng,
    fillColor: Int? = null,
    alpha: Float? = null,
    visible: Boolean = true,
) : DelegatingOverlay<Circle>(), Circle {
    override var fillColor: Int? = fillColor
        set(value) {
            field = value
            delegate?.fillColor = value
        }
    private var center: LatLng = marker
    override var marker: LatLng
        get() = center
        set(value) {
            center = value
            delegate?.marker = value
        }
    override var radius: Double = radius
        set(value) {
            field = value
            delegate?.radius = value
        }
    /**
     * Overrides the base visible, which has no backing field, so that visibility set before a
     * delegate exists is remembered here.
     */
    override var visible: Boolean = visible
        set(value) {
            field = value
            delegate?.visible = value
        }
    /**
     * A null alpha argument defaults to fully opaque, 1f.
     */
    private var currentAlpha: Float = alpha ?: 1f
    override var alpha: Float
        get() = currentAlpha
        set(value) {
            currentAlpha = value
            delegate?.alpha = value
        }
}
