/*
 * Stores the given ride info in the credit view state, wrapped as Success, leaving other fields
 * unchanged.
 */
package app.directdebit.credit

import resource.Success

class ContractUpdate(private val rideInfo: CreditRideInfo) :
    (DebitCreditViewModel.CreditViewState) -> DebitCreditViewModel.CreditViewState {
    override fun invoke(oldState: DebitCreditViewModel.CreditViewState) =
        oldState.copy(rideInfo = Success(rideInfo))
}
