/*
 * Collects the view model's contract state flow, handing every emission to a
 * DirectDebitStateCollector.
 */
package app.directdebit.credit

class ObserveDirectDebitState(private val viewModel: DebitCreditViewModel) {
    suspend operator fun invoke() =
        viewModel.getContractState.execute().collect(DirectDebitStateCollector(viewModel))

}
