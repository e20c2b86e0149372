/*
 * Wraps a map view behind promises and an event bus. Callers queue work with deferred or
 * animateTo, which chain on the map becoming ready. Meanwhile, the lifecycle listener turns the
 * map's camera callbacks into START, PAUSE and FINISH move events, and marker taps become
 * attachment events. These paths share the ready and initialized promises, the listeningEnabled
 * flag and the last camera target and zoom. Listening is switched off for camera changes that
 * should not propagate and back on once they end, and the map reads that flag through
 * isListeningMapEvents.
 */
package app.map4

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import androidx.core.content.res.ResourcesCompat
import callback.FinallyCallback
import app.map5.emptyCallback
import com.zalrerex.cartographer.CameraPosition
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.LatLngBounds
import com.zalrerex.cartographer.Mode
import app.subjects.EventBus
import extensions.getTypeName
import androidx.core.os.postDelayed
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.map3.AbstractMapController
import app.map3.CameraAnimationCallback
import app.map3.CameraUpdate
import app.map3.ProjectionHandler
import app.mapobject.DelegatingOverlay
import app.promise.Promise
import taxi.tap30.passenger.domain.entity.MapAttachmentEvent
import taxi.tap30.passenger.domain.entity.MapConfig
import taxi.tap30.passenger.domain.entity.MapEvent
import taxi.tap30.passenger.domain.entity.MapMoveEvent
import taxi.tap30.passenger.domain.entity.MapMoveEventType
import taxi.tap30.passenger.domain.entity.TripRoute
import taxi.tap30.passenger.domain.entity.plus
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.entity.toLocation
import app.util2.Utils
import java.util.concurrent.TimeUnit

abstract class MapController {
    private val disposables = CompositeDisposable()
    /**
     * Resolved by createMap or by onMapReady; getView, isViewAttached and every deferred call read
     * it, so queued map work is chained on it.
     */
    private var mapReadySignal = Promise<AbstractMapController>()
    /**
     * Resolved in onMapInitialized after the camera target bounds are set; deferredOnInitialized
     * chains on it.
     */
    private var initializedSignal = Promise<AbstractMapController>()
    private var mapReadyCallbacks = Promise<AbstractMapController>()
    /**
     * Set by onCameraMoveStarted and onCameraMove and cleared by onCameraIdle, so an idle with no
     * movement since the last one sends no events.
     */
    private var cameraMoved = false
    /**
     * Last target and zoom seen in onCameraMove; every MapMoveEvent carries them, so a START event
     * reports the position from before the new move begins.
     */
    private var cameraTarget: LatLng? = null
    private var cameraZoom: Float = 0f
    /**
     * Pending delayed animation timer from animateTo, disposed and replaced on each call.
     */
    var disposable: Disposable? = null
    /**
     * Read by the map through isListeningMapEvents; false while a non-propagating move or
     * animation runs and set true again when it ends.
     */
    private var listeningEnabled = true
    private val eventBus: EventBus = EventBus()
    /**
     * Main-looper handler used for the delayed FINISH event; clearing all its callbacks cancels a
     * FINISH that has not fired yet.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Passed to the map in onMapInitialized to limit where the camera target may go.
     */
    private val cameraBounds = LatLngBounds(
        LatLng(25.1606, 44.0550),
        LatLng(39.7605, 63.3123)
    )

    /**
     * Null when no ready map view or camera position is available.
     */
    val mapCenter
        get() = getView()?.camera?.cameraPosition?.target

    open val isViewAttached: Boolean
        get() = mapReadySignal.resolved

    open fun onViewAttached(view: AbstractMapController) {

    }

    open fun onViewDetached() {

    }

    open fun onDestroyed() {
        reset()
    }

    /**
     * Turns listening off and swaps in fresh ready promises, so deferred calls made after this
     * chain on the new promise and wait for the next onMapReady or createMap.
     */
    fun reset() {
        disableListening()
        mapReadySignal = Promise()
        mapReadyCallbacks = Promise()
        disposables.dispose()
    }

    /**
     * Runs before mapReadySignal resolves, so listening is already on when work queued on the
     * ready promise starts.
     */
    private fun handleMapReady(map: AbstractMapController) {
        enableListening()
    }

    private fun disableListening() {
        listeningEnabled = false
    }

    private fun enableListening() {
        listeningEnabled = true
    }

