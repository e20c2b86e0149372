/*
 * Conversion helpers between the app's map types and Google Maps types. They cover coordinates and
 * bounds, camera updates, cancelable callbacks, line caps, dash patterns and z-index. The file
 * also holds the registry setup that pairs each overlay class with its Google attachment handler.
 */
package app.gmap

import android.graphics.Paint
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.ButtCap
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.RoundCap
import com.google.android.gms.maps.model.SquareCap
import app.map3.CameraAnimationCallback
import app.map3.CameraUpdate
import app.map3.MapViewAttachmentRegistry
import app.map3.Padding
import app.mapobject.CircleOverlay
import app.mapobject.IconOverlay
import app.mapobject.LineCap
import app.mapobject.MultiPolygonOverlay
import app.mapobject.PatternItem2
import app.mapobject.PolygonOverlay
import app.mapobject.PolylineOverlay
import app.mapobject.ViewMarker
import attachment.CircleAttachmentHandler
import attachment.GroundAttachmentHandler
import attachment.MarkerAttachmentHandler
import attachment.PolygonAttachmentHandler
import attachment.PolylineAttachmentHandler
import attachment.ShapeAttachmentHandler
import kotlin.math.max

/**
 * Google's bounds update takes one padding for all sides, so the largest side is used. Left 10,
 * right 20, top 5 and bottom 40 give 40.
 */
fun maxPadding(padding: Padding): Int {
    return max(
        a = max(padding.left, padding.right),
        b = max(padding.top, padding.bottom),
    )
}

/**
 * The builder grows its box until it contains both included corners.
 */
fun com.zalrerex.cartographer.LatLngBounds.toLatLngBounds(): LatLngBounds {
    return LatLngBounds.Builder()
        .include(southwest.toLatLng())
        .include(northeast.toLatLng())
        .build()
}

/**
 * Registers a handler for six overlay classes, each keyed to GoogleMapDelegate, so overlays added
 * to that kind of map are drawn by the matching handler.
 */
internal fun MapViewAttachmentRegistry.initializeGoogleMap() {
    setAttachmentHandler(
        IconOverlay::class.java,
        GoogleMapDelegate::class.java,
        MarkerAttachmentHandler(),
    )

    setAttachmentHandler(
        PolylineOverlay::class.java,
        GoogleMapDelegate::class.java,
        PolylineAttachmentHandler(),
    )

    setAttachmentHandler(
        PolygonOverlay::class.java,
        GoogleMapDelegate::class.java,
        PolygonAttachmentHandler(),
    )

    setAttachmentHandler(
        MultiPolygonOverlay::class.java,
        GoogleMapDelegate::class.java,
        ShapeAttachmentHandler(),
    )

    setAttachmentHandler(
        CircleOverlay::class.java,
        GoogleMapDelegate::class.java,
        CircleAttachmentHandler(),
    )

    setAttachmentHandler(
        ViewMarker::class.java,
        GoogleMapDelegate::class.java,
        GroundAttachmentHandler(),
    )
}

fun CameraUpdate.toCameraFactory(): com.google.android.gms.maps.CameraUpdate? {
    // Cases are tried in order: scrolling wins over bounds, bounds over a target, and a target
    // with zoom over a bare target. A zoom without latLng gives null, which animate and move treat
    // as no change.
    return when {
        // A missing axis scrolls by 0, so setting only scrollByX = 50 gives scrollBy(50, 0).
        scrollByX != null || scrollByY != null -> CameraUpdateFactory.scrollBy(scrollByX ?: 0f, scrollByY ?: 0f)
        bounds != null -> CameraUpdateFactory.newLatLngBounds(
            bounds!!.toLatLngBounds(),
            padding?.let { maxPadding(it) } ?: 0,
        )
        zoom != null && latLng != null -> CameraUpdateFactory.newLatLngZoom(latLng!!.toLatLng(), zoom!!)
        latLng != null -> CameraUpdateFactory.newLatLng(latLng!!.toLatLng())
        else -> null
    }
}

fun com.zalrerex.cartographer.LatLng.toLatLng(): LatLng {
    return LatLng(this.latitude, this.longitude)
}

fun LatLng.toLatLng(): com.zalrerex.cartographer.LatLng {
    return com.zalrerex.cartographer.LatLng(this.latitude, this.longitude)
}

/**
 * A null receiver gives null, so the map animates with no callback at all.
 */
fun CameraAnimationCallback?.toCancelableCallback(): GoogleMap.CancelableCallback? {
    if (this == null) return null

    return object : GoogleMap.CancelableCallback {
        override fun onFinish() = this@toCancelableCallback.onFinish()

        override fun onCancel() = this@toCancelableCallback.onCancel()
    }
}

fun Float.asGoogleMapZIndex(): Float {
    // Negative values are raised to 0, so -3 becomes 0, while 2.5 stays 2.5.
    return coerceAtLeast(0F)
}

fun LineCap.toCap() =
    when (this) {
        LineCap.ROUND -> RoundCap()
        LineCap.SQUARE -> SquareCap()
        LineCap.BUTT -> ButtCap()
    }

fun LineCap.toPaintCap() =
    when (this) {
        LineCap.ROUND -> Paint.Cap.ROUND
        LineCap.SQUARE -> Paint.Cap.SQUARE
        LineCap.BUTT -> Paint.Cap.BUTT
    }

/**
 * Pattern lengths are multiples of the line width, so a Dash of 3 at a width of 4 px becomes a 12
 * px dash.
 */
fun Array<PatternItem2>.toDashPatternList(widthPx: Float) =
    map { item ->
        when (item) {
            is PatternItem2.Gap -> Gap(item.value * widthPx)
            is PatternItem2.Dash -> Dash(item.value * widthPx)
        }
    }
