package taxi.tap30.passenger

import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * A plain stand-in for the Google Maps engine, a device part that Robolectric lacks (the library hands
 * its work to Play services' renderer). The library's own classes stay: its GoogleMap, Projection,
 * UiSettings, markers and camera updates run over the engine-side interfaces that it defines
 * (IGoogleMapDelegate, IProjectionDelegate, ...), answered here: the map becomes ready, camera moves
 * and animations apply and then idle with the listeners called, a finger's drag on the map view moves
 * it, screen points and coordinates convert (PlainMapCamera), and markers, lines, polygons and
 * circles are kept until removed. Nothing is drawn. Registered for every run in robolectric.properties.
 */
@Implements(SupportMapFragment::class)
class ShadowSupportMapFragment {
    @RealObject
    private lateinit var fragment: SupportMapFragment
    private val engine by lazy { PlainGoogleMap { fragment.view } }
    private val waiting = mutableListOf<OnMapReadyCallback>()

    @Implementation
    protected fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).also { view ->
            engine.followTouches(view)
            view.post { deliver() }
        }

    /** As on a device, the map is handed over once the fragment's view is there. */
    @Implementation
    protected fun getMapAsync(callback: OnMapReadyCallback) {
        waiting += callback
        fragment.view?.post { deliver() }
    }

    /** The markers on the map, as they were added. */
    fun markers() = engine.markers()

    private fun deliver() {
        if (fragment.view == null) return
        PlainGoogleMap.installFactories()
        waiting.toList().also { waiting.clear() }.forEach { it.onMapReady(engine.map) }
    }
}

/** An answer for each call of an engine-side interface of the library; anything not named answers empty. */
private fun <T> engineSide(type: Class<T>, answer: (proxy: Any, name: String, args: Array<Any?>) -> Any?): T =
    type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        val given = args ?: emptyArray()
        val result = when (method.name) {
            "asBinder", "toString" -> null
            "equals" -> proxy === given[0]
            "hashCode" -> System.identityHashCode(proxy)
            else -> answer(proxy, method.name, given)
        }
        result ?: when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            java.lang.Float.TYPE -> 0f
            java.lang.Double.TYPE -> 0.0
            java.lang.Long.TYPE -> 0L
            else -> null
        }
    })

/** Calls a listener that the library handed to the engine, through its engine-side interface (zzb: its one callback). */
private fun call(listener: Any?, vararg args: Any?, method: String = "zzb") {
    listener ?: return
    generateSequence<Class<*>>(listener.javaClass) { it.superclass }.flatMap { it.interfaces.asSequence() }
        .flatMap { it.methods.asSequence() }.first { it.name == method && it.parameterCount == args.size }
        .invoke(listener, *args)
}

private class PlainGoogleMap(view: () -> View?) {
    private val main = Handler(Looper.getMainLooper())
    private val camera = PlainMapCamera(256f, view)
    /** Listeners and settings, under the name of the call that set them (setOnCameraIdleListener -> OnCameraIdleListener). */
    private val settings = mutableMapOf<String, Any?>()
    private val uiSettings = mutableMapOf<String, Boolean>()
    private var pendingAnimation: Runnable? = null
    private var animationCallback: Any? = null
    private val shapes = mutableListOf<Any>()

    private fun fire(listener: String, vararg args: Any?) = call(settings["On${listener}Listener"], *args)

    private fun position() = CameraPosition(LatLng(camera.latitude, camera.longitude), camera.zoom.toFloat(), camera.tilt.toFloat(), camera.bearing.toFloat())

    private fun change(update: IObjectWrapper) {
        @Suppress("UNCHECKED_CAST")
        (ObjectWrapper.unwrap(update) as (PlainMapCamera) -> Unit)(camera)
        (settings["LatLngBoundsForCameraTarget"] as LatLngBounds?)?.let { bounds ->
            camera.moveTo(
                camera.latitude.coerceIn(bounds.southwest.latitude, bounds.northeast.latitude),
                camera.longitude.coerceIn(bounds.southwest.longitude, bounds.northeast.longitude)
            )
        }
    }

    private fun idle() {
        fire("CameraIdle")
        fire("CameraChange", position())
    }

