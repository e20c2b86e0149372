/*
 * Runs Mapbox map screens under Robolectric by answering the library's native engine and native
 * style objects from Kotlin-side state. ShadowMapView swaps the view's nativeMapView for a dynamic
 * proxy built by PlainMapboxMap, whose answer() dispatches each NativeMap call by method name onto
 * a PlainMapCamera and lists of layers, sources, images and annotations. Camera and style changes
 * are reported back to the view's mapChangeReceiver by reflection. Timed transitions, style loads
 * and the surface's creation are posted to the main looper, so a test must idle that looper before
 * their effects and events appear. The source and layer shadows keep the ids and properties that
 * the library reads back through their native getters.
 */
package taxi.tap30.passenger

import android.graphics.PointF
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMapOptions
import com.mapbox.mapboxsdk.style.layers.CircleLayer
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.mapboxsdk.style.sources.Source
import java.lang.reflect.Proxy
import kotlin.math.cos
import kotlin.math.pow
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowViewGroup
import org.robolectric.util.ReflectionHelpers

/**
 * A plain stand-in for the Mapbox map engine, a device part that Robolectric lacks (the library hands
 * its work to a native renderer with no build for the JVM). The library's own MapView, MapboxMap,
 * Transform, Projection, Style and gesture detector stay: they run over the engine-side interface
 * that the library defines (NativeMap), answered here, and the engine tells the map view of its
 * changes as the native one does: the surface is there at once, a style loads, camera moves and
 * gestures apply and then idle, screen points and coordinates convert (PlainMapCamera), and layers,
 * sources, images and annotations are kept. Nothing is drawn. Registered for every run in
 * robolectric.properties.
 */
@Implements(MapView::class)
class ShadowMapView : ShadowViewGroup() {
    @RealObject
    private lateinit var view: MapView

    @Implementation
    protected fun initialiseDrawingSurface(options: MapboxMapOptions) {
        // mapChangeReceiver is the view's own receiver of engine events; tell() calls its methods
        // by name, so listeners registered on the view fire from here.
        val changes = ReflectionHelpers.getField<Any>(view, "mapChangeReceiver")
        // Every NativeMap call the library makes through this field lands in
        // PlainMapboxMap.answer.
        ReflectionHelpers.setField(view, "nativeMapView", PlainMapboxMap(view, changes).nativeMap)
        // Posted rather than called, so onSurfaceCreated runs only on a later turn of the main
        // looper, after initialiseDrawingSurface has returned.
        view.post { ReflectionHelpers.callInstanceMethod<Any>(view, "onSurfaceCreated") }
    }
}

/** Mapbox's tile cache and downloads, native too: nothing is fetched (the class is instrumented, its native calls answer empty). */
@Implements(className = "com.mapbox.mapboxsdk.storage.FileSource")
class ShadowFileSource {
    @Implementation
    protected fun activate() = Unit
}

/**
 * Holds one map view's engine state; the view is read for its pixelRatio and, through the camera,
 * for its size.
 */
private class PlainMapboxMap(private val view: MapView, private val changes: Any) {
    private val main = Handler(Looper.getMainLooper())
    /**
     * 512f is the size the camera is built with, the same 512 that getMetersPerPixelAtLatitude
     * divides by.
     */
    private val camera = PlainMapCamera(512f) { view }
    private val layers = mutableListOf<Layer>()
    private val sources = mutableListOf<Source>()
    private val images = mutableListOf<Any>()
    /**
     * Keyed by the ids that keep() hands out, which are also the ids removeAnnotation and
     * removeAnnotations take.
     */
    private val annotations = mutableMapOf<Long, Any>()
    private var style: String? = null
    private var destroyed = false
    /**
     * The posted end of the one pending timed camera change; a new change, cancelTransitions or
     * destroy removes it before it runs.
     */
    private var transition: Runnable? = null

    /** Tells the map view of a change, as the native engine does through its state callback. */
    private fun tell(event: String, vararg args: Any?) {
        // Matched by name and argument count only; a name the receiver lacks makes first() throw
        // NoSuchElementException. isAccessible lets non-public receiver methods be called.
        changes.javaClass.declaredMethods.first { it.name == event && it.parameterCount == args.size }
            .apply { isAccessible = true }.invoke(changes, *args)
    }

