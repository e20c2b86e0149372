/*
 * Shows the tapped location only while car mode is hidden, making car mode visible first. While it
 * stays visible, later calls do nothing.
 */
package taxi.tap30.passenger.feature.home.ride.request

import com.zalrerex.cartographer.LatLng

internal class ShowMyLocationOnMapClick(
    private val screen: RideRequestScreen,
) : (LatLng) -> Unit {
    override fun invoke(latLng: LatLng) {
        if (!screen.getCarModeVisible()) {
            screen.setCarModeVisible(true)
            screen.showMyLocation(latLng, false)
        }
    }
}
