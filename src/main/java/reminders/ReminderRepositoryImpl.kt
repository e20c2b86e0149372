/*
 * Reads all share-ride reminders from the reminder service.
 */
package reminders

import app.data.reminder.ShareRideReminderRepository
import app.remote.ShareRideReminderService
import taxi.tap30.passenger.domain.entity.ShareRideReminder

/**
 * Reads the share-ride reminder list from the reminder store.
 */
class ReminderRepositoryImpl(private val shareRideReminderService: ShareRideReminderService) :
    ShareRideReminderRepository {
    /**
     * A null list from the service becomes empty, so callers never receive null.
     */
    override suspend fun getAll(): List<ShareRideReminder> =
        shareRideReminderService.getAllShareRideReminders().orEmpty()
}
