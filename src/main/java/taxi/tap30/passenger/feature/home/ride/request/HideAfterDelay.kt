/*
 * Waits 2500 milliseconds in the caller's coroutine, then hides the origin banner.
 */
package taxi.tap30.passenger.feature.home.ride.request

import kotlinx.coroutines.delay

suspend fun RideRequestScreen.hideAfterDelay() {
    delay(2500)
    setOriginBannerVisible(false)
}
