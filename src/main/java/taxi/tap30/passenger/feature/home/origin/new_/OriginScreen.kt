package taxi.tap30.passenger.feature.home.origin.new_

import android.view.View
import analytics.log
import home.R
import home.selectCurrentLocationEvent
import androidx.navigation.fragment.findNavController
import app.ui.binding.SelectOriginBinding
import com.zalrerex.cartographer.LatLng
import mylocation.MyLocationComponentViewModel
import app.map3.AbstractMapController
import app.map3.CameraAnimationCallback
import app.map3.CameraUpdate
import origin.RideNavActions
import org.koin.core.parameter.parametersOf
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.home.map.HomeMapState
import kotlinx.coroutines.delay

class OriginScreen {
    internal suspend fun delayedCameraAnimation(
        controller: AbstractMapController,
        coordinates: LatLng,
    ) {
        // Waits 300 ms before animating, then moves to the point at zoom 17 with the default
        // duration and no callback.
        delay(300)
        controller.camera.animate(
            cameraUpdate = CameraUpdate.newLatLngZoom(
                coordinates,
                17f,
            ),
        )
    }

    // Snaps the given location through its screen position before moving the camera onto it.
    private suspend fun resolveCoordinatesOnMap(coordinates: LatLng) {
        // Converting to screen and back snaps the point to what the current projection can
        // represent before the camera targets it.
        val screenLocation = mapState.coordinatesToScreen(coordinates)
        val resolvedCoordinates = mapState.screenLocationToCoordinates(screenLocation)

        mapState.applyOnMap {
            // The pin stays hidden for the 500 ms animation; cameraAnimationCallback is expected
            // to show it again.
            pinVisibleState.value = false
            camera.animate(
                cameraUpdate = CameraUpdate.newLatLngZoom(
                    resolvedCoordinates.toLatLng(),
                    17f,
                ),
                durationInMillis = 500,
                callback = cameraAnimationCallback,
            )
        }
    }

    object OriginScreenBindingFactory : (View) -> SelectOriginBinding {
        override fun invoke(view: View): SelectOriginBinding = SelectOriginBinding.bind(view)
    }

    /**
     * Shows the pin on both finish and cancel, so an interrupted animation never leaves it hidden.
     */
    class MapStateCallback(private val screen: OriginScreen) : CameraAnimationCallback {
        override fun onFinish() {
            screen.pinVisibleState.value = true
        }

        override fun onCancel() {
            screen.pinVisibleState.value = true
        }
    }

    class MapStateParametersFactory(
        private val locationDelegate: Lazy<MyLocationComponentViewModel>,
        private val screen: OriginScreen,
    ) : () -> org.koin.core.parameter.ParametersHolder {
        /**
         * Argument order matters: the receiver resolves these parameters by position.
         */
        override fun invoke() = parametersOf(
            locationDelegate.value,
            OnMapCameraMoved(screen),
            GpsDisabledAction(screen),
        )
    }

    class OnMapCameraMoved(private val screen: OriginScreen) : (LatLng, Boolean) -> Unit {
        override fun invoke(coordinates: LatLng, isAnimated: Boolean) {
            // Camera moves outside SelectOrigin mode are ignored and not logged.
            if (screen.mapState.currentState == HomeMapState.MapMode.SelectOrigin) {
                screen.showMyLocation(
                    coordinates,
                    isAnimated,
                )
                log(selectCurrentLocationEvent)
            }
        }
    }

    class GpsDisabledAction(private val screen: OriginScreen) : () -> Boolean {
        override fun invoke(): Boolean {
            screen.findNavController().navigate(
                RideNavActions.actionGlobalTurnGpsOn(
                    screen.getString(R.string.home_gps_negative_button_title)
                )
            )
            // Returning true reports the GPS-disabled case as handled after opening the
            // turn-on-GPS screen.
            return true
        }
    }

}
