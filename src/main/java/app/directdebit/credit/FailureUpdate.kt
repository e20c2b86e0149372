/*
 * Records a failed payment in the credit view state: payment becomes a Failure holding the
 * throwable and the view model's error parser result for it.
 */
package app.directdebit.credit

import resource.Failure

class FailureUpdate(
    private val throwable: Throwable,
    private val viewModel: DebitCreditViewModel
) :
    (DebitCreditViewModel.CreditViewState) -> DebitCreditViewModel.CreditViewState {
    override fun invoke(oldState: DebitCreditViewModel.CreditViewState) =
        oldState.copy(
            payment = Failure(
                throwable,
                viewModel.errorParser.parse(
                    throwable
                )
            )
        )
}