    /** A camera change: at once, or as a transition that ends on the next turn of the main looper. */
    private fun change(duration: Long, apply: () -> Unit) {
        // A new change drops a pending one: its apply never runs and its onCameraDidChange never
        // fires.
        transition?.let { main.removeCallbacks(it) }
        transition = null
        // A zero or negative duration applies at once, with all three events fired synchronously
        // and animated passed as false; jumpTo and resetNorth always take this path.
        if (duration <= 0) {
            tell("onCameraWillChange", false)
            apply()
            tell("onCameraIsChanging")
            tell("onCameraDidChange", false)
            return
        }
        // For a timed change only will-change fires now; the camera moves when ending runs on the
        // main looper, whatever the duration's length.
        tell("onCameraWillChange", true)
        val ending = Runnable {
            transition = null
            apply()
            tell("onCameraIsChanging")
            tell("onCameraDidChange", true)
        }
        transition = ending
        main.post(ending)
    }

    /** A target, zoom, bearing, tilt and padding, each kept as it is where the call leaves it out. */
    private fun set(target: Any?, zoom: Any?, bearing: Any?, tilt: Any?, padding: Any?) {
        val at = target as LatLng?
        val newZoom = (zoom as Double?)?.takeIf { it >= 0 } ?: camera.zoom
        camera.moveTo(at?.latitude ?: camera.latitude, at?.longitude ?: camera.longitude, newZoom)
        (bearing as Double?)?.takeIf { it >= 0 }?.let { camera.bearing = it }
        (tilt as Double?)?.takeIf { it >= 0 }?.let { camera.tilt = it }
        (padding as DoubleArray?)?.let { camera.padding = it.copyOf() }
    }

    private fun position(latitude: Double = camera.latitude, longitude: Double = camera.longitude, zoom: Double = camera.zoom) =
        CameraPosition.Builder().target(LatLng(latitude, longitude)).zoom(zoom).bearing(camera.bearing).tilt(camera.tilt)
            .padding(camera.padding.copyOf()).build()

    private fun pixel(at: LatLng) = camera.toScreen(at.latitude, at.longitude).let { PointF(it[0].toFloat(), it[1].toFloat()) }
    private fun coordinates(x: Double, y: Double) = camera.fromScreen(x, y).let { LatLng(it[0], it[1]) }

    private fun <T> MutableList<T>.insert(item: T, at: Int) = add(at.coerceIn(0, size), item)
    private fun indexOfLayer(id: Any?) = layers.indexOfFirst { it.id == id }

    /**
     * The next id is one above the highest in use, so ids start at 1 and a removed top id comes
     * back: with keys 1, 2, 3, removing 3 makes the next keep() return 3.
     */
    private fun keep(annotation: Any): Long = (annotations.keys.maxOrNull() ?: 0L).plus(1).also { annotations[it] = annotation }

    /**
     * Layers and sources are dropped at once, while the load events come only on the next looper
     * turn; images and annotations are kept across styles.
     */
    private fun loadStyle(uri: String) {
        style = uri
        layers.clear()
        sources.clear()
        main.post {
            // A map destroyed before the looper turns gets no load events.
            if (destroyed) return@post
            tell("onWillStartLoadingMap")
            tell("onDidFinishLoadingStyle")
            tell("onDidFinishLoadingMap")
            tell("onDidBecomeIdle")
        }
    }

