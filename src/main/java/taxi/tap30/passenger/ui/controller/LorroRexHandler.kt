package taxi.tap30.passenger.ui.controller

import taxi.tap30.passenger.domain.entity.ShareRideReminder

/**
 * Passes the received share ride reminders to the controller.
 */
class LorroRexHandler(val controller: GallaRoController) :
    (List<ShareRideReminder>) -> Unit {
    /**
     * The list may be empty; the controller decides visibility from it.
     */
    override fun invoke(it: List<ShareRideReminder>) {
        controller.updateShareRideReminderVisibility(it)
    }
}
