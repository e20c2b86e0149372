/*
 * Runs ApplyDeepLinkOrigin on the map state, passing the pending flag through.
 */
package taxi.tap30.passenger.feature.home.ride.request

internal suspend fun RideRequestScreen.applyPendingAction(pending: Boolean) {
    mapState.applyOnMap(ApplyDeepLinkOrigin(this, pending))
}
