package taxi.tap30.passenger.feature.home.destination

import com.zalrerex.cartographer.LatLng

internal fun SelectDestinationScreen.selectDestinationCoroutine(it: LatLng) {
    // Selects the given location with the flag passed as false.
    selectLocation(it, false)
}
