/*
 * Suspends while the hints data store runs getAndUpdateHints.
 */
package taxi.tap30.passenger.feature.ride

private suspend fun RideViewModel.observeHintsJob() {
    hintsDataStore.getAndUpdateHints()
}
