/*
 * Collects contract-state updates into the view model until the flow ends.
 */
package directdebit.registration

internal suspend fun DirectDebitRegistrationViewModel.updateWithContractStateWorker() {
    getContractState.execute().collect(ContractStateCollector(this))
}
