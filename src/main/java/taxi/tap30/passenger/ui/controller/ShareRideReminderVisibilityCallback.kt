/*
 * Callback that passes the current list of share-ride reminders to the screen, which updates the
 * reminder's visibility from it.
 */
package taxi.tap30.passenger.ui.controller

import taxi.tap30.passenger.domain.entity.ShareRideReminder

/**
 * Callback for updating [ShareRideReminder] visibility
 *
 * */
class ShareRideReminderVisibilityCallback(
    private val screen: GallaRoScreen
) : (List<ShareRideReminder>) -> Unit {
    override fun invoke(it: List<ShareRideReminder>) {
        // The list is forwarded unchanged. Empty lists are not handled here.
        screen.updateShareRideReminderVisibility(it)
    }
}
