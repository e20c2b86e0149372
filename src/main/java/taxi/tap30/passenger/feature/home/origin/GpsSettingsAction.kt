/*
 * Action that navigates from the screen to the global turn-GPS-on destination, passing the
 * localized negative-button title as its argument, and always returns true to its caller.
 */
package taxi.tap30.passenger.feature.home.origin

import androidx.navigation.fragment.findNavController
import origin.RideNavActions
import res.R

class GpsSettingsAction(val screen: SelectOriginScreen) : () -> Boolean {
    override fun invoke(): Boolean {
        screen.findNavController()
            .navigate(
                RideNavActions.actionGlobalTurnGpsOn(
                    screen.getString(R.string.home_gps_negative_button_title)
                )
            )
        return true
    }
}
