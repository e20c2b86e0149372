/*
 * Keeps share-ride reminders as one Gson-serialized container in a preference and reports each
 * change through a shared flow. Every add, delete or update copies the stored list, edits the
 * copy, writes the whole container back, and then emits an ADD, DELETE or UPDATE event. The flow
 * replays only the latest event to new collectors. Because it drops the oldest event instead of
 * waiting, emitting never suspends.
 */
package app.passenger.data

import app.remote.ShareRideReminderService
import com.google.gson.Gson
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import preferences.ObjectPref
import taxi.tap30.passenger.domain.entity.OnDbChanges
import taxi.tap30.passenger.domain.entity.Operation
import taxi.tap30.passenger.domain.entity.ShareRideReminder
import taxi.tap30.passenger.domain.entity.ShareRideReminderContainer

class InMemoryShareRideReminderRepository(private val gson: Gson) : ShareRideReminderService {
    /**
     * With replay of one, a collector that subscribes late still receives the last event, but only
     * that one.
     */
    private val changes = MutableSharedFlow<OnDbChanges>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private var shareRideReminderStore by ObjectPref(
        gson,
        "SHARE_RIDE_REMINDERS",
        ShareRideReminderContainer(emptyList()),
        ShareRideReminderContainer::class.java
    )

    /**
     * The lambda edits a mutable copy, and the preference is written only after the lambda
     * returns, so the stored container is replaced as a whole.
     */
    private fun updateShareRideReminderList(update: (MutableList<ShareRideReminder>) -> Unit) {
        val list = shareRideReminderStore.shareRideReminderList.toMutableList()
        update(list)
        shareRideReminderStore = ShareRideReminderContainer(list)
    }

    override suspend fun addShareRideReminder(shareRideReminder: ShareRideReminder) {
        coroutineScope {
            updateShareRideReminderList { list ->
                // The new reminder gets the next id after the highest stored one
                val newId = (shareRideReminderStore.shareRideReminderList.maxByOrNull { it.id ?: 0 }?.id
                    ?: 0) + 1
                // The maximum is read from the stored list, which equals the copy until the write.
                // For example, ids 2 and 5 give 6, while an empty list or only null ids give 1.
                list.add(shareRideReminder.copy(id = newId))
            }
            changes.emit(OnDbChanges(Operation.ADD))
        }
    }

    override suspend fun deleteShareRideReminder(id: Int) {
        coroutineScope {
            // Reminders with a null id are never removed. An unknown id leaves the list unchanged,
            // but a DELETE event is still emitted.
            updateShareRideReminderList { list ->
                list.removeAll { it.id != null && it.id == id }
            }
            changes.emit(OnDbChanges(Operation.DELETE))
        }
    }

    override suspend fun existInTable(number: String): Boolean {
        // Matches on exact string equality of the number.
        return shareRideReminderStore.shareRideReminderList.any { it.number == number }
    }

    override suspend fun getAllShareRideReminders(): List<ShareRideReminder>? {
        // Returns the stored list, which is never null here even though the return type allows it.
        return shareRideReminderStore.shareRideReminderList
    }

    override fun observeEvents(): Flow<OnDbChanges> {
        return changes
    }

    override suspend fun updateShareRideReminder(id: Int, enable: Boolean) {
        coroutineScope {
            updateShareRideReminderList { list ->
                val index = list.indexOfFirst { it.id == id }
                // An unknown id changes nothing, yet an UPDATE event is still emitted below.
                if (index >= 0) {
                    list[index] = list[index].copy(alwaysRemind = enable)
                }
            }
            changes.emit(OnDbChanges(Operation.UPDATE))
        }
    }
}