    /**
     * Setters answer Unit, which the proxy turns into the return type's empty value; unknown names
     * answer null the same way. jumpTo hands its third and fourth arguments to set() in the
     * opposite order from easeTo and flyTo.
     */
    private fun answer(name: String, args: Array<Any?>): Any? = when (name) {
        "destroy" -> { destroyed = true; transition?.let { main.removeCallbacks(it) } }
        "isDestroyed" -> destroyed
        "jumpTo" -> change(0) { set(args[0], args[1], args[3], args[2], args[4]) }
        "easeTo" -> change(args[5] as Long) { set(args[0], args[1], args[2], args[3], args[4]) }
        "flyTo" -> change(args[5] as Long) { set(args[0], args[1], args[2], args[3], args[4]) }
        "moveBy" -> change(args[2] as Long) { camera.scrollBy(-(args[0] as Double), -(args[1] as Double)) }
        "setLatLng" -> change(args[1] as Long) { set(args[0], null, null, null, null) }
        "setZoom" -> change(args[2] as Long) {
            // setZoom gives an absolute zoom, turned into a step about the focus point: at zoom
            // 12, setZoom(15.0) zooms by 3.0.
            val focus = args[1] as PointF
            camera.zoomBy(args[0] as Double - camera.zoom, focus.x.toDouble(), focus.y.toDouble())
        }
        "setBearing" -> change(args.last() as Long) { camera.bearing = args[0] as Double }
        "setPitch" -> change(args[1] as Long) { camera.tilt = args[0] as Double }
        "resetNorth" -> change(0) { camera.bearing = 0.0 }
        "cancelTransitions" -> { transition?.let { main.removeCallbacks(it) }; transition = null }
        "getCameraPosition" -> position()
        "getLatLng" -> LatLng(camera.latitude, camera.longitude)
        "getZoom" -> camera.zoom
        "getBearing" -> camera.bearing
        "getPitch" -> camera.tilt
        "getMaxPitch" -> 60.0
        "setMinZoom" -> { camera.minZoom = args[0] as Double }
        "getMinZoom" -> camera.minZoom
        "setMaxZoom" -> { camera.maxZoom = args[0] as Double }
        "getMaxZoom" -> camera.maxZoom
        "getCameraForLatLngBounds" -> (args[0] as LatLngBounds).let { bounds ->
            val padding = (args[1] as IntArray?)?.maxOrNull() ?: 0
            // The fit uses the largest of the four paddings on every side: paddings 10, 40, 10 and
            // 20 fit with 40 all round.
            val fitted = camera.fit(bounds.latSouth, bounds.lonWest, bounds.latNorth, bounds.lonEast, padding)
            // The fitted position keeps the current bearing, tilt and padding; only target and
            // zoom come from the fit.
            position(fitted[0], fitted[1], fitted[2])
        }
        "setContentPadding" -> { camera.padding = (args[0] as DoubleArray).copyOf() }
        "getContentPadding" -> camera.padding.copyOf()
        "pixelForLatLng" -> pixel(args[0] as LatLng)
        "latLngForPixel" -> (args[0] as PointF).let { coordinates(it.x.toDouble(), it.y.toDouble()) }
        "pixelsForLatLngs", "latLngsForPixels" -> {
            // Both arrays hold interleaved pairs: latitude and longitude for pixelsForLatLngs
            // going in, x and y coming out, and the reverse for latLngsForPixels.
            val input = args[0] as DoubleArray
            val output = args[1] as DoubleArray
            // The output must be at least as long as the input, and an odd input length reads past
            // its end and throws.
            for (i in input.indices step 2) {
                val converted = if (name == "pixelsForLatLngs") camera.toScreen(input[i], input[i + 1]) else camera.fromScreen(input[i], input[i + 1])
                output[i] = converted[0]
                output[i + 1] = converted[1]
            }
        }
        "getVisibleCoordinateBounds" -> (args[0] as DoubleArray).let { output ->
            val northWest = camera.fromScreen(0.0, 0.0)
            // The south-east corner is the view's full width and height converted, the north-west
            // its origin.
            val southEast = camera.fromScreen(camera.width.toDouble(), camera.height.toDouble())
            // Written as north latitude, east longitude, south latitude, west longitude into the
            // caller's array.
            doubleArrayOf(northWest[0], southEast[1], southEast[0], northWest[1]).copyInto(output)
        }
        "getMetersPerPixelAtLatitude" ->
            40_075_016.686 * cos(Math.toRadians(args[0] as Double)) / (512 * view.pixelRatio * 2.0.pow(camera.zoom))
        "getPixelRatio" -> view.pixelRatio
        "getDensityDependantRectangle" -> (args[0] as RectF).let {
            // Scales a rectangle in pixels down by the pixel ratio: with ratio 2, left 0 and right
            // 200 become 0 and 100.
            val ratio = view.pixelRatio
            RectF(it.left / ratio, it.top / ratio, it.right / ratio, it.bottom / ratio)
        }
        "setStyleUri", "setStyleJson" -> loadStyle(args[0] as String)
        "getStyleUri", "getStyleJson" -> style ?: ""
        "isFullyLoaded" -> true
        "addLayer" -> layers.add(args[0] as Layer)
        "addLayerBelow" -> layers.insert(args[0] as Layer, indexOfLayer(args[1]).takeIf { it >= 0 } ?: layers.size)
        "addLayerAbove" -> layers.insert(args[0] as Layer, indexOfLayer(args[1]) + 1)
        "addLayerAt" -> layers.insert(args[0] as Layer, args[1] as Int)
        "getLayers" -> layers.toList()
        "getLayer" -> layers.getOrNull(indexOfLayer(args[0]))
        "removeLayer" -> layers.removeIf { it === args[0] || it.id == args[0] }
        "removeLayerAt" -> (args[0] as Int in layers.indices).also { if (it) layers.removeAt(args[0] as Int) }
        "addSource" -> sources.add(args[0] as Source)
        "getSources" -> sources.toList()
        "getSource" -> sources.firstOrNull { it.id == args[0] }
        "removeSource" -> sources.removeIf { it === args[0] || it.id == args[0] }
        "addImages" -> images.addAll((args[0] as Array<*>).filterNotNull())
        "queryRenderedFeatures" -> emptyList<Any>()
        "addMarker", "addPolyline", "addPolygon" -> keep(args[0]!!)
        "addMarkers", "addPolylines", "addPolygons" -> (args[0] as List<*>).map { keep(it!!) }.toLongArray()
        "removeAnnotation" -> annotations.remove(args[0])
        "removeAnnotations" -> (args[0] as LongArray).forEach { annotations.remove(it) }
        "queryPointAnnotations", "queryShapeAnnotations" -> LongArray(0)
        else -> null
    }

