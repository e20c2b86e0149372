/*
 * Passes each emitted list of suggested charges to SuggestedChargesUpdate through applyState. An
 * empty list is stored as is.
 */
package app.payment.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class SuggestedChargesCollector(private val viewModel: ChangePaymentViewModel) : FlowCollector<kotlin.collections.List<Int>> {
    override suspend fun emit(value: kotlin.collections.List<Int>) {
        viewModel.applyState(SuggestedChargesUpdate(value))
    }
}
