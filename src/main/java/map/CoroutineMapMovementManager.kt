/*
 * Turns a map fragment's camera, touch and tap callbacks into LiveData and coroutine channels, and
 * holds map-controller actions until a map is ready to run them. attachTo registers the listeners
 * once the fragment reports it is initialized. Each camera move passes through notifyCameraMoved
 * into onCameraMoved, which updates the map data store, the conflated channel that currentPosition
 * reads, and the position LiveData. Actions passed to applyOnMap run only after attachTo's
 * observer receives them and the fragment runs its initialized callback. Touch changes feed a
 * conflated channel that debouncedVisibilityFlow turns into delayed show/hide values.
 */
package map

import android.graphics.Point
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zalrerex.cartographer.CameraPosition
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.MapFragment
import com.zalrerex.cartographer.Mode
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import app.common.SingleLiveEvent
import mapattachment.MapAttachment
import mapcontroller.MapControllerType
import app.map2.MapDataStore
import mapmovement.MapMovementManager
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLocation

class CoroutineMapMovementManager(backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO, private val requestMapDataStore: MapDataStore):
    MapMovementManager {
    companion object {
        private val DEFAULT_CAMERA = com.zalrerex.cartographer.CameraPosition(LatLng(35.6892, 51.389), 12.0f, 0.0f, 0.0f)
        val tehran: com.zalrerex.cartographer.CameraPosition
            get() = DEFAULT_CAMERA
    }

    /**
     * Seeded with DEFAULT_CAMERA so that mapMovementsLiveData and currentPosition have a value
     * before any camera callback arrives.
     */
    private val cameraPositionLiveData = MutableLiveData<CameraPosition>(DEFAULT_CAMERA)
    /**
     * Conflated, so it keeps only the latest position. The !! relies on the LiveData above having
     * been constructed with a value.
     */
    private val cameraMovementsChannel = ConflatedBroadcastChannel(cameraPositionLiveData.value!!)
    /**
     * Set to true when a move starts and back to false when the camera goes idle.
     */
    private var mapFixed = false

    override val onMapMoved = MutableLiveData<Mode>()
    override val mapTappedEvents = MutableLiveData<LatLng>()
    override val mapMoveCancelled = MutableLiveData<Mode>()
    override val mapMoveStarted = MutableLiveData<Mode>()
    override val mapIdled = MutableLiveData<Mode>()
    override val cameraIdled = MutableLiveData<CameraPosition>()
    override val onAttachmentClicked = MutableLiveData<MapAttachment<*>>()


    private val coroutineJob = SupervisorJob()

    /**
     * While no observer is active, only the most recently set action is kept.
     */
    private val pendingMapActions = SingleLiveEvent<MapControllerType.() -> Unit>()
    private val touchEvents = ConflatedBroadcastChannel(false)
    /**
     * Each collector opens its own subscription and first receives the current touch state, which
     * is false at first.
     */
    private val touchVisibilityFlow = flow { emitAll(touchEvents.openSubscription()) }


    override val mapTouchEvents = MutableLiveData<Boolean>(false)

    /**
     * Updates both the channel behind debouncedVisibilityFlow and the LiveData. The send does not
     * wait, because a conflated channel never fills.
     */
    override fun mapTouchChanged(isTouching: Boolean) {
        touchEvents.trySendBlocking(isTouching)
        mapTouchEvents.value = isTouching
    }

    override val screenMapTouchVisibility: MutableLiveData<Boolean> = MutableLiveData(true)

    override fun applyOnMap(action: MapControllerType.() -> Unit) {
        pendingMapActions.value = action
    }

    override fun mapMovementsLiveData(): LiveData<CameraPosition> {
        return cameraPositionLiveData
    }

    /**
     * Suspends until the queued action runs on the map controller, then resumes with the projected
     * point. If no map ever runs the action, the caller stays suspended.
     */
    override suspend fun coordinatesToScreen(
        lng: LatLng
    ): Point = suspendCoroutine {
        applyOnMap {
            it.resume(projectionHandler.toScreenLocation(lng))
        }
    }

    override suspend fun screenLocationToCoordinates(
               view: View) : Coordinates{
        // getLocationOnScreen writes x at index 0 and y at index 1. For example, a 50x80 view at
        // (100, 200) has its center at (125, 240).
        val locationInScreen = IntArray(2).also(view::getLocationOnScreen)
        val center = Point(
                locationInScreen[0] + (view.width / 2),
                locationInScreen[1] + (view.height / 2))
        return screenLocationToCoordinates(center)
    }

    override suspend fun screenLocationToCoordinates(
        point: Point
    ) : Coordinates = suspendCoroutine {
        applyOnMap {
            val latLng =  projectionHandler.fromScreenLocation(Point(point.x, point.y)).toLocation()
            it.resume(latLng)
        }
    }


    /**
     * Runs the action through the fragment's initialized callback, so the action gets the
     * controller as its receiver.
     */
    private fun observeMapInitialized(mapFragment: MapFragment, mapAction: (MapControllerType.() -> Unit)) {

        mapFragment.onInitialized {
            mapAction.invoke(this)

        }
    }

    /**
     * The observer is bound to viewLifecycleOwner, so queued actions are delivered only while that
     * owner is active.
     */
    override fun attachTo(mapFragment: MapFragment, viewLifecycleOwner: LifecycleOwner) {

        mapFragment.onInitialized {

            val context = mapFragment.requireContext()
            setMyLocationButtonEnabled(context, true)
            // cameraPosition is read from the controller each time the listener fires.
            addOnMoveChangedListener { cameraMoveSource -> notifyCameraMoved(cameraMoveSource, cameraPosition) }
            addOnClickListener { latLng -> mapTappedEvents.value = latLng }
            addOnCameraMoveCancelledListener { cameraMoveSource -> mapMoveCancelled(cameraMoveSource) }
            addOnCameraMoveStartedListener { cameraMoveSource -> mapMoveStarted(cameraMoveSource) }
            addOnIdleListener { cameraMoveSource -> mapIdled(cameraMoveSource, cameraPosition) }
            addOnAttachmentClickedListener { mapAttachment -> onAttachmentClicked(mapAttachment) }

        }
        pendingMapActions.observe(viewLifecycleOwner, Observer { observeMapInitialized(mapFragment, mapAction = it) })
    }




    /**
     * While touching, the inner flow emits false at once. On release it emits true after
     * trueDelayMillis, and transformLatest cancels that delay if a touch resumes first. For
     * example, with falseDelayMillis 100 and trueDelayMillis 500, a touch at 0 ms outputs false at
     * 100 ms, and a release at 300 ms outputs true at 800 ms.
     */
    override fun debouncedVisibilityFlow(falseDelayMillis: Long, trueDelayMillis: Long): Flow<Boolean> {
        return channelFlow {
            // visibility events of this collection, consumed by the job below
            val channel = ConflatedBroadcastChannel<Boolean>()
            var lastEvent = true

            val job = launch {
                channel.consumeEach { event ->
                    // only false events are delayed, true passes through at once

                    if(!event){

                        delay(falseDelayMillis)

                    }
                    // lastEvent starts as true, so the true produced by the initial not-touching
                    // state is dropped. Repeated values are dropped as well.
                    if (event != lastEvent) {
                        lastEvent = event
                        this@channelFlow.channel.send(event)
                    }
                }
            }

            touchVisibilityFlow
                    .transformLatest {
                        if (it) {
                            emitAll(flowOf(false))
                        } else {
                            emitAll(flowOf(true).onStart {
                                delay(trueDelayMillis)
                            })
                        }
                    }
                    .collect { new ->
                        channel.send(new)
                    }

            // Cancels the consumer job when the collector of this flow stops.
            awaitClose {
                job.cancel()
            }
        }

    }

    override fun detach() {

        // Overwrites any queued action with a no-op, so a waiting action is not delivered to the
        // next observer.
        pendingMapActions.value = {}

    }

    override fun isMapFixed(): Boolean {
        return  mapFixed.not()
    }

    fun mapMoveStarted(cameraMoveSource: Mode) {
        mapMoveStarted.value = cameraMoveSource
        mapFixed = true
    }

    /**
     * Going idle also calls onCameraIdled, which sends the position through onCameraMoved again
     * before cameraIdled is set.
     */
    fun mapIdled(cameraMoveSource: Mode, cameraPosition: CameraPosition) {
        mapIdled.value = cameraMoveSource
        mapFixed = false
        onCameraIdled(cameraPosition)
    }

    fun mapMoveCancelled(cameraMoveSource: Mode) {
        mapMoveCancelled.value = cameraMoveSource

    }

    override fun currentLocation(): LatLng {
        return currentPosition().target
    }

    override fun currentPosition(): CameraPosition {
        return cameraMovementsChannel.value

    }

    private fun notifyCameraMoved(cameraMoveSource: Mode, cameraPosition: CameraPosition) {
        onMapMoved.value = cameraMoveSource
        onCameraMoved(cameraPosition)
    }

    fun onAttachmentClicked(mapAttachment: MapAttachment<*>) {
        onAttachmentClicked.value = mapAttachment
    }

    /**
     * Updates the data store first, then the channel (which currentPosition reads), then the
     * LiveData.
     */
    override fun onCameraMoved(cameraPosition: CameraPosition) {
        requestMapDataStore.updateMapMovementFlow(cameraPosition.target)
        cameraMovementsChannel.trySendBlocking(cameraPosition)
        cameraPositionLiveData.value =  cameraPosition
    }

    override fun onCameraIdled(cameraPosition: CameraPosition) {
        onCameraMoved(cameraPosition)
        cameraIdled.value = cameraPosition
    }
}
