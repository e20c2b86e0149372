/*
 * Joins the ride-and-payment-setting flow with the top-up value flow and feeds each combined pair
 * to PaymentInfoCollector.
 */
package app.payment.viewmodel

import kotlinx.coroutines.flow.combine

class PaymentSettingObserver(private val viewModel: ChangePaymentViewModel) {
    suspend fun observe() {
        // combine emits only after both flows have emitted, then again on each later emission from
        // either one.
        viewModel.getRideAndPaymentSetting.execute().combine(
            viewModel.topUpValueFlow,
            PaymentSettingCombiner()
        ).collect(PaymentInfoCollector(viewModel))
    }
}
