/*
 * Turns each pair of ride-and-payment setting and top-up amount into payment info and pushes it
 * into view-model state. It works in two steps: it builds the info with the view model's
 * getPaymentMethodsInfo, then passes it to applyState wrapped in SetPaymentSettingUpdate, once per
 * emission.
 */
package app.payment.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import payment3.RideAndPaymentSetting

class PaymentInfoCollector(private val viewModel: ChangePaymentViewModel) :
    FlowCollector<Pair<RideAndPaymentSetting, Int>> {
    override suspend fun emit(value: Pair<RideAndPaymentSetting, Int>) {
        val (rideSetting, topUpAmount) = value
        val paymentInfo =
            viewModel.getPaymentMethodsInfo.getPaymentInfo(rideSetting, topUpAmount)
        viewModel.applyState(SetPaymentSettingUpdate(paymentInfo, viewModel))
    }
}
