/*
 * Decides whether the anonymous-call tutorial may show, and counts each showing.
 */
package ride

import app.remote.RideService

class AnonymousCallTutorialGate(private val rideRepository: RideService) {
    fun execute(): Boolean {
        // Counts 0, 1 and 2 pass and bump the counter, which allows at most three showings.
        return when (rideRepository.anonymousCallTutorialShowCount < 3) {
            true -> {
                rideRepository.increaseAnonymousCallTutorialCounter()
                true
            }
            else -> false
        }
    }
}
