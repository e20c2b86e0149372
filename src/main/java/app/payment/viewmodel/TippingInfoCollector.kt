/*
 * Applies each emitted TippingInfo through TippingInfoUpdate, so the tip options and the current
 * tip follow the latest emission.
 */
package app.payment.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.domain.entity.TippingInfo

class TippingInfoCollector(private val viewModel: ChangePaymentViewModel) : FlowCollector<TippingInfo> {
    override suspend fun emit(value: TippingInfo) {
        viewModel.applyState(TippingInfoUpdate(value))
    }
}
