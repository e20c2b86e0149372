/*
 * Camera-move callback that acts only while the home map is in origin-selection mode: it passes
 * the position and flag to the screen's showMyLocation, then logs the current-location analytics
 * event.
 */
package taxi.tap30.passenger.feature.home.origin

import analytics.log
import com.zalrerex.cartographer.LatLng
import app.res.AnalyticsEvents.selectCurrentLocationEvent
import taxi.tap30.passenger.feature.home.map.HomeMapState

class CameraMoveListener(val screen: SelectOriginScreen) : (LatLng, Boolean) -> Unit {
    override fun invoke(p1: LatLng, p2: Boolean) {
        if (screen.mapState.currentState == HomeMapState.MapMode.SelectOrigin) {
            screen.showMyLocation(p1, p2)
            log(selectCurrentLocationEvent)
        }
    }
}
