/*
 * Reducer for a failed payment-method change. It sets changePaymentStatus to Failure, holding both
 * the throwable and errorParser's parsed form of it.
 */
package app.payment.viewmodel

import resource.Failure

/**
 * Set error.
 */
class PaymentMethodErrorUpdate(
    private val e: Throwable,
    private val viewModel: ChangePaymentViewModel
) : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(
            changePaymentStatus = Failure(e, viewModel.errorParser.parse(e))
        )
    }
}
