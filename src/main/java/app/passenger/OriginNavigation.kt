/*
 * Both helpers read FeatureFlags.newOrigin to pick the new or old origin selection screen, so the
 * navigation action and the destination id agree as long as the flag does not change between the
 * two calls.
 */
package app.passenger

import app.features.FeatureFlags
import app.ride.navigation.ViewIds
import origin.RideNavActions
import taxi.tap30.passenger.OriginScreenParams

fun actionOriginSelectionView(
    firstNavFlag: Boolean,
    secondNavFlag: Boolean,
    params: OriginScreenParams,
) = if (FeatureFlags.newOrigin.enabled) {
    RideNavActions.actionGlobalNewOriginSelectionView(firstNavFlag, secondNavFlag, params)
} else {
    RideNavActions.actionGlobalOriginSelectionView(firstNavFlag, secondNavFlag, params)
}

fun originDestinationId(): Int {
    return if (FeatureFlags.newOrigin.enabled) {
        ViewIds.new_origin_selection_view
    } else {
        ViewIds.origin_selection_view
    }
}
