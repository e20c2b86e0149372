/*
 * An image view used as a map marker that animates to a screen point and centres itself there,
 * with an optional rotation to an absolute angle. Centring depends on size, which the invoke
 * factory sets to match the square layout params.
 */
package taxi.tap30.passenger.ui.marker

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.zalrerex.cartographer.LatLng

class MarkerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    var size: Int = 0

    var currentPosition: Point? = null

    var currentLocation: LatLng? = null
        private set

    fun setPosition(
        position: Point,
        location: LatLng,
        rotation: Float? = null,
        duration: Long = 1000,
        animate: Boolean = true
    ) {
        currentLocation = location

        // Translate marker to center.
        var originX = position.x - size / 2f
        // Moves the view's top-left corner back by half the size so the marker's centre lands on
        // the point. For example, size 40 at (100, 200) gives an origin of (80, 180).
        var originY = position.y - size / 2f

        val shouldRotate = rotation != null
        // rotationBy is relative, so the target angle is turned into a delta from the current
        // rotation. A target of 90 from 30 gives 60, and a null rotation leaves the angle
        // unchanged.
        val rotationDelta =
            if (shouldRotate) {
                rotation!! - this.rotation
            } else {
                0f
            }

        animate().apply {
            x(originX)
            y(originY)
            rotationBy(rotationDelta)
            // With animate set to false, the duration is 0 and the marker jumps straight to the
            // target.
            setDuration(if (animate) duration else 0L)
        }.start()
    }

    companion object {
        /**
         * The size is kept equal to the layout width and height so that the centring in
         * setPosition matches the drawn size.
         */
        operator fun invoke(context: Context, markerSize: Int): MarkerView =
            MarkerView(context)
                .apply {
                    layoutParams = ViewGroup.LayoutParams(
                        markerSize,
                        markerSize
                    )
                    this.size = markerSize
                }
    }
}
