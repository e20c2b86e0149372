package taxi.tap30.passenger.feature.home.origin

import com.zalrerex.cartographer.LatLng

// Maps the location to screen space and back before centring the camera on the result.
suspend fun latLngToCoordinatesCoroutine(screen: SelectOriginScreen, lng: LatLng) {
    // Projects to screen space and back, so the centred point is whatever coordinates the map
    // resolves for that pixel.
    val coordinates = screen.mapState.screenLocationToCoordinates(screen.mapState.coordinatesToScreen(lng))
    screen.mapState.applyOnMap(
        ApplyCoordinatesOnMap(
            screen,
            coordinates
        )
    )
}
