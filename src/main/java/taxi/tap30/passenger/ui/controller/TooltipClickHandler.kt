/*
 * On tooltip click, marks the held tutorial fulfilled in the ride view model using its key value.
 */
package taxi.tap30.passenger.ui.controller

import taxi.tap30.api.Hint

internal class TooltipClickHandler(
    private val screen: GallaRoScreen,
    private val tutorial: Hint.Tutorial
) : () -> Unit {
    override fun invoke() {
        this.screen.rideViewModel.tutorialFulfill(
            this.tutorial.key.value
        )
    }
}