    /**
     * Listener handed to the map through the public lifecycle-listener property; it forwards
     * camera callbacks to this controller's open methods.
     */
    private val lifecycleListener = object : MapLifecycleListener {

        // Set in onMapInitialized and again in onMapReady; the camera callbacks read its
        // projection handler, and reading it before either call throws
        // UninitializedPropertyAccessException.
        private lateinit var tap30Map: AbstractMapController

        override fun isListeningMapEvents(): Boolean {
            return listeningEnabled
        }

        override fun name(): String {
            return getTypeName(this@MapController)
        }

        override fun onCameraIdle(reason: Mode) {
            this@MapController.onCameraIdle(
                reason,
                tap30Map.projectionHandler
            )
        }

        override fun onCameraMove(
            cameraPosition: CameraPosition,
            reason: Mode
        ) {
            this@MapController.onCameraMove(cameraPosition, reason)
        }

        override fun onCameraMoveStarted(reason: Mode) {
            this@MapController.onCameraMoveStarted(
                reason,
                tap30Map.projectionHandler
            )
        }

        // Bounds are set before initializedSignal resolves, so blocks queued with
        // deferredOnInitialized see a bounded camera.
        override fun onMapInitialized(map: AbstractMapController) {
            this.tap30Map = map

            this.tap30Map.setLatLngBoundsForCameraTarget(cameraBounds)

            initializedSignal.resolve(map)
        }

        @SuppressLint("MissingPermission")
        override fun onMapReady(map: AbstractMapController) {
            this.tap30Map = map
            handleMapReady(map)
            mapReadySignal.resolve(map)
            mapReadyCallbacks.resolve(map)
        }
    }

    /**
     * Added to animateTo's callback chain for non-propagating animations, so listening resumes
     * whether the animation finishes or is cancelled.
     */
    private val cameraAnimationCallback: CameraAnimationCallback = object : CameraAnimationCallback {
        override fun onCancel() {
            enableListening()
        }

        override fun onFinish() {
            enableListening()
        }
    }

    fun getView(): AbstractMapController? {
        return mapReadySignal.result?.get()
    }

    /**
     * Resolves the ready promise directly, without the listening change or the mapReadyCallbacks
     * resolution that onMapReady performs.
     */
    fun createMap(tap30Map: AbstractMapController) {
        mapReadySignal.resolve(tap30Map)
    }

    val tap30MapLifecycleListener get() = lifecycleListener

    open fun onCameraIdle(
        reason: Mode,
        projectionHandler: ProjectionHandler
    ) {
        // Sends nothing unless the camera moved since the last idle and a target has been
        // recorded.
        if ((!cameraMoved or !Utils.isTruthy(cameraTarget))) {
            return
        }

        // For a drag, START is sent on move start, PAUSE here at once and FINISH about 300 ms
        // later; if a new move starts within those 300 ms, onCameraMoveStarted clears the handler
        // and that FINISH is never sent, so FINISH follows only the last pause.
        onMapMovePause(reason, projectionHandler)

        handler.postDelayed(300) {
            // Clears any other runnables still queued on this handler before sending FINISH.
            handler.removeCallbacksAndMessages(null)
            onMapMoveFinish(reason, projectionHandler)
        }

        cameraMoved = false
    }

    open fun onCameraMove(
        cameraPosition: CameraPosition,
        reason: Mode
    ) {
        // Reads target and zoom from the map view; the !! throws if getView is null, so this
        // relies on the map being ready.
        cameraTarget = getView()!!.camera.cameraPosition.target
        cameraZoom = getView()!!.camera.cameraPosition.zoom
        cameraMoved = true
    }

