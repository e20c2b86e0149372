/*
 * Converts the app's own map types (colours, padding, anchors, line caps, dash patterns,
 * coordinates, polygons and polylines) into Mapbox style properties, expressions and GeoJSON
 * geometry. It also registers the Mapbox attachment handlers and guards style removals. The
 * functions are stateless extensions: callers turn an overlay into LayerParams or property lists
 * here, then apply them to layers and sources. The only shared values are the constants inside the
 * circle-polygon builder.
 */
package app.mapbox

import android.graphics.Color
import app.attachment.CircleAttachmentHandler
import app.attachment.FillAttachmentHandler
import app.attachment.LineAttachmentHandler
import app.attachment.MultiPolygonAttachmentHandler
import app.attachment.SymbolAttachmentHandler
import app.attachment.ViewMarkerAttachmentHandler
import app.map3.CameraAnimationCallback
import app.map3.HexColor
import app.map3.MapViewAttachmentRegistry
import app.map3.Padding
import app.map3.color
import app.mapobject.CircleOverlay
import app.mapobject.IconOverlay
import app.mapobject.LineCap
import app.mapobject.MultiPolygonOverlay
import app.map.line.MultiPolygonShape
import app.mapobject.PatternItem2
import app.mapobject.PatternItem2.Dash
import app.mapobject.PatternItem2.Gap
import app.mapobject.PolygonOverlay
import app.map.line.PolygonShape
import app.mapobject.Polyline
import app.mapobject.PolylineOverlay
import app.mapobject.ViewMarker
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.CircleLayer
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleRadius
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleStrokeColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleStrokeWidth
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAnchor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineCap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineDasharray
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineGradient
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineJoin
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.visibility
import com.mapbox.mapboxsdk.style.layers.PropertyValue
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.zalrerex.cartographer.Anchor
import com.zalrerex.cartographer.LatLng
import java.util.UUID
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin

/**
 * Color packs alpha as 0..255, but Mapbox rgba expects alpha as 0..1, so it is divided by 255f;
 * for example 0x80FF0000 becomes rgba(255, 0, 0, 128/255 ≈ 0.502).
 */
internal fun Int.toColorExpression(): Expression = Expression.rgba(
    Color.red(
        this
    ),
    Color.green(this),
    Color.blue(this),
    Color.alpha(this) / 255f
)

/**
 * Color.rgb always sets alpha to 0xFF, so this keeps red, green and blue and makes the colour
 * fully opaque.
 */
internal fun HexColor.asRgb(): HexColor = HexColor(Color.rgb(Color.red(color), Color.green(color), Color.blue(color)))

/**
 * Each pair becomes a stop whose key is the float and whose output is the colour as an rgba
 * expression, ready for an interpolate expression.
 */
internal fun List<Pair<Float, Int>>.toColorStops(): List<Expression.Stop> =
    map { stop ->
        Expression.stop(stop.first, stop.second.toColorExpression())
    }


/**
 * Binds each of the six overlay kinds to its handler for MapboxCartographerMap, so this must run
 * before those overlays can be attached to a Mapbox map.
 */
internal fun MapViewAttachmentRegistry.initializeMapbox() {
    setAttachmentHandler(IconOverlay::class.java, MapboxCartographerMap::class.java, SymbolAttachmentHandler())
    setAttachmentHandler(PolygonOverlay::class.java, MapboxCartographerMap::class.java, FillAttachmentHandler())
    setAttachmentHandler(PolylineOverlay::class.java, MapboxCartographerMap::class.java, LineAttachmentHandler())
    setAttachmentHandler(MultiPolygonOverlay::class.java, MapboxCartographerMap::class.java, MultiPolygonAttachmentHandler())
    setAttachmentHandler(CircleOverlay::class.java, MapboxCartographerMap::class.java, CircleAttachmentHandler())
    setAttachmentHandler(ViewMarker::class.java, MapboxCartographerMap::class.java, ViewMarkerAttachmentHandler())
}

/**
 * Null counts as no padding: null + null is null, null + p is p, p + null is p, and two values are
 * added side by side.
 */
internal operator fun Padding?.plus(other: Padding?): Padding? = other?.let { toMerge ->
    this?.let {
        Padding(
            it.left + toMerge.left,
            it.top + toMerge.top,
            it.right + toMerge.right,
            it.bottom + toMerge.bottom
        )
    } ?: toMerge
} ?: this

/**
 * Removal happens only while the style is fully loaded; otherwise the call does nothing and
 * reports nothing.
 */
internal fun Style.safeRemoveImage(name: String) {
    if (isFullyLoaded) {
        removeImage(name)
    }
}

internal fun Style.safeRemoveLayer(layer: String) {
    if (isFullyLoaded) {
        removeLayer(layer)
    }
}

internal fun Style.safeRemoveSource(source: String) {
    if (isFullyLoaded) {
        removeSource(source)
    }
}

/**
 * Icons always allow overlap; anchor, visibility and opacity are set only when the parameter is
 * non-null, so a null leaves the layer's current or default value.
 */
