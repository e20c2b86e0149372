/*
 * Reacts to ride and safety changes: combine emits only after both flows have emitted once, then
 * on every update of either.
 */
package taxi.tap30.passenger.feature.ride

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

/**
 * Combines the ride and active safety flows and applies every non-null ride.
 */

private suspend fun RideViewModel.observeRideStatusJob(scope: CoroutineScope) {
    getRideUseCase.ride.combine(
        safetyDataStore.safetyFlow()
    ) { ride, activeSafety -> Pair(ride, activeSafety) }.collect { (ride, activeSafety) ->

        ride?.let {
            lineFinalizationTimer.setFinalizationTimer(scope, ride)
            applyRide(ride, activeSafety)
            // The show-up config passed here is null while no app config is cached.
            labelManager.loadLabel(
                scope = scope, ride = ride,
                showUpConfig = appRepository.cachedAppConfig?.showUpTimeConfig
            )
        }
    }
}
