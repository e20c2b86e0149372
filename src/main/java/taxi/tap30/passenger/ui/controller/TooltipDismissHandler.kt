/*
 * Handles the tutorial builder's click callback by hiding the ride tooltip.
 */
package taxi.tap30.passenger.ui.controller

import taxi.tap30.api.Hint

internal class TooltipDismissHandler(
    private val screen: GallaRoScreen,
    private val tutorial: Hint.Tutorial
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // A false argument also marks the tutorial fulfilled by key, while true only hides it.
        if (!it) {
            this.screen.rideViewModel.tutorialFulfill(
                this.tutorial.key.value
            )
        }
        this.screen.viewBinding.gallaRoTooltip.hide(false)
    }
}
