/*
 * Wraps a destination and its edit titles into a no-argument callback; running it passes an
 * EditingItemData, built from the two titles and Destination(place, true), to onSettingsClicked.
 */
package app.ride.contact

import app.pricing.EditDestinationState
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.feature.ride.editdestination.WelbeNiaScreen

class DestinationEditAction(
    private val onSettingsClicked: (WelbeNiaScreen.EditingItemData) -> Unit,
    private val editButtonTitle: String,
    private val editTitle: String,
    private val place: Place
) : () -> Unit {
    override fun invoke() {
        onSettingsClicked(
            WelbeNiaScreen.EditingItemData(
                editButtonTitle,
                editTitle,
                EditDestinationState.Destination(place, true)
            )
        )
    }

}
