package taxi.tap30.passenger.feature.home.destination

import com.zalrerex.cartographer.LatLng

internal fun SelectDestinationScreen.selectDestinationCoroutine(it: LatLng) {
    // Selects the given location with the flag passed as false.
    selectLocation(it, false)
}

/**
 * Selects the destination at the given position.
 */
class SelectDestinationCoroutine(
    private val screen: SelectNewDestinationScreen,
    private val position: LatLng
) {
    /**
     * Executes the destination selection.
     */
    suspend fun run() {
        // Passes false for the hook flag, so this selection runs as if no hook was shown.
        screen.composeBackPressed(position, isHookShown = false)
    }
}
