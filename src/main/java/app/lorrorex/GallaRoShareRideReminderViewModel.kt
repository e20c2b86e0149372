/*
 * Keeps a filtered share-ride reminder list and a share message for the current ride in State.
 * onCreate starts a database-change listener and a ride listener, then tries to load the message.
 * Each non-null ride from RideSource is stored in currentRide and triggers a reminder reload and a
 * message update. Database changes reload reminders but publish them only once a ride with a
 * status is known. Repository and fetcher calls run on the IO dispatcher, and every loaded list
 * passes through shareRideReminderMapper before it reaches state.
 */
package app.lorrorex

import app.data.reminder.DbChangesProvider
import app.data.reminder.ShareRideReminderRepository
import app.ride.observers.RideSource
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resource.Idle
import resource.Resource
import resource.Success
import ride.ShareRideFetcher
import taxi.tap30.passenger.domain.entity.OnDbChanges
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.ShareRideReminder
import viewmodel.base.StatefulViewModel

class GallaRoShareRideReminderViewModel(
    private val onShareRideReminderDbChanges: DbChangesProvider,
    private val getShareRideReminders: ShareRideReminderRepository,
    private val getShareRide: ShareRideFetcher,
    private val getRideUseCase: RideSource,
    private val shareRideReminderMapper: ShareRideReminderFilter,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<GallaRoShareRideReminderViewModel.State>(GallaRoShareRideReminderViewModel.State(), coroutineDispatcherProvider) {

    /**
     * Both fields start as Idle and change only to Success; errors are printed, not stored in
     * state.
     */
    data class State(
        val shareRideReminders: Resource<List<ShareRideReminder>> = Idle,
        val shareRideMessage: Resource<String> = Idle
    )

    /**
     * Set only by RideChangeCollector; it gates publishing in DbChangesCollector and supplies the
     * ride code for the share message.
     */
    private var currentRide: Ride? = null

    fun fetchShareRideReminders() {
        launch {
            withContext(ioDispatcher()) {
                // On failure the reminders keep their previous value.
                kotlin.runCatching {
                    mapReminders(getShareRideReminders.getAll())
                }
            }.onSuccess { result -> applyState { copy(shareRideReminders = Success(result)) } }.onFailure { it.printStackTrace() }
        }
    }

    fun listenToRideChanges() {
        launch {
            withContext(ioDispatcher()) {
                // runCatching catches any error from the ride flow, which ends this listener
                // without reporting it.
                runCatching {
                    getRideUseCase.ride.collect(
                        RideChangeCollector(
                            this@GallaRoShareRideReminderViewModel
                        )
                    )
                }
            }
        }
    }

    fun observeShareRideReminder() {
        launch {
            withContext(ioDispatcher()) {
                onShareRideReminderDbChanges.flow().collect(
                    DbChangesCollector(
                        this@launch,
                        this@GallaRoShareRideReminderViewModel
                    )
                )
            }
        }
    }

    // Reloads the reminders on every DB change; they are published only while a ride with a status is known.
    private class DbChangesCollector(
        private val scope: CoroutineScope,
        private val viewModel: GallaRoShareRideReminderViewModel
    ) : FlowCollector<OnDbChanges> {
        override suspend fun emit(value: OnDbChanges) {
            kotlin.runCatching {
                viewModel.mapReminders(viewModel.getShareRideReminders.getAll())
            }.onSuccess { result ->
                if (viewModel.currentRide != null && viewModel.currentRide?.status != null) {
                    withContext(viewModel.uiDispatcher()) {
                        viewModel.applyState {
                            copy(shareRideReminders = Success(result))
                        }
                    }
                }
            }
        }

    }

    private class RideChangeCollector(
        private val viewModel: GallaRoShareRideReminderViewModel
    ) : FlowCollector<Ride?> {
        override suspend fun emit(value: Ride?) {
            // Null rides are ignored, so currentRide keeps the last non-null ride.
            value?.let { ride ->
                viewModel.currentRide = ride
                // Both calls launch their own coroutines, so they run apart from this collector.
                viewModel.fetchShareRideReminders()
                viewModel.updateShareRideMessage()
            }
        }
    }

    fun mapReminders(reminders: List<ShareRideReminder>) = shareRideReminderMapper.map(reminders)

    fun updateShareRideMessage() {
        // Once a message is published it is never fetched again, even on later ride updates.
        if (currentState.shareRideMessage is Success) return
        launch {
            withContext(ioDispatcher()) {
                kotlin.runCatching {
                    getShareRide.getShareRide()
                }
            }.onSuccess { shareRide ->
                shareRide?.let {
                    // The message needs both a share ride and a known ride; with text "Track ",
                    // url "u/" and code "42" it becomes "Track u/42".
                    currentRide?.let {
                        applyState { copy(shareRideMessage = Success("${shareRide.text}${shareRide.url}${it.code}")) }
                    }
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        observeShareRideReminder()
        listenToRideChanges()
        // Before any ride is known this call cannot publish; the ride listener retries it on each
        // update.
        updateShareRideMessage()
    }

}