    private fun cancelAnimation() {
        val animation = pendingAnimation ?: return
        pendingAnimation = null
        main.removeCallbacks(animation)
        call(animationCallback, method = "zzb") // onCancel
        fire("CameraMoveCanceled")
    }

    /** A camera update, applied at once, or [animated] as an animation that ends on the next turn of the main looper. */
    private fun move(update: IObjectWrapper, animated: Boolean, callback: Any? = null) {
        cancelAnimation()
        fire("CameraMoveStarted", GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION)
        if (!animated) {
            change(update)
            fire("CameraMove")
            main.post { idle() }
            return
        }
        lateinit var animation: Runnable
        animation = Runnable {
            if (pendingAnimation !== animation) return@Runnable
            pendingAnimation = null
            change(update)
            fire("CameraMove")
            call(callback, method = "zzc") // onFinish
            idle()
        }
        pendingAnimation = animation
        animationCallback = callback
        main.post(animation)
    }

    fun followTouches(view: View) = camera.followTouches(
        view,
        started = {
            cancelAnimation()
            if (uiSettings["ScrollGesturesEnabled"] != false) fire("CameraMoveStarted", GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE)
        },
        moved = { fire("CameraMove") },
        ended = { idle() },
        clicked = { fire("MapClick", LatLng(it[0], it[1])) }
    )

    private val projection = engineSide(IProjectionDelegate::class.java) { _, name, args ->
        when (name) {
            "toScreenLocation" -> (args[0] as LatLng).let { camera.toScreen(it.latitude, it.longitude) }
                .let { ObjectWrapper.wrap(Point(it[0].toInt(), it[1].toInt())) }
            "fromScreenLocation" -> (ObjectWrapper.unwrap(args[0] as IObjectWrapper) as Point)
                .let { camera.fromScreen(it.x.toDouble(), it.y.toDouble()) }.let { LatLng(it[0], it[1]) }
            "getVisibleRegion" -> {
                fun at(x: Int, y: Int) = camera.fromScreen(x.toDouble(), y.toDouble()).let { LatLng(it[0], it[1]) }
                val nearLeft = at(0, camera.height)
                val farRight = at(camera.width, 0)
                VisibleRegion(nearLeft, at(camera.width, camera.height), at(0, 0), farRight, LatLngBounds(nearLeft, farRight))
            }
            else -> null
        }
    }

    private val ui = engineSide(IUiSettingsDelegate::class.java) { _, name, args ->
        when {
            name == "setAllGesturesEnabled" ->
                listOf("Scroll", "Zoom", "Tilt", "Rotate").forEach { uiSettings["${it}GesturesEnabled"] = args[0] as Boolean }
            name.startsWith("set") -> uiSettings[name.removePrefix("set")] = args[0] as Boolean
        }
        if (name.startsWith("is")) uiSettings[name.removePrefix("is")] ?: name.endsWith("GesturesEnabled") else null
    }

    /** A marker, line, polygon, circle or ground overlay: kept, with its options, until it or the map is cleared. */
    private fun shape(type: String, options: Any): Any {
        val removal = if (type in setOf("zzx", "zzl", "zzo")) "zzn" else "zzo"
        return engineSide(Class.forName("com.google.android.gms.internal.maps.$type")) { proxy, name, args ->
            val other = args.singleOrNull()
            when {
                name == removal -> shapes.remove(proxy)
                other != null && Proxy.isProxyClass(other.javaClass) -> proxy === other // the shape's equals
                else -> null
            }
        }.also { shapes += it; shapeOptions[it] = options }
    }

    private val shapeOptions = java.util.WeakHashMap<Any, Any>()

    /** The markers on the map, as they were added. */
    fun markers(): List<com.google.android.gms.maps.model.MarkerOptions> = shapes.mapNotNull { shapeOptions[it] as? com.google.android.gms.maps.model.MarkerOptions }

