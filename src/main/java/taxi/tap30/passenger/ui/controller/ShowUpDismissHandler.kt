/*
 * Confirm-state callback for the show-up swipe containers. It reports a completed swipe to the
 * ride feature view model.
 */
package taxi.tap30.passenger.ui.controller

import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi

/**
 * Callback for handling show-up [DismissValue] changes
 *
 * */
@OptIn(ExperimentalMaterialApi::class)
class ShowUpDismissHandler(
    private val screen: GallaRoScreen
) : (DismissValue) -> Boolean {
    override fun invoke(dismissValue: DismissValue): Boolean {
        // Only a swipe to either end counts. A change back to Default does not notify the view
        // model.
        if (dismissValue == DismissValue.DismissedToEnd || dismissValue == DismissValue.DismissedToStart) {
            screen.rideFeatureViewModel.showUpDismissed()
        }
        // Returning true accepts every change, so the swipe state always follows the user's
        // gesture.
        return true
    }
}
