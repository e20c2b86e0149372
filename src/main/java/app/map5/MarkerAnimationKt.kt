/*
 * Builds fading map markers for an AbstractMapController, plus a no-op camera callback and a
 * LatLng formatter. Each fade function creates an IconOverlay at one position, drives it with a
 * ValueAnimator from 0 to 1 after startDelay, and starts the animator before returning the
 * overlay. The bitmap variant also redraws a growing, centred copy of its source into the
 * overlay's own bitmap on each frame and can forward events to a caller's listener.
 */
package app.map5

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import app.map3.AbstractMapController
import app.map3.CameraAnimationCallback
import app.mapobject.IconOverlay
import com.zalrerex.cartographer.Anchor
import com.zalrerex.cartographer.LatLng

/**
 * Returns a new callback whose onFinish and onCancel do nothing, for calls that require a
 * CameraAnimationCallback.
 */
fun emptyCallback(): CameraAnimationCallback {
    return object : CameraAnimationCallback {
        override fun onFinish() {
        }

        override fun onCancel() {
        }
    }
}


fun LatLng.pretty():String {
    // Formats with the default locale and five decimals, e.g. 35.7 and 51.4 give "LatLng<35.70000,
    // 51.40000>" in an English locale.
    return  String.format("LatLng<%.5f, %.5f>", this.latitude, this.longitude)
}

/**
 * The overlay shows inputBitmap directly. The canvas draw into a zero-size rect at the center
 * leaves the copy blank, and the animator's update listener fades the overlay's alpha in.
 */
fun AbstractMapController.fadeInCustomMapMarker(bitmapResource: Int,
                                                context: Context,
                                                position: LatLng, duration: Long, startDelay: Long,
                                                anchor: Anchor = Anchor.ANCHOR_CENTER
): IconOverlay {
    val markerAnimator: ValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)

    val inputBitmap = BitmapFactory.decodeResource(context.getResources(), bitmapResource)

    val bitmap = Bitmap.createBitmap(inputBitmap.width, inputBitmap.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    val originalRect = Rect(0, 0, inputBitmap.width, inputBitmap.height)

    val centerX = originalRect.centerX()
    val centerY = originalRect.centerY()
    val scaledRect = RectF()

    markerAnimator.duration = duration
    markerAnimator.startDelay = startDelay

    scaledRect.set(
            centerX.toFloat(), centerY.toFloat(),
            centerX.toFloat(), centerY.toFloat()
    )

    canvas.drawBitmap(inputBitmap, originalRect, scaledRect, null)

    var marker = IconOverlay(inputBitmap, listOf(position))
    marker.anchor = anchor
    // Alpha starts at 0, so the marker stays invisible until the first update after startDelay.
    marker.alpha = 0.0f

    markerAnimator.addUpdateListener { marker.alpha = it.animatedValue as Float }

    // The update listener must be attached before start; the overlay is returned at once, and this
    // function does not place it on the map.
    markerAnimator.start()

    return marker
}


fun AbstractMapController.fadeInCustomMapMarkerBitmap(
        bitmap: Bitmap,
        position: LatLng,
        duration: Long,
        startDelay: Long,
        listener: Animator.AnimatorListener? = null): IconOverlay {

    val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)

    // The overlay shows this blank, same-size bitmap rather than the source, and frames are
    // painted into it as the animation runs.
    val markerBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(markerBitmap)

    val originalRect = Rect(0, 0, bitmap.width, bitmap.height)
    val centerX = originalRect.centerX()
    val centerY = originalRect.centerY()
    val scaledRect = RectF()

    valueAnimator.duration = duration
    valueAnimator.startDelay = startDelay

    var marker = IconOverlay(markerBitmap, listOf(position))
    marker.anchor = Anchor.ANCHOR_CENTER

    // Grows the bitmap from the center and fades the marker in with the animated value
    fun drawScaledFrame(valueAnimator: ValueAnimator) {
        val scale: Float = valueAnimator.animatedValue as Float

        // Half-extents are integer halves of the width and height times the animated value; e.g. a
        // 101x60 source at 0.5, centred at (50, 30), gives 25..75 by 15..45, and at 1.0 gives
        // 0..100 by 0..60.
        scaledRect.set(
                centerX.toFloat() - scale * (originalRect.right / 2),
                centerY.toFloat() - scale * (originalRect.bottom / 2),
                centerX.toFloat() + scale * (originalRect.right / 2),
                centerY.toFloat() + scale * (originalRect.bottom / 2)
        )

        // The canvas is not cleared between frames, so each frame is drawn over the earlier ones.
        canvas.drawBitmap(bitmap, originalRect, scaledRect, null)

        try {
            marker.icon = markerBitmap
            marker.alpha = scale
        } catch (e: Exception) {
            "Error : ${e.message}"
        }
    }

    valueAnimator.addUpdateListener { drawScaledFrame(it) }

    if (listener !=  null) {
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
                listener.onAnimationCancel(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                listener.onAnimationEnd(animation)
                // After the end event is forwarded, all listeners are removed, so the animator no
                // longer holds the marker, the bitmap or the frame closure.
                valueAnimator.removeAllUpdateListeners()
                valueAnimator.removeAllListeners()
            }

            override fun onAnimationRepeat(animation: Animator) {
                listener.onAnimationRepeat(animation)
            }

            override fun onAnimationStart(animation: Animator) {
                listener.onAnimationStart(animation)
            }
        })
    }

    valueAnimator.start()

    return marker
}