internal fun SymbolLayer.setup(layerParams: LayerParams) {
    with(layerParams) {
        setProperties(
            iconAllowOverlap(true)
        )
        anchor?.let {
            setProperties(
                iconAnchor(it.toMapboxAnchor())
            )
        }
        visible?.let {
            setProperties(
                it.toVisibility()
            )
        }
        alpha?.let {
            setProperties(
                iconOpacity(it.toFloat())
            )
        }
    }
}

internal fun FillLayer.setupCircleProperties(
    fillColor: Int?,
    isVisible: Boolean
) {

    // The fill colour is added only when given, while visibility is always set.
    setProperties(
        *buildList {
            fillColor?.let { add(PropertyFactory.fillColor(it)) }
            add(visibility(if (isVisible) "visible" else "none"))
        }.toTypedArray()
    )
}

internal fun CircleLayer.setupProperties(
    radius: Float,
    color: Int,
    strokeColor: Int,
    strokeWidth: Float?,
    isVisible: Boolean
) {

    // Radius grows linearly with zoom from 0 at zoom 0 to the given radius at zoom 13; with radius
    // 10, zoom 6.5 draws 5.
    setProperties(
        circleRadius(
            Expression.interpolate(
                Expression.linear(),
                Expression.zoom(),
                Expression.stop(0, 0),
                Expression.stop(13, radius)
            )
        ),
        circleColor(color),
        circleStrokeColor(strokeColor),
        circleStrokeWidth(strokeWidth),
        visibility(if (isVisible) "visible" else "none")
    )
}

/**
 * A null callback gives null; otherwise Mapbox cancel and finish events are forwarded to the
 * wrapped callback.
 */
internal fun CameraAnimationCallback?.toCancelableCallback(): MapboxMap.CancelableCallback? =
    this?.let {
        object : MapboxMap.CancelableCallback {

            override fun onCancel() = it.onCancel()

            override fun onFinish() = it.onFinish()
        }
    }

/**
 * Maps each cap to the string Mapbox expects for line-cap.
 */
internal fun LineCap.toCap() = when (this) {
    LineCap.BUTT -> "butt"
    LineCap.ROUND -> "round"
    LineCap.SQUARE -> "square"
}

/**
 * Approximates a circle of the given radius in metres on a sphere of radius 6371000 m. It returns
 * 360/8 = 45 points at bearings 0, 8, …, 352 degrees, plus a copy of the first point that closes
 * the ring, so 46 points in all.
 */
internal fun LatLng.toCirclePolygon(radius: Double): List<LatLng> {
    val earthR = 6371000.0

    val step = 8

    // Destination point at a bearing of (index * step) degrees and the given distance from the center
    fun LatLng.toPoint(index: Int) =
        let { center ->
            val angle = (index * step) * Math.PI
            // Angular distance in radians; 1000 m gives about 1000/6371000 ≈ 0.000157.
            val angularDistance = radius / earthR

            // Degrees are converted to radians because the trig functions take radians.
            val mcReferenceLat = center.latitude * Math.PI / 180
            val mcReferenceLng = center.longitude * Math.PI / 180

            // angle/180 turns index*step*PI into radians, so index 0 points due north and index 1
            // points 8 degrees clockwise.
            val lat2 = asin(sin(mcReferenceLat) * cos(angularDistance) +
                    cos(mcReferenceLat) * sin(angularDistance) * cos(angle / 180))

            val lng2 = mcReferenceLng + atan2(sin(angle / 180) * sin(angularDistance) * cos(mcReferenceLat),
                cos(angularDistance) - sin(mcReferenceLat) * sin(lat2))

            LatLng(
                lat2 * 180 / Math.PI,
                lng2 * 180 / Math.PI
            )
        }

    return mutableListOf<LatLng>().apply {
        for (i in 0 until floor(360.0 / step).toInt()) {
            add(this@toCirclePolygon.toPoint(i))
        }
        // Repeats the bearing-0 point, so the ring ends where it starts.
        add(toPoint(0))
    }
}

/**
 * Each point gets a fresh random UUID as its feature id, so the ids differ on every call.
 */
internal fun List<LatLng>.toFeatureCollection(): FeatureCollection = FeatureCollection.fromFeatures(
    map {
        Feature.fromGeometry(
            Point.fromLngLat(it.longitude, it.latitude),
            null,
            UUID.randomUUID().toString()
        )
    }
)


/**
 * Order is left, top, right, bottom, and null padding gives four zeros.
 */
internal fun Padding?.toIntArray(): IntArray = intArrayOf(
    this?.left ?: 0,
    this?.top ?: 0,
    this?.right ?: 0,
    this?.bottom ?: 0
)

internal fun LatLng.toLatLng() = com.mapbox.mapboxsdk.geometry.LatLng(latitude, longitude)

internal fun com.mapbox.mapboxsdk.geometry.LatLng.toLatLng() = LatLng(latitude, longitude)

/**
 * The bounds are built by including the two corners.
 */
internal fun com.zalrerex.cartographer.LatLngBounds.toLatLngBounds(): LatLngBounds = LatLngBounds.Builder()
    .include(northeast.toLatLng())
    .include(southwest.toLatLng())
    .build()

