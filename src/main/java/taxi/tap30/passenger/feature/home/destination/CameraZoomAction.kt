/*
 * Zooms the map camera to a point at level 17 over 400 ms. When the animation finishes, it blocks
 * map touches for 200 ms and then passes the point back to the screen. A cancelled animation does
 * nothing, so the screen is not called.
 */
package taxi.tap30.passenger.feature.home.destination

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.map3.AbstractMapController
import app.map3.CameraAnimationCallback
import app.map3.CameraUpdate

class CameraZoomAction(private val lng: LatLng, private val screen: SelectNewDestinationScreen) :
    (AbstractMapController) -> Unit {

    override fun invoke(mapController: AbstractMapController) {
        mapController.camera.animate(
            CameraUpdate.newLatLngZoom(lng, 17f),
            400,
            MoveFinishCallback(screen, lng)
        )
    }

    class MoveFinishCallback(private val screen: SelectNewDestinationScreen, private val lng: LatLng) :
        CameraAnimationCallback {
        override fun onFinish() {
            // The follow-up runs in the screen's fragment scope, so it is cancelled together with
            // that scope.
            screen.fragmentScope.launch {
                screen.mapState.applyOnMap(
                    DisableMapTouchAction
                )
                // Touches are turned back on before composeBackPressed runs, and
                // composeBackPressed is called on the UI dispatcher.
                delay(200)
                screen.mapState.applyOnMap(EnableMapTouchAction)
                withContext(screen.coroutineContexts.uiDispatcher()) {
                    screen.composeBackPressed(lng, true)
                }
            }
        }

        override fun onCancel() {
        }
    }
}
