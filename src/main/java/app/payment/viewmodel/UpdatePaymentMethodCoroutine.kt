/*
 * Changes the payment method through updatePaymentMethodUseCase, passing the passenger share, and
 * reflects the outcome in state. On success the returned pair supplies the method (first) and the
 * transaction (second) for PaymentMethodSelectedUpdate, and resetPaymentState runs after that
 * update. On any thrown error, PaymentMethodErrorUpdate records the failure instead.
 */
package app.payment.viewmodel

import taxi.tap30.passenger.domain.entity.PaymentMethod

class UpdatePaymentMethodCoroutine(private val viewModel: ChangePaymentViewModel, private val method: PaymentMethod) {
    suspend fun run() {
        val changePmResult =
            runCatching {
                // getPassengerShare is evaluated inside runCatching, so an exception it throws
                // also ends as an error update.
                viewModel.updatePaymentMethodUseCase.execute(method, viewModel.getPassengerShare())
            }
        if (changePmResult.isSuccess) {
            changePmResult.getOrThrow().apply {
                viewModel.applyState(PaymentMethodSelectedUpdate(first, second))
                // Runs only after the selected-method update has been applied.
                viewModel.resetPaymentState()
            }
        }
        changePmResult.exceptionOrNull()?.let {
            viewModel.applyState(
                PaymentMethodErrorUpdate(it, viewModel)
            )
        }
    }
}
