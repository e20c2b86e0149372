package taxi.tap30.passenger.feature.home.ride.request

import com.zalrerex.cartographer.LatLng

class LocationToCoordinatesUpdater(
    private val screen: RideRequestScreen,
    private val lng: LatLng
) {
    /**
     * Converts the location to a screen point and back to map coordinates,
     * then applies the resulting coordinates on the map.
     */
    suspend operator fun invoke() {

        // The round trip through a screen point snaps the coordinates to what the current
        // projection maps back, so the camera targets that point rather than the raw location.
        val basicCoordinates =
            screen.mapState.screenLocationToCoordinates(screen.mapState.coordinatesToScreen(lng))

        // The camera move only starts once the converted coordinates exist.
        screen.mapState.applyOnMap(
            CoordinatesCameraAnimator(
                screen,
                basicCoordinates
            )
        )
    }
}
