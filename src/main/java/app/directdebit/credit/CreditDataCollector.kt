/*
 * Collects credit data from a flow: each value is applied to the view model's state first, then
 * the remaining amount is refilled.
 */
package app.directdebit.credit

import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.domain.entity.CreditData

class CreditDataCollector(private val viewModel: DebitCreditViewModel) :
    FlowCollector<CreditData> {
    override suspend fun emit(value: CreditData) {
        viewModel.applyState(CreditDataUpdate(viewModel, value))
        viewModel.fillRemainingAmount()
    }
}
