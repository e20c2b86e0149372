package app.directdebit.credit

// Produces an unchanged copy of the given state.
object ResetStateUpdate2 : (DebitCreditViewModel.CreditViewState) ->
DebitCreditViewModel.CreditViewState {
    /**
     * Used where a state update is needed that leaves every field as it was.
     */
    override fun invoke(oldState: DebitCreditViewModel.CreditViewState) = oldState.copy()
}
