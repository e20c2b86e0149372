/*
 * Marks the given tutorial as fulfilled in the view model's hints data store.
 */
package taxi.tap30.passenger.feature.ride

class MarkTutorialFulfilledAction(
    private val rideViewModel: RideViewModel,
    private val tutorial: String,
) {
    suspend operator fun invoke() {
        // Any failure is printed and swallowed, so invoke never passes it on to the caller.
        runCatching { rideViewModel.hintsDataStore.markTutorialAsFulfilled(tutorial) }
            .onFailure { it.printStackTrace() }
    }

}
