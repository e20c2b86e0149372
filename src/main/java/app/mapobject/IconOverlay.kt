/*
 * Describes an icon drawn at one or more map positions. It keeps rotation, anchor, visibility,
 * bitmap and positions locally and copies each write to the attached marker delegate. Both
 * secondary constructors feed the primary one.
 */
package app.mapobject

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.zalrerex.cartographer.Anchor
import com.zalrerex.cartographer.LatLng

/**
 * removeImageOnDetach defaults to true exactly when imageId is null, so an unnamed image is marked
 * for removal and a named one is not.
 */
class IconOverlay(
    icon: Bitmap,
    markers: List<LatLng>,
    val imageId: String? = null,
    val removeImageOnDetach: Boolean = imageId == null
) : DelegatingOverlay<Marker>(), Marker {
    /**
     * Decodes the icon bitmap from a drawable resource of the given context before calling the
     * primary constructor.
     */
    constructor(
        context: Context,
        iconResource: Int,
        markers: List<LatLng>,
        imageId: String? = null,
        removeImageOnDetach: Boolean = imageId == null
    ) : this(BitmapFactory.decodeResource(context.resources, iconResource), markers, imageId, removeImageOnDetach)

    /**
     * The array form copies the positions into a list.
     */
    constructor(
        icon: Bitmap,
        markers: Array<LatLng>,
        imageId: String? = null,
        removeImageOnDetach: Boolean = imageId == null
    ) : this(icon, markers.toMutableList(), imageId, removeImageOnDetach)

    override var rotation: Float? = null
        set(value) {
            field = value
            delegate?.rotation = value
        }

    override var anchor: Anchor = Anchor.ANCHOR_BOTTOM
        set(value) {
            field = value
            delegate?.anchor = value
        }

    override var visible: Boolean = true
        set(value) {
            field = value
            delegate?.visible = value
        }

    override var icon: Bitmap = icon
        set(value) {
            field = value
            delegate?.icon = value
        }

    /**
     * Stores a copy of the constructor's list, so later changes to the caller's list do not reach
     * this overlay, while a list assigned through the setter is stored and forwarded as given.
     */
    override var markers: List<LatLng> = markers.toMutableList()
        set(value) {
            field = value
            delegate?.markers = value
        }
}
