/*
 * Flow collector that stores each emitted reminder in the home state by handing applyState a copy
 * that changes only the reminder.
 */
package taxi.tap30.passenger.feature.home

import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.domain.entity.FullReminder

class ReminderCollector(private val viewModel: HomeViewModel) : FlowCollector<FullReminder> {
    override suspend fun emit(value: FullReminder) {
        viewModel.applyState {copy(reminder = value)}
    }
}
