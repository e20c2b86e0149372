/*
 * Handles a picked current location by showing it on the screen with the flag set to true, then
 * logging the current-location analytics event.
 */
package taxi.tap30.passenger.feature.home.ride.request

import analytics.log
import com.zalrerex.cartographer.LatLng
import app.res.AnalyticsEvents.selectCurrentLocationEvent

internal class CurrentLocationSelectedHandler(
    private val screen: RideRequestScreen,
) : (LatLng) -> Unit {
    override fun invoke(it: LatLng) {
        screen.showMyLocation(it, true)
        log(selectCurrentLocationEvent)
    }
}