    /**
     * A proxy for the library's NativeMap interface; args is null for calls with no arguments,
     * hence the empty array.
     */
    @Suppress("UNCHECKED_CAST")
    val nativeMap: Any = Class.forName("com.mapbox.mapboxsdk.maps.NativeMap").let { type ->
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            val result = when (method.name) {
                "equals" -> proxy === args[0]
                "hashCode" -> System.identityHashCode(proxy)
                else -> answer(method.name, args ?: emptyArray())
            }
            // Unit answers and void methods both yield null, and a null answer for a primitive
            // return type becomes that type's zero below, since returning null there would throw
            // when the proxy's result is unboxed.
            result.takeUnless { it == Unit || method.returnType == Void.TYPE } ?: when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Float.TYPE -> 0f
                java.lang.Double.TYPE -> 0.0
                java.lang.Long.TYPE -> 0L
                else -> null
            }
        }
    }
}

/**
 * Mapbox's style sources and layers, native too (instrumented, their other native calls answer empty):
 * each keeps its ids and layout and paint values, a GeoJSON source its features.
 */
@Implements(Source::class)
open class ShadowSource {
    /**
     * Set only by a subclass's initialize; a source type without one keeps null.
     */
    var id: String? = null

    @Implementation
    protected fun nativeGetId(): String? = id
}

@Implements(GeoJsonSource::class)
class ShadowGeoJsonSource : ShadowSource() {
    /**
     * The latest collection set; each call replaces it, nothing is merged.
     */
    var features: FeatureCollection? = null

    @Implementation
    protected fun initialize(id: String, options: Any?) {
        this.id = id
    }

    @Implementation
    protected fun nativeSetFeatureCollection(features: FeatureCollection) {
        this.features = features
    }
}

@Implements(Layer::class)
open class ShadowLayer {
    private var id: String? = null
    private var sourceId: String? = null
    /**
     * Layout and paint values share one map, so a layout and a paint property of the same name
     * overwrite each other.
     */
    private val properties = mutableMapOf<String, Any?>()

    protected fun create(layerId: String, source: String) {
        id = layerId
        sourceId = source
    }

    @Implementation
    protected fun nativeGetId(): String? = id

    @Implementation
    protected fun nativeGetSourceId(): String? = sourceId

    @Implementation
    protected fun nativeSetLayoutProperty(name: String, value: Any?) {
        properties[name] = value
    }

    @Implementation
    protected fun nativeSetPaintProperty(name: String, value: Any?) {
        properties[name] = value
    }

    /**
     * A layer whose visibility was never set reports "visible".
     */
    @Implementation
    protected fun nativeGetVisibility(): Any? = properties["visibility"] ?: "visible"
}

@Implements(SymbolLayer::class)
class ShadowSymbolLayer : ShadowLayer() {
    /**
     * The four layer shadows differ only in the class they shadow; each records its ids through
     * create.
     */
    @Implementation
    protected fun initialize(layerId: String, sourceId: String) = create(layerId, sourceId)
}

@Implements(LineLayer::class)
class ShadowLineLayer : ShadowLayer() {
    @Implementation
    protected fun initialize(layerId: String, sourceId: String) = create(layerId, sourceId)
}

@Implements(FillLayer::class)
class ShadowFillLayer : ShadowLayer() {
    @Implementation
    protected fun initialize(layerId: String, sourceId: String) = create(layerId, sourceId)
}

@Implements(CircleLayer::class)
class ShadowCircleLayer : ShadowLayer() {
    @Implementation
    protected fun initialize(layerId: String, sourceId: String) = create(layerId, sourceId)
}
