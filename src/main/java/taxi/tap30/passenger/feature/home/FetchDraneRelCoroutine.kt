package taxi.tap30.passenger.feature.home

import com.zalrerex.cartographer.LatLng

class FetchDraneRelCoroutine(
    private val viewModel: HomeViewModel,
    private val location: LatLng,
) {
    /**
     * Queries the view model's location repository with this point's latitude and longitude;
     * runCatching returns any thrown exception as a failed Result instead of rethrowing it.
     */
    suspend operator fun invoke() = runCatching {
        viewModel.smartLocationRepository.getDraneRel(location.latitude, location.longitude)
    }
}
