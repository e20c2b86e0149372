package usecase

import app.evvomex.DalraToInfo
import app.repository.SuggestedRideRepository
import location2.ConfigStore

/**
 * Asks for the ride to suggest to the passenger where they are now (or were last seen).
 */
class RideSuggestingRequestUseCase(
    private val suggestedRideRepository: SuggestedRideRepository,
    private val userLocationDataStore: ConfigStore,
) {
    suspend fun execute(): DalraToInfo {
        val location = userLocationDataStore.getCurrentOrCachedLocation()
        return suggestedRideRepository.getSuggestedRide(location.latitude, location.longitude)
    }
}