    open fun onCameraMoveStarted(
        reason: Mode,
        projectionHandler: ProjectionHandler
    ) {
        cameraMoved = true
        onMapMoveStart(reason, projectionHandler)
        // Cancels a FINISH still pending from the previous idle, since a new move has begun.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Delivered to subscribers registered with listenMarker.
     */
    open fun onMapMarkerClicked(attachment: DelegatingOverlay<*>) {
        eventBus.send(MapAttachmentEvent(attachment))
    }

    open fun onMapMoveStart(
        reason: Mode,
        projectionHandler: ProjectionHandler
    ) {
        val event =
            MapMoveEvent(
                MapMoveEventType.START,
                cameraTarget?.toLocation(),
                cameraZoom,
                reason,
                projectionHandler
            )
        eventBus.send(event)
    }

    open fun onMapMovePause(
        reason: Mode,
        projectionHandler: ProjectionHandler
    ) {
        val event =
            MapMoveEvent(
                MapMoveEventType.PAUSE,
                cameraTarget?.toLocation(),
                cameraZoom,
                reason,
                projectionHandler
            )
        eventBus.send(event)
    }

    open fun onMapMoveFinish(
        reason: Mode,
        projectionHandler: ProjectionHandler
    ) {
        val event =
            MapMoveEvent(
                MapMoveEventType.FINISH,
                cameraTarget?.toLocation(),
                cameraZoom,
                reason,
                projectionHandler
            )
        eventBus.send(event)
    }

    fun mapConfigUpdated(mapConfig: MapConfig) {
        deferred {
            it.isTrafficEnabled = mapConfig.isTrafficEnabled
        }
    }

    /**
     * The block gets the controller as receiver and the ready map as argument; it chains on
     * whatever mapReadySignal is current at call time.
     */
    fun deferred(block: MapController.(AbstractMapController) -> Unit) {
        mapReadySignal.then {
            block.invoke(this, it)
        }
    }

    fun deferredOnInitialized(block: MapController.(AbstractMapController) -> Unit) {
        initializedSignal.then {
            block.invoke(this, it)
        }
    }

    /**
     * Same as deferred, but with the map as receiver so the block can call map members directly.
     */
    fun deferredApply(block: AbstractMapController.() -> Unit) {
        deferred { map ->
            block(map)
        }
    }

    fun deferredApplyOnInitialize(block: AbstractMapController.() -> Unit) {
        deferredOnInitialized { map ->
            block(map)
        }
    }

    fun disableMapTouch() {

    }

    fun enableMapTouch(tap30Map: AbstractMapController) {

    }

    fun enableMapTouch() {
        deferred { map ->
            enableMapTouch(map)
        }
    }

    /**
     * Hands the ready map to onViewAttached through the ready promise.
     */
    fun preAttachController() {
        mapReadySignal.then {
            onViewAttached(it)
        }
    }

    open fun resetPadding() {
        deferred { map ->
            map.setPadding(0, 0, 0, 0)
        }
    }

    fun toScreenLocation(latLng: LatLng): Point? {
        return getView()?.projectionHandler?.toScreenLocation(latLng)
    }

    /**
     * Returns the origin and then the destinations in order as screen points. If the origin cannot
     * be projected, the list is empty. Destinations that project to null are dropped, so an origin
     * with two destinations, one unprojectable, gives two points.
     */
    fun tripRouteToPoints(tripRoute: TripRoute): MutableList<Point> {
        val points = mutableListOf<Point>()
        val originPoint = toScreenLocation(tripRoute.origin.location.toLatLng())
        if (originPoint != null) {
            points.add(originPoint)

            points.addAll(tripRoute.destinations.map { toScreenLocation(it.location.toLatLng()) }
                .filterNotNull())
        }

        return points
    }

    /**
     * The !! throws if no map is ready.
     */
    fun pointToCoor(point: Point): LatLng {
        return getView()!!.projectionHandler.fromScreenLocation(point)
    }

    fun <T : MapEvent> unsubscribe(mapBinding: (T) -> Unit) {
        eventBus.unsubscribe(mapBinding)
    }

    /**
     * Keep the returned function; it is the one to pass to unsubscribe.
     */
    fun listenMarker(callback: (MapAttachmentEvent) -> Unit): (MapAttachmentEvent) -> Unit {
        return eventBus.subscribe<MapAttachmentEvent> {
            if (it is MapAttachmentEvent) {
                callback(it)
            }
        }
    }

    fun listenMove(callback: (MapMoveEvent) -> Unit): (MapMoveEvent) -> Unit {
        return eventBus.subscribe<MapMoveEvent> {
            if (it is MapMoveEvent) {
                callback(it)
            }
        }
    }

    /**
     * With propagate false, the flag is off only around the move call itself and is switched back
     * on right after it.
     */
    fun moveTo(latLng: LatLng, zoom: Float? = null, propagate: Boolean = true) {
        deferred { map ->
            "moveTo: called with propagate=$propagate #DebugMap"

            // A null zoom uses newLatLng, which takes only a target.
            val cameraUpdate = if (zoom == null) {
                CameraUpdate.newLatLng(latLng)
            } else {
                CameraUpdate.newLatLngZoom(
                    latLng,
                    zoom
                )
            }

            if (propagate.not()) {
                disableListening()
            }

            map.camera.move(cameraUpdate)

            if (propagate.not()) {
                enableListening()
            }
        }
    }

    /**
     * The camera starts after the 200 ms timer and then runs for duration, so the defaults take
     * about 600 ms in all.
     */
    fun animateTo(
        latLng: LatLng,
        zoom: Float? = null,
        callback: CameraAnimationCallback? = null,
        propagate: Boolean = true,
        disableTouch: Boolean = false,
        duration: Int? = 400
    ) {
        deferred { map ->
            "animateTo: called with propagate=$propagate #DebugMap disableTouch=$disableTouch"

            val cameraUpdate = if (zoom == null) {
                CameraUpdate.newLatLng(latLng)
            } else {
                CameraUpdate.newLatLngZoom(
                    latLng,
                    zoom
                )
            }

            if (propagate.not()) {
                disableListening()
            }

            if (disableTouch) {
                disableMapTouch()
            }

            // Callbacks are merged with +=; a non-propagating animation includes
            // cameraAnimationCallback, which turns listening back on when it finishes or is
            // cancelled.
            var finalAnimationCallback = emptyCallback()

            if (propagate.not()) {
                finalAnimationCallback += cameraAnimationCallback
            }

            callback?.let {
                finalAnimationCallback += it
            }

            if (disableTouch) {
                // The view is captured when this object is created, so touch is re-enabled on that
                // same map; the !! throws if no map is ready then.
                finalAnimationCallback += object : FinallyCallback() {
                    val cachedView = this@MapController.getView()!!

                    override fun finally_() {
                        enableMapTouch(cachedView)
                    }
                }
            }

            // Only one delayed animation can be pending: a newer animateTo cancels the previous
            // timer before it fires, and that animation's callbacks never run. Listening is turned
            // back on here when the newer animation propagates.
            if (disposable?.isDisposed == false && propagate) {
                enableListening()
            }
            disposable?.dispose()
            disposable = null
            // Starts the animation after a short delay, on the main thread
            disposable = Observable.timer(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    map.camera.animate(
                        cameraUpdate,
                        duration,
                        finalAnimationCallback
                    )
                }, {
                    it.printStackTrace()
                })
        }
    }

