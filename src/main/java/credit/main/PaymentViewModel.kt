/*
 * Handles a direct debit message by passing the disabled flag and the message to its use case,
 * then refreshing the payment settings in a coroutine on the IO dispatcher. The view model's state
 * class holds no data.
 */
package credit.main

import app.credit2.DirectDebitMessageReceivedUseCase
import app.task.Task
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dispatcher.CoroutineDispatcherProvider
import viewmodel.base.StatefulViewModel

class PaymentViewModel constructor(
    private val directDebitMessageReceivedUseCase: DirectDebitMessageReceivedUseCase,
    private val fetchPaymentSetting: Task,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<PaymentViewModel.PaymentState>(
    PaymentViewModel.PaymentState(),
    coroutineDispatcherProvider
) {

    fun onDirectDebitMessageReceived(disabled: Boolean, message: String) {
        // Runs synchronously, so it finishes before the refresh is launched.
        directDebitMessageReceivedUseCase.execute(disabled, message)
        // Refreshes the payment settings in the background; failures are ignored
        launch {
            withContext(ioDispatcher()) {
                runCatching { fetchPaymentSetting.execute() }
            }
        }
    }

    class PaymentState
}
