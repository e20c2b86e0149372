/*
 * Suspending fetch of the old origin suggestion for a fixed point from the view model's
 * repository, where a thrown exception comes back as a failed Result.
 */
package taxi.tap30.passenger.feature.home

import com.zalrerex.cartographer.LatLng

class FetchOldOriginSuggestionCoroutine(
    private val viewModel: HomeViewModel,
    private val location: LatLng,
) {
    suspend operator fun invoke() = runCatching {
        viewModel.smartLocationRepository.getOldOriginSuggestion(location.latitude, location.longitude)
    }
}
