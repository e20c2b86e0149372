/*
 * Gives the reminder service's change stream as the provider's flow, passed on unchanged with
 * nothing buffered or mapped here.
 */
package reminders

import app.data.reminder.DbChangesProvider
import app.remote.ShareRideReminderService
import kotlinx.coroutines.flow.Flow
import taxi.tap30.passenger.domain.entity.OnDbChanges

/**
 * The changes made to the share-ride reminder list.
 */
class DbChangesProviderImpl(private val shareRideReminderService: ShareRideReminderService) : DbChangesProvider {
    override fun flow(): Flow<OnDbChanges> = shareRideReminderService.observeEvents()
}
