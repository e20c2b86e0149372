/*
 * Reducer for a failed tip submission: tipPayStatus becomes Failure with the throwable and
 * errorParser's result.
 */
package app.payment.viewmodel

import resource.Failure

class SetTipErrorUpdate(
    private val e: Throwable,
    private val viewModel: ChangePaymentViewModel
) : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(tipPayStatus = Failure(e, viewModel.errorParser.parse(e)))
    }
}
