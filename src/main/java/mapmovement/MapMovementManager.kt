/*
 * Exposes the home map to screens as observable events and queued actions. attachTo ties it to one
 * map fragment for a view's lifetime, and detach releases it. onCameraMoved and onCameraIdled take
 * camera changes in, and the LiveData fields give them out to observers.
 */
package mapmovement

import android.graphics.Point
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrerex.cartographer.CameraPosition
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.MapFragment
import com.zalrerex.cartographer.Mode
import kotlinx.coroutines.flow.Flow
import mapattachment.MapAttachment
import mapcontroller.MapControllerType
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * The home map as the screens see it: camera moves, touches and taps as events, actions queued
 * until the map is ready, and conversions between screen points and coordinates.
 */
interface MapMovementManager {
    /**
     * Every event is a MutableLiveData, so observers and the implementation share the same
     * instances and either side can set values.
     */
    val onMapMoved: MutableLiveData<Mode>
    val mapTappedEvents: MutableLiveData<LatLng>
    val mapMoveCancelled: MutableLiveData<Mode>
    val mapMoveStarted: MutableLiveData<Mode>
    val mapIdled: MutableLiveData<Mode>
    val cameraIdled: MutableLiveData<CameraPosition>
    val onAttachmentClicked: MutableLiveData<MapAttachment<*>>
    val mapTouchEvents: MutableLiveData<Boolean>
    val screenMapTouchVisibility: MutableLiveData<Boolean>

    fun mapTouchChanged(isTouching: Boolean)

    /**
     * The action takes the map controller as its receiver, so it can call controller methods
     * directly.
     */
    fun applyOnMap(action: MapControllerType.() -> Unit)

    fun mapMovementsLiveData(): LiveData<CameraPosition>

    suspend fun coordinatesToScreen(lng: LatLng): Point

    suspend fun screenLocationToCoordinates(view: View): Coordinates

    suspend fun screenLocationToCoordinates(point: Point): Coordinates

    fun attachTo(mapFragment: MapFragment, viewLifecycleOwner: LifecycleOwner)

    fun debouncedVisibilityFlow(falseDelayMillis: Long, trueDelayMillis: Long): Flow<Boolean>

    fun detach()

    fun isMapFixed(): Boolean

    fun currentLocation(): LatLng

    fun currentPosition(): CameraPosition

    fun onCameraMoved(cameraPosition: CameraPosition)

    fun onCameraIdled(cameraPosition: CameraPosition)
}
