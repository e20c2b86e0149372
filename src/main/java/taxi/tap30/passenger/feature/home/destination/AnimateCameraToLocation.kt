/*
 * Flies the camera to a location at zoom 17 over 400 ms. Only once that animation finishes does it
 * briefly lock map touches and then hand the location to the screen's placeViewModel on the UI
 * dispatcher. The screen supplies the coroutine scope, the map state and the dispatchers, so this
 * follow-up work lives in the screen's fragment scope.
 */
package taxi.tap30.passenger.feature.home.destination

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.map3.AbstractMapController
import app.map3.CameraAnimationCallback
import app.map3.CameraUpdate

class AnimateCameraToLocation(

    private val lng: LatLng,
    private val screen: SelectDestinationScreen

) : Function1<AbstractMapController, Unit> {

    override fun invoke(applyOnMap: AbstractMapController) {
        applyOnMap.camera.animate(
            update = CameraUpdate.newLatLngZoom(
                latLng = lng,
                zoom = 17f
            ),
            duration = 400,
            callback = object : CameraAnimationCallback {

                // Cancellation is ignored, so an interrupted animation never triggers the touch
                // lock or placeViewModel.
                override fun onCancel() {
                }

                override fun onFinish() {
                    // Launched rather than run inline so the 200 ms delay does not block the map
                    // callback; the lock, the wait and the view-model update run in that order.
                    screen.fragmentScope.launch {
                        // Map touches stay blocked for a short while after the camera has settled
                        screen.mapState.applyOnMap {
                            setMapTouchEnabled(false)
                        }
                        delay(200L)
                        screen.mapState.applyOnMap {
                            setMapTouchEnabled(true)
                        }

                        // placeViewModel always runs on the screen's UI dispatcher, whatever
                        // dispatcher fragmentScope uses.
                        withContext(screen.coroutineContexts.uiDispatcher()) {
                            screen.placeViewModel(lng, true)
                        }
                    }
                }
            }
        )
    }
}
