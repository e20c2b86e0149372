/*
 * Copies each map config emission into state; runCatching ends the job quietly if collecting
 * throws.
 */
package taxi.tap30.passenger.feature.ride

import resource.Resource.Success

private suspend fun RideViewModel.mapConfigFlowJob() {
    runCatching {
        appRepository.mapConfigFlow.collect { config ->
            applyState {
                it.copy(mapConfig = Success(config))
            }
        }
    }
}
