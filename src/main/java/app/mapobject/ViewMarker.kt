/*
 * Places an Android view overlay at a map location, storing z-index, alpha, visibility and
 * location and forwarding each change to the attached delegate. Unlike the base class, z-index
 * starts as null instead of 0f.
 */
package app.mapobject

import com.zalrerex.cartographer.LatLng

class ViewMarker(
    location: LatLng,
    override val view: ViewOverlay
) : DelegatingOverlay<ViewAttachmentModel>(), ViewAttachmentModel {
    private var currentZIndex: Float? = null
    override var zIndex: Float?
        get() = currentZIndex
        set(value) {
            currentZIndex = value
            delegate?.zIndex = value
        }
    private var currentAlpha: Float = 1f
    override var alpha: Float
        get() = currentAlpha
        set(value) {
            currentAlpha = value
            delegate?.alpha = value
        }
    /**
     * Its own backing field keeps visibility set before a delegate is attached, which the base
     * property would drop.
     */
    override var visible: Boolean = true
        set(value) {
            field = value
            delegate?.visible = value
        }

    override var location: LatLng = location
        set(value) {
            field = value
            delegate?.location = value
        }
}
