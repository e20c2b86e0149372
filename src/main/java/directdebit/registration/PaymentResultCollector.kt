/*
 * Stores each payment result in State, then runs shownDirectDebitPaymentResults, so the result is
 * already in State when that call runs.
 */
package directdebit.registration

import app.directdebit4.PaymentResult
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentResultCollector(
    private val viewModel: DirectDebitRegistrationViewModel
) : FlowCollector<PaymentResult> {

    override suspend fun emit(paymentResult: PaymentResult) {
        viewModel.applyState(ApplyPaymentResult(paymentResult))
        viewModel.shownDirectDebitPaymentResults.execute()
    }
}