    /**
     * Reports true once clearAll has run; the callback is never given false.
     */
    fun clearMap(onMapClear: (Boolean) -> Unit) {
        deferred { map ->
            map.clearAll()
            onMapClear(true)
        }
    }

    /**
     * Scales to the exact sizes given by scaleX and scaleY, whatever the source aspect ratio; the
     * false flag turns off bilinear filtering.
     */
    fun createBitmap(
        resources: Resources,
        drawableResId: Int,
        scaleX: Int,
        scaleY: Int
    ): Bitmap {
        val src = BitmapFactory.decodeResource(resources, drawableResId)
        return Bitmap.createScaledBitmap(src, scaleX, scaleY, false)
    }

    /**
     * Multiplies both sides by scale and truncates, so a 200x101 image at 0.5 becomes 100x50; at
     * scale 1 the decoded bitmap is returned as is.
     */
    fun createBitmap(
        resources: Resources,
        drawableResId: Int,
        scale: Float = 1f
    ): Bitmap {
        val src = BitmapFactory.decodeResource(resources, drawableResId)
        if (scale != 1f) {
            return Bitmap.createScaledBitmap(
                src, (src.width * scale).toInt(),
                (src.height * scale).toInt(), false
            )
        }

        return src
    }

    /**
     * Draws the drawable into a new ARGB_8888 bitmap of the given size, so it also handles
     * non-bitmap drawables such as vectors that decodeResource cannot decode; the !! fails if no
     * drawable is found.
     */
    fun createBitmapFromDrawable(
        resources: Resources,
        drawableResId: Int,
        widthPixels: Int,
        heightPixels: Int
    ): Bitmap {
        val drawable =
            ResourcesCompat.getDrawable(resources, drawableResId, null)

        drawable!!

        val canvas = Canvas()
        val bitmap = Bitmap.createBitmap(
            widthPixels,
            heightPixels,
            Bitmap.Config.ARGB_8888
        )
        canvas.setBitmap(bitmap)
        // These bounds stretch the drawable to fill the whole bitmap.
        drawable.setBounds(0, 0, widthPixels, heightPixels)
        drawable.draw(canvas)
        return bitmap
    }
}
