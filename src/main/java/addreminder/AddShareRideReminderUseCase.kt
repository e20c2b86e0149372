package addreminder

import app.api.RowExistsException
import app.remote.ShareRideReminderService
import taxi.tap30.passenger.domain.entity.ShareRideReminder

/**
 * Adds a contact to remind of shared rides; a number already on the list is refused with
 * [RowExistsException].
 */
class AddShareRideReminderUseCase(private val shareRideReminderService: ShareRideReminderService) {
    suspend fun addShareRideReminder(shareRideReminder: ShareRideReminder) {
        if (shareRideReminderService.existInTable(shareRideReminder.number)) throw RowExistsException()
        shareRideReminderService.addShareRideReminder(shareRideReminder)
    }
}
