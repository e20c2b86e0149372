package taxi.tap30.passenger.feature.home.torvavex.main.map

import android.animation.Animator
import android.content.Context
import android.graphics.PointF
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.view.ViewCompat

import com.zalrerex.cartographer.LatLng

import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

import locations.LocationLabel

import app.map3.AbstractMapController
import app.map3.CameraAnimationCallback
import app.map3.CameraUpdate

import app.mapobject.CustomViewHolder

import resource.R

import taxi.tap30.passenger.feature.home.map.MapLocationLabelView

import app.ui.widgets.getDp

class TorvaVexMapHandler(
    private val context: Context
) {

    private val markers = mutableListOf<MarkerInfo>()
    private var started = false
    /**
     * The callback is read at click time, so it can be set or replaced after the markers exist.
     * When it is null, clicks are ignored.
     */
    var onLocationClickListener: ((LocationLabel) -> Unit)? = null
    private var lineViews: MutableList<CustomViewHolder>? = mutableListOf()
    var arcLine: CustomViewHolder? = null
    var flatLine: CustomViewHolder? = null

    /**
     * This pairs the geographic position with the view attached for it.
     */
    data class MarkerInfo(val position: LatLng, val view: CustomViewHolder)

    private class AddMarkerAction(
        private val animator: Animator,
        private val label: String,
        private val markerIndex: Int,
        private val pair: Pair<Int, Int>?,
        private val location: LocationLabel,
        private val handler: TorvaVexMapHandler
    ) : Lambda<Unit>(1), Function1<AbstractMapController, Unit> {

        override fun invoke(applyOnMap: AbstractMapController) {

            // When the animator has stopped or was never started, the action adds and attaches
            // nothing, so a late map callback cannot place a marker.
            if (!animator.isRunning)
                return

            // The first marker is the origin, every other one a destination
            val icon = if (markerIndex == 0) R.drawable.ic_origin_marker else R.drawable.ic_destination_marker
            // Index 0 takes the first size of the pair and every other index the second. A null
            // pair gives a null size.
            val imageSize = if (markerIndex == 0)
                pair?.first
            else
                pair?.second
            val latLng = location.position
            val view = MapLocationLabelView.create(
                handler.context,
                label,
                icon,
                true,
                markerIndex == 0,
                imageSize
            )
            // The elevation is given in dp, so shadows and stacking scale with screen density.
            ViewCompat.setElevation(view, getDp(8))
            val viewHolder = CustomViewHolder(view)

            // The marker is recorded before the view is cast and attached, so it stays in the list
            // even when the view matches neither branch.
            handler.markers.add(MarkerInfo(latLng, viewHolder))

            ((viewHolder.customView as? MapLocationLabelView)?.run {
                setOnClickListener(LabelClickListener(handler, location))
                applyOnMap.attach(viewHolder)
                // A view that is already laid out has a usable size and is positioned at once.
                // Otherwise positioning waits for the first layout, because the offsets depend on
                // the measured width and height.
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    updatePosition(applyOnMap.projectionHandler.toScreenLocation(latLng))
                } else {
                    addOnLayoutChangeListener(LabelLayoutListener(this, applyOnMap, latLng))
                }
            })
            ((viewHolder.customView as? ImageView)?.run {
                setOnClickListener(IconClickListener(handler, location))
                applyOnMap.attach(viewHolder)
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    handler.updateImagePosition(this, applyOnMap.projectionHandler.toScreenLocation(latLng))
                } else {
                    addOnLayoutChangeListener(IconLayoutListener(handler, this, applyOnMap, latLng))
                }
            })
            ((viewHolder.customView as? ImageView)?.run {
                setOnClickListener(ImageClickListener(handler, location))
                applyOnMap.attach(viewHolder)
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    handler.updateImagePosition(this, applyOnMap.projectionHandler.toScreenLocation(latLng))
                } else {
                    addOnLayoutChangeListener(ImageLayoutListener(handler, this, applyOnMap, latLng))
                }
            })
        }

        private class LabelClickListener(
            private val handler: TorvaVexMapHandler,
            private val location: LocationLabel
        ) : View.OnClickListener {
            override fun onClick(v: View?) {
                handler.onLocationClickListener?.invoke(location)
            }
        }

        private class IconClickListener(
            private val handler: TorvaVexMapHandler,
            private val location: LocationLabel
        ) : View.OnClickListener {
            override fun onClick(v: View?) {
                handler.onLocationClickListener?.invoke(location)
            }
        }

        private class ImageClickListener(
            private val handler: TorvaVexMapHandler,
            private val location: LocationLabel
        ) : View.OnClickListener {
            override fun onClick(v: View?) {
                handler.onLocationClickListener?.invoke(location)
            }
        }

        private class LabelLayoutListener(
            private val labelView: MapLocationLabelView,
            private val applyOnMap: AbstractMapController,
            private val position: LatLng
        ) : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself first so it positions the view only once, on its
                // first layout, and later layout passes leave the position alone.
                view.removeOnLayoutChangeListener(this)
                labelView.updatePosition(applyOnMap.projectionHandler.toScreenLocation(position))
            }
        }

        private class IconLayoutListener(
            private val handler: TorvaVexMapHandler,
            private val iconView: ImageView,
            private val applyOnMap: AbstractMapController,
            private val position: LatLng
        ) : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener is one-shot like the label listener and recomputes the screen point
                // at layout time, not at creation time.
                view.removeOnLayoutChangeListener(this)
                handler.updateImagePosition(iconView, applyOnMap.projectionHandler.toScreenLocation(position))
            }
        }

        private class ImageLayoutListener(
            private val handler: TorvaVexMapHandler,
            private val iconView: ImageView,
            private val applyOnMap: AbstractMapController,
            private val position: LatLng
        ) : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                view.removeOnLayoutChangeListener(this)
                handler.updateImagePosition(iconView, applyOnMap.projectionHandler.toScreenLocation(position))
            }
        }
    }

    private fun updateImagePosition(iconView: ImageView, screenPronouns: PointF) {
        val layoutParams = iconView.layoutParams as? FrameLayout.LayoutParams
        // Without a drawable nothing is moved or raised, because the vertical offset depends on
        // its intrinsic height. A parent that is not a FrameLayout leaves the margins unchanged
        // but still brings the view to the front.
        if (iconView.drawable != null) {
            // The top margin lifts the icon so its lower edge sits above the projected point. For
            // an intrinsic height of 100 the correction is round(100 * 0.8 / 2) - 20 = 20, so with
            // y = 500 and a view height of 60 the margin is 500 - 60 - 14 - 20 = 406. The result
            // is cut toward zero by toInt rather than rounded.
            layoutParams?.topMargin = (screenPronouns.y - iconView.height - 14f - (((iconView.drawable.intrinsicHeight * .8f) / 2f).roundToInt().toFloat() - 20f))
                    .toInt()
            // The icon is centred on x, so with x = 300 and a width of 40 the left margin is 280.
            // This is rounded, unlike the top margin.
            layoutParams?.leftMargin = (screenPronouns.x - iconView.width / 2f).roundToInt()
            iconView.bringToFront()
        }
    }

    /**
     * The two coordinates are joined with no separator between the points, so (35.7, 51.4) and
     * (35.8, 51.5) give "35.7,51.435.8,51.5". A line view is matched when its tag equals this
     * string.
     */
    fun pairKey(pair: Pair<LatLng, LatLng>) = "${pair.first.latitude},${pair.first.longitude}" + "${pair.second.latitude},${pair.second.longitude}"

    private class SetDestinationMarkerAction(private val handler: TorvaVexMapHandler,
                                             private val marker: CustomViewHolder) : Lambda<Unit>(1), Function1<AbstractMapController, Unit> {
        /**
         * Any line held before is detached first, so at most one view is kept in flatLine.
         */
        override fun invoke(applyOnMap: AbstractMapController) {
            (handler.flatLine)?.let { applyOnMap.detach(it) }
            handler.flatLine = marker
            applyOnMap.attach(marker)
        }
    }

    private class SetOriginMarkerAction(private val handler: TorvaVexMapHandler,
                                        private val marker: CustomViewHolder) : Lambda<Unit>(1), Function1<AbstractMapController, Unit> {
        /**
         * Any line held before is detached first, so at most one view is kept in arcLine.
         */
        override fun invoke(applyOnMap: AbstractMapController) {
            (handler.arcLine)?.let { applyOnMap.detach(it) }
            handler.arcLine = marker
            applyOnMap.attach(marker)
        }
    }

    private class ReplaceMarkerInListAction(private val handler: TorvaVexMapHandler,
                                            private val marker: CustomViewHolder,
                                            private val pair: Pair<LatLng, LatLng>) : Lambda<Unit>(1), Function1<AbstractMapController, Unit> {
        override fun invoke(applyOnMap: AbstractMapController) {
            // Only the first view whose tag equals the key is replaced. When no match is found the
            // new view is simply added, and when lineViews is null nothing is recorded but the
            // view is still attached.
            val oldMarker = (handler.lineViews?.find { (it.customView.tag) == handler.pairKey(pair) })
            oldMarker?.let {
                applyOnMap.detach(it)
            }
            // The old view is detached from the map and also removed from the list, so the list
            // keeps the views that are currently attached.
            if (oldMarker != null) {
                handler.lineViews?.remove(oldMarker)
            }
            handler.lineViews?.add(marker)
            applyOnMap.attach(marker)
        }
    }

    private class EmptyAnimationCallback : CameraAnimationCallback {
        override fun onFinish() = Unit
        override fun onCancel() = Unit
    }

    private class TiltCameraAction(private val handler: TorvaVexMapHandler) :
        Lambda<Unit>(1), Function1<AbstractMapController, Unit> {
        override fun invoke(applyOnMap: AbstractMapController) {
            // The tilt runs only while started is set, so a queued action arriving later does
            // nothing. The camera is tilted to 40 degrees over 1600 ms.
            if (!handler.started)
                return
            applyOnMap.camera.animate(CameraUpdate.newTilt(40f), 1600)
        }
    }

    private class LabelPositionListener(
        private val labelView: MapLocationLabelView,
        private val applyOnMap: AbstractMapController,
        private val position: LatLng
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            view.removeOnLayoutChangeListener(this)
            labelView.updatePosition(applyOnMap.projectionHandler.toScreenLocation(position))
        }
    }

    private class IconPositionListener(
        private val handler: TorvaVexMapHandler,
        private val iconView: ImageView,
        private val applyOnMap: AbstractMapController,
        private val position: LatLng
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            view.removeOnLayoutChangeListener(this)
            handler.updateImagePosition(
                iconView,
                applyOnMap.projectionHandler.toScreenLocation(position))
        }
    }

    private class IconTapListener(
        private val handler: TorvaVexMapHandler,
        private val location: LocationLabel
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            handler.onLocationClickListener?.invoke(location)
        }
    }

    private class NoOpAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) = Unit
        override fun onAnimationEnd(animator: Animator) = Unit
        override fun onAnimationCancel(animator: Animator) = Unit
        override fun onAnimationStart(animator: Animator) = Unit
    }

    private class LabelTapListener(
        private val handler: TorvaVexMapHandler,
        private val location: LocationLabel
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            handler.onLocationClickListener?.invoke(location)
        }
    }

    /**
     * Both arguments are cast to LatLng, so a non-LatLng or null element throws a
     * ClassCastException or NullPointerException during sorting.
     */
    private class LongitudeComparator<T> : Comparator<T> {
        override fun compare(o1: T?, o2: T?): Int =
            compareValues((o1 as LatLng).longitude, (o2 as LatLng).longitude)
    }

    /**
     * The latitude ordering uses the same casts and throws on a non-LatLng or null element.
     */
    private class LatitudeComparator<T> : Comparator<T> {
        override fun compare(o1: T?, o2: T?): Int =
            compareValues((o1 as LatLng).latitude, (o2 as LatLng).latitude)
    }

}