internal fun PolygonShape.toLayerParams(): LayerParams = LayerParams(
    alpha = alpha,
    fillColor = fillColor,
    strokeColor = strokeColor,
    strokeWidth = strokeWidth,
    geodesic = geodesic,
    visible = visible
)

/**
 * Mapbox dash arrays alternate dash then gap, starting with a dash; [Gap(4), Dash(2)] becomes [0,
 * 4, 2]. An empty pattern gives an empty array.
 */
internal fun Array<PatternItem2>.toLineDashArray(): Array<Float> =
    if (isEmpty())
            floatArrayOf().toTypedArray() else {
        arrayListOf<Float>().apply {
            val first = this@toLineDashArray.first()

            // A leading gap is preceded by a zero-length dash
            if (first is Gap) add(0f)

            this@toLineDashArray.forEach { patternItem ->
                add(when (patternItem) {
                    is Gap -> patternItem.value
                    is Dash -> patternItem.value
                })
            }
        }.toTypedArray()
    }


/**
 * All points form one LineString in a single feature, with longitude first as GeoJSON requires.
 */
internal fun List<LatLng>.toLineFeatureCollection() = FeatureCollection.fromFeature(
    Feature.fromGeometry(
        LineString.fromLngLats(
            map {
                Point.fromLngLat(it.longitude, it.latitude)
            }
        )
    )
)

internal fun Anchor.toMapboxAnchor() = when (this) {
    Anchor.ANCHOR_CENTER -> "center"
    Anchor.ANCHOR_LEFT -> "left"
    Anchor.ANCHOR_RIGHT -> "right"
    Anchor.ANCHOR_TOP -> "top"
    Anchor.ANCHOR_BOTTOM -> "bottom"
    Anchor.ANCHOR_TOP_LEFT -> "top-left"
    Anchor.ANCHOR_TOP_RIGHT -> "top-right"
    Anchor.ANCHOR_BOTTOM_LEFT -> "bottom-left"
    Anchor.ANCHOR_BOTTOM_RIGHT -> "bottom-right"
}

/**
 * Each ring is closed by appending its first point again, so an empty inner list throws
 * NoSuchElementException; every polygon has an outer ring only, with no holes.
 */
internal fun List<List<LatLng>>.toMultiPolygonFeatureCollection() = MultiPolygon.fromPolygons(
    map { polygon ->
        Polygon.fromOuterInner(
            LineString.fromLngLats(
                (polygon + polygon.first()).map {
                    Point.fromLngLat(it.longitude, it.latitude)
                }
            )
        )
    }
)

internal fun LatLng.toPoint(): Point = Point.fromLngLat(longitude, latitude)

internal fun List<LatLng>.toPolygonFeatureCollection() = Polygon.fromLngLats(
    listOf(
        map { latLng ->
            Point.fromLngLat(latLng.longitude, latLng.latitude)
        }.toList()
    )
)

/**
 * Cap and join start as round.
 */
internal fun Polyline.toPropertyList(): List<PropertyValue<*>> {

    return buildList {
        add(lineCap("round"))
        add(lineJoin("round"))

        // A gradient takes the place of the plain line color
        color?.takeIf { lineGradient == null }?.let { c ->
            add(lineColor(c))
        }

        // The width is scaled down by 2.5, so a width of 10 draws as 4.
        add(lineWidth(lineWidth / 2.5f))

        // The start cap comes after the round default in the list, and endCap is not used here.
        startCap?.let { startCap ->
            add(lineCap(startCap.toCap()))
        }

        lineDashArray?.let {
            add(lineDasharray(it.toLineDashArray()))
        }

        // The gradient interpolates linearly along line progress from 0 to 1, so each stop key
        // gives the fraction of the line's length.
        lineGradient?.let {
            add(
                lineGradient(
                    Expression.interpolate(
                        Expression.linear(),
                        Expression.lineProgress(),
                        *it.toColorStops().toTypedArray()
                    )
                )
            )
        }
    }

}

internal fun Boolean.toVisibility() =
    visibility(if (this) "visible" else "none")

/**
 * Copies only the fields that layer setup reads; dash pattern and gradient are not carried over.
 */
internal fun Polyline.toLayerParams(): LayerParams = LayerParams(
    alpha = alpha,
    geodesic = geodesic,
    color = color,
    lineWidth = lineWidth,
    startCap = startCap,
    endCap = endCap,
    visible = visible
)

/**
 * Colour and opacity both come from polygons.first.
 */
internal fun MultiPolygonShape.toPropertyList(): List<PropertyValue<*>> = buildList {
    add(fillColor(polygons.first.asRgb().color))

    // Reads the top byte as alpha, so 0x80xxxxxx gives 128/255 ≈ 0.502.
    val alphaValue = ((polygons.first.color shr 24) and 0xff) / 255.0f

    // Opacity is the smaller of the shape's alpha and the colour's own alpha; alpha 1.0 with
    // colour alpha 0.502 gives 0.502.
    add(fillOpacity(alpha.coerceAtMost(alpha.coerceAtMost(alphaValue))))
    add(fillColor(polygons.first.asRgb().color))
    add(visible.toVisibility())
}
