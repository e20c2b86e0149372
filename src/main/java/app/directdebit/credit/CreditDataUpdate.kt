package app.directdebit.credit

import resource.Success
import taxi.tap30.passenger.domain.entity.CreditData

/**
 * Because the view model's current state is copied, any oldState passed in is ignored.
 */
class CreditDataUpdate(private val viewModel: DebitCreditViewModel, private val creditData: CreditData) :
    (DebitCreditViewModel.CreditViewState) -> DebitCreditViewModel.CreditViewState {
    // Copies the view model's current state rather than the state passed in.
    override fun invoke(oldState: DebitCreditViewModel.CreditViewState) =
        viewModel.currentState.copy(credit = Success(creditData))
}
