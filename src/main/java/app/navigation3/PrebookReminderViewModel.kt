/*
 * Exposes a prebook reminder state that appears two hours before a prebooked ride. Observation
 * starts at construction. Each menu-notification update from the data store cancels any pending
 * wait. A reminder is published when the wait ends if that update had a prebooking time and a
 * positive badge count; otherwise the reminder is cleared at once.
 */
package app.navigation3

import app.prebook2.GetPrebookNotifyRemainingTime
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notification.NotificationDataStore
import taxi.tap30.passenger.datastore.menu.MenuNotifications
import taxi.tap30.passenger.domain.entity.TimeEpoch
import architecture.StatefulViewModelBase

class PrebookReminderViewModel(
	private val getPrebookNotifyRemainingTime: GetPrebookNotifyRemainingTime,
	private val notificationDataStore: NotificationDataStore,
	coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulViewModelBase<PrebookReminderViewModel.State>(
	initialState = PrebookReminderViewModel.State(),
	dispatcherProvider = coroutineDispatcherProvider,
) {

	init {
		observePrebookChanges()
	}

	@OptIn(ExperimentalCoroutinesApi::class)
	fun observePrebookChanges() {
		launch {
			withContext(ioDispatcher()) {
				// Any exception from the store or the use case is caught here, which ends
				// observation and leaves the last state in place.
				runCatching {
					notificationDataStore
						.menuNotifications()
						.transformLatest<MenuNotifications, MenuNotifications.PrebookingNotifications?> { menuNotifications ->
							val time = menuNotifications.prebooking.time
							// Updates with no time or a zero badge emit null, so the reminder
							// clears without waiting.
							if (time != null && menuNotifications.prebooking.badgeNumber > 0) {
								emitAll(
									flow {
										// Wait until two hours before the prebook time
										val remainingTime = (getPrebookNotifyRemainingTime.execute(time) - 7_200_000).coerceAtLeast(0L)
										// Example: three hours remaining waits one hour; ninety
										// minutes remaining coerces to zero and emits immediately.
										if (remainingTime > 0) {
											delay(remainingTime)
										}
										emit(menuNotifications.prebooking)
									}
								)
							} else {
								emit(null)
							}
						}
						.collect { prebookNotification ->
							val time = prebookNotification?.time
							if (prebookNotification == null || time == null || prebookNotification.badgeNumber <= 0) {
								applyState { copy(reminder = null) }
							} else {
								applyState { copy(reminder = PrebookReminder(time = time)) }
							}
						}
				}
			}
		}
	}

	data class State(
		val reminder: PrebookReminder? = null,
	)

	data class PrebookReminder(
		val time: TimeEpoch
	)
}
