package taxi.tap30.passenger.feature.home.ride.request

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.first

suspend fun RideRequestScreen.awaitMapTouch() {
    val mapTouchEvents = mapState.mapTouchEvents.asFlow()

    // Suspends until any map touch arrives, whatever the event is; if none ever comes, the pin is
    // never shown.
    mapTouchEvents.first { true }

    // Show the pin after the first map touch
    setPinVisible(true)
}