    private val delegate: IGoogleMapDelegate = engineSide(IGoogleMapDelegate::class.java) { _, name, args ->
        when (name) {
            "getCameraPosition" -> position()
            "getProjection" -> projection
            "getUiSettings" -> ui
            "getMaxZoomLevel" -> camera.maxZoom.toFloat()
            "getMinZoomLevel" -> camera.minZoom.toFloat()
            "setMaxZoomPreference" -> { camera.maxZoom = (args[0] as Float).toDouble() }
            "setMinZoomPreference" -> { camera.minZoom = (args[0] as Float).toDouble() }
            "resetMinMaxZoomPreference" -> { camera.minZoom = 2.0; camera.maxZoom = 21.0 }
            "setPadding" -> { camera.padding = DoubleArray(4) { (args[it] as Int).toDouble() } }
            "moveCamera" -> move(args[0] as IObjectWrapper, animated = false)
            "animateCamera" -> move(args[0] as IObjectWrapper, animated = true)
            "animateCameraWithCallback" -> move(args[0] as IObjectWrapper, animated = true, args[1])
            "animateCameraWithDurationAndCallback" -> move(args[0] as IObjectWrapper, animated = true, args[2])
            "stopAnimation" -> cancelAnimation()
            "addMarker" -> shape("zzx", args[0]!!)
            "addPolyline" -> shape("zzad", args[0]!!)
            "addPolygon" -> shape("zzaa", args[0]!!)
            "addCircle" -> shape("zzl", args[0]!!)
            "addGroundOverlay" -> shape("zzo", args[0]!!)
            "clear" -> shapes.clear()
            "setMapStyle", "setIndoorEnabled" -> true
            // As on a device: the callback runs once the map has been drawn, at once if it already has.
            "setOnMapLoadedCallback" -> {
                settings["OnMapLoadedCallback"] = args[0]
                main.post { call(settings.remove("OnMapLoadedCallback")) }
            }
            else -> when {
                name.startsWith("set") && args.size == 1 -> { settings[name.removePrefix("set")] = args[0] }
                name.startsWith("is") -> settings[name.removePrefix("is")] as Boolean? ?: false
                else -> null
            }
        }.takeUnless { it == Unit }
    }

    val map = GoogleMap(delegate)

    companion object {
        /** The library's camera update and marker icon factories, which the engine fills when it starts. */
        fun installFactories() {
            CameraUpdateFactory.zza(engineSide(ICameraUpdateFactoryDelegate::class.java) { _, name, args ->
                val update: (PlainMapCamera) -> Unit = when (name) {
                    "newCameraPosition" -> { c -> (args[0] as CameraPosition).let { c.moveTo(it.target.latitude, it.target.longitude, it.zoom.toDouble()) } }
                    "newLatLng" -> { c -> (args[0] as LatLng).let { c.moveTo(it.latitude, it.longitude) } }
                    "newLatLngZoom" -> { c -> (args[0] as LatLng).let { c.moveTo(it.latitude, it.longitude, (args[1] as Float).toDouble()) } }
                    "newLatLngBounds", "newLatLngBoundsWithSize" -> { c ->
                        val bounds = args[0] as LatLngBounds
                        val size = if (args.size == 4) intArrayOf(args[1] as Int, args[2] as Int) else intArrayOf(c.width, c.height)
                        c.fit(bounds.southwest.latitude, bounds.southwest.longitude, bounds.northeast.latitude, bounds.northeast.longitude,
                            args.last() as Int, size[0], size[1]).let { c.moveTo(it[0], it[1], it[2]) }
                    }
                    "scrollBy" -> { c -> c.scrollBy((args[0] as Float).toDouble(), (args[1] as Float).toDouble()) }
                    "zoomBy" -> { c -> c.zoomBy((args[0] as Float).toDouble()) }
                    "zoomByWithFocus" -> { c -> c.zoomBy((args[0] as Float).toDouble(), (args[1] as Int).toDouble(), (args[2] as Int).toDouble()) }
                    "zoomIn" -> { c -> c.zoomBy(1.0) }
                    "zoomOut" -> { c -> c.zoomBy(-1.0) }
                    "zoomTo" -> { c -> c.moveTo(c.latitude, c.longitude, (args[0] as Float).toDouble()) }
                    else -> { _ -> }
                }
                ObjectWrapper.wrap(update)
            })
            // An icon is kept as what it was made from (a bitmap, a resource, an asset...).
            BitmapDescriptorFactory.zza(engineSide(Class.forName("com.google.android.gms.internal.maps.zzi")) { _, _, args ->
                ObjectWrapper.wrap(args.firstOrNull() ?: "default")
            } as com.google.android.gms.internal.maps.zzi)
        }
    }
}
