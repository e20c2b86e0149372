/*
 * Submits a tip for the current ride and records the result in state. On success it applies
 * SetTipValueUpdate with the tip; on any thrown error it applies SetTipErrorUpdate instead.
 */
package app.payment.viewmodel

import app.ride.observers.getRideId

class SetTipValueCoroutine(private val viewModel: ChangePaymentViewModel, private val tip: Int) {
    suspend fun run() {
        val tipResult =
            runCatching {
                // A null ride id throws inside runCatching, so it also ends as an error update.
                viewModel.submitTipUseCase.execute(tip, getRideId(viewModel.getRideUseCase)!!)
            }
        if (tipResult.isSuccess) {
            viewModel.applyState(SetTipValueUpdate(tip))
        }
        tipResult.exceptionOrNull()?.let {
            viewModel.applyState(SetTipErrorUpdate(it, viewModel))
        }
    }
}
