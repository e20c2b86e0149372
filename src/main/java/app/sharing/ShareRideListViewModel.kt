/*
 * Keeps the share-ride reminder list in view state and reports add results through a separate
 * event. On create it loads every reminder and starts collecting a change flow on the IO
 * dispatcher, and each emission reloads the whole list. Delete and update never touch the state
 * themselves, so the list changes only through such a reload. Adding checks the number's format
 * first, then calls the use case and posts Success or Failure to the event.
 */
package app.sharing

import android.content.res.Resources
import androidx.lifecycle.LiveData
import addreminder.AddShareRideReminderUseCase
import dispatcher.CoroutineDispatcherProvider
import app.api.RowExistsException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.common.SingleLiveEvent
import app.remote.ShareRideReminderService
import resource.Failure
import resource.Idle
import resource.Resource
import resource.Success
import taxi.tap30.passenger.domain.entity.ShareRideReminder
import taxi.tapsi.passenger.R
import app.data.reminder.DbChangesProvider
import app.data.reminder.ShareRideReminderRepository
import viewmodel.base.StatefulViewModel

class ShareRideListViewModel(
    private val shareRideReminderRepository: ShareRideReminderService,
    private val addShareRideReminder: AddShareRideReminderUseCase,
    private val getShareRideReminders: ShareRideReminderRepository,
    private val onShareRideReminderDbChanges: DbChangesProvider,
    private val resources: Resources,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<ShareRideListViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * Carries only the outcome of addShareRideItem and is exposed read-only through
     * addShareRideReminderLiveData.
     */
    private val liveData = SingleLiveEvent<Resource<Unit>>()

    data class State(
        val shareRideReminderList: Resource<List<ShareRideReminder>> = Idle
    )

    override fun onCreate() {
        super.onCreate()
        loadShareRideReminders()
        // The first load fills the state right away; listening then covers later changes.
        listenToDbChanges()
    }

    fun deleteShareRideItem(id: Int) {
        launch {
            // Errors are printed and dropped, so the caller gets no state or event on failure.
            withContext(ioDispatcher()) {
                runCatching {
                    shareRideReminderRepository.deleteShareRideReminder(id)
                }
            }.exceptionOrNull()?.printStackTrace()
        }
    }

    fun updateShareRideItem(id: Int, enable: Boolean) {
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    shareRideReminderRepository.updateShareRideReminder(id, enable)
                }
            }.exceptionOrNull()?.printStackTrace()
        }
    }

    fun addShareRideItem(name: String, number: String, enable: Boolean) {
        // The number must start with 09 or +98, optionally followed by a dash or space, then 9.
        // For example, 09121234567 and +98 912 match, but 9121234567 fails.
        if (!Regex("(09|\\+98(-| )?9).*").matches(number)) {
            // Posted at once, and no coroutine starts.
            liveData.value = Failure(Exception(), resources.getString(R.string.number_is_not_valid))
            return
        }

        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    addShareRideReminder.addShareRideReminder(ShareRideReminder(null, number, name, enable))
                }
            }.exceptionOrNull()?.run {
                printStackTrace()
                // A duplicate row gets its own message; any other error is posted without one.
                if (this is RowExistsException) {
                    liveData.value = Failure(this, resources.getString(R.string.shareridereminder_exist))
                } else
                    liveData.value = Failure(this)
            } ?: run {
                // Reached only when the add threw nothing.
                liveData.value = Success(Unit)
            }
        }
    }

    fun addShareRideReminderLiveData(): LiveData<Resource<Unit>> {
        return liveData
    }

    private fun loadShareRideReminders() {
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    getShareRideReminders.getAll()
                }
            }.onSuccess {
                applyState { copy(shareRideReminderList = Success(it)) }
            }.onFailure {
                applyState { copy(shareRideReminderList = Failure(it)) }
                it.printStackTrace()
            }
        }
    }

    private fun listenToDbChanges() {
        launch {
            withContext(ioDispatcher()) {
                // Collecting keeps this coroutine suspended for as long as the flow stays active.
                onShareRideReminderDbChanges.flow()
                    .collect {
                        // Each emission launches a separate load, so loads may overlap.
                        loadShareRideReminders()
                    }
            }
        }
    }
}
